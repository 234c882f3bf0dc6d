/*
 * Feeds a grid from a list of image file paths. Each cell is a fixed square ImageView, reused when
 * the grid passes one back, with its file decoded at reduced size.
 */
package zennerio.myphotoapplock;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The intruder photos in SnapGallary's grid.
 */
public class imageAdapter extends BaseAdapter {
    final Context context;
    /**
     * Held as given; the grid's count and items follow this list.
     */
    final ArrayList<String> paths;

    public imageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = thumbnail(context, convertView);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel in each direction, so a 4000×3000 photo becomes 1000×750, a
        // sixteenth of the memory.
        options.inSampleSize = 4;
        // decodeFile returns null for an unreadable file, which leaves the cell blank.
        view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return view;
    }

    /** A square grid cell, made anew or recycled. */
    static ImageView thumbnail(Context context, View convertView) {
        if (convertView != null) {
            return (ImageView) convertView;
        }
        ImageView view = new ImageView(context);
        // 110 dp in pixels; at density 2.0 that is 220 px per side.
        int size = (int) (110 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
