/*
 * Gathers every photo path from MediaGalleryController into one flat list, album after album, and
 * shows it in a three-column grid. A tap decodes the chosen file, passes the bitmap to
 * DefaultBackground1.allThemeApply and opens Setting. The grid position indexes photos directly,
 * so the list must not change after the adapter is set.
 */
package photostudio.photoart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import photostudio.photoart.media.MediaGalleryController;

import zennerio.myphotoapplock.DefaultBackground1;
import zennerio.myphotoapplock.Setting;
import zennerio.myphotoapplock.imageAdapter;

import java.util.ArrayList;

/**
 * The device's photos, album by album; a tap makes one the lock background and returns to
 * Setting.
 */
public class PhotoDisplayActivity extends Activity {
    final ArrayList<String> photos = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Albums come in the map's insertion order, so the album holding the newest photo comes
        // first, and each album's photos run newest first.
        for (ArrayList<String> album : new MediaGalleryController().loadGalleryPhotosAlbums(this).values()) {
            photos.addAll(album);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new imageAdapter(this, photos));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DefaultBackground1.packageName = getPackageName();
                // decodeFile returns null for a file it cannot decode, and that null is what
                // allThemeApply then receives.
                new DefaultBackground1().allThemeApply(BitmapFactory.decodeFile(photos.get(position)));
                startActivity(new Intent(PhotoDisplayActivity.this, Setting.class));
                finish();
            }
        });
        setContentView(grid);
    }
}
