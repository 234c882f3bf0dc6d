/*
 * Draws a photo stretched to the view's bounds. When a mask is set, only the photo's pixels where
 * the mask is opaque are kept. Either setter triggers a redraw.
 */
package zennerio.myphotoapplock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A photo key of theme 2: its picture cut to the shape of its mask.
 */
public class PanZoomViewDraw extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private Bitmap mask;

    public PanZoomViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Routes images set the usual ImageView way into the masked path instead of the view's own
     * drawable.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        // The offscreen layer confines DST_IN to the photo, so the mask cuts the photo without
        // erasing what lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(bitmap, null, bounds, paint);
        if (mask != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, bounds, paint);
            // Cleared so the shared paint draws the photo normally on the next frame.
            paint.setXfermode(null);
        }
        canvas.restoreToCount(layer);
    }
}
