/*
 * Groups the device's image file paths by MediaStore bucket name in one query, keeping the
 * newest-first order both across and within albums.
 */
package photostudio.photoart.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds no state, so a new instance per call behaves the same as a shared one.
 */
public class MediaGalleryController {

    /**
     * The device's photos from MediaStore, newest first, by album name.
     */
    public LinkedHashMap<String, ArrayList<String>> loadGalleryPhotosAlbums(Context context) {
        LinkedHashMap<String, ArrayList<String>> albums = new LinkedHashMap<String, ArrayList<String>>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // The resolver may return null; the empty map then gives the caller no photos instead of
        // an exception.
        if (cursor == null) {
            return albums;
        }
        while (cursor.moveToNext()) {
            // A null bucket name is a valid LinkedHashMap key, so such photos are gathered under
            // null.
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // An album enters the map with its newest photo; rows A, B, A give A=[1,3] then B=[2].
            if (!albums.containsKey(album)) {
                albums.put(album, new ArrayList<String>());
            }
            albums.get(album).add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        cursor.close();
        return albums;
    }
}
