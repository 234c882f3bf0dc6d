/*
 * Reuses imageAdapter's path list and thumbnail view but opens each path from the APK's assets
 * instead of the file system, decoding the full image on every getView call.
 */
package zennerio.myphotoapplock;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The pictures of assets/background/ in DefaultBackground1's grid.
 */
public class BgsssAdapter extends imageAdapter {

    public BgsssAdapter(ArrayList<String> paths, Context context) {
        super(context, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = thumbnail(context, convertView);
        try {
            // A path missing from assets throws IOException, which is logged, and the view is
            // returned without a new bitmap.
            InputStream in = context.getAssets().open(paths.get(position));
            view.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
