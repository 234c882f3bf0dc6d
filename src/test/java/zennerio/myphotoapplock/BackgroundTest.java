/*
 * Robolectric tests that use native graphics, so pixels are real. They pick a lock background from
 * the bundled pictures or from a fake MediaStore gallery, then check the files written and the
 * lock screen's corner color. They also open an intruder photo from the gallery grid. Photos are
 * small solid-color JPEGs, so one sampled pixel tells which picture is shown.
 */
package zennerio.myphotoapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zennerio.myphotoapplock.Screens.app;
import static zennerio.myphotoapplock.Screens.dataDir;
import static zennerio.myphotoapplock.Screens.next;
import static zennerio.myphotoapplock.Screens.nextClass;
import static zennerio.myphotoapplock.Screens.open;
import static zennerio.myphotoapplock.Screens.picture;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import photostudio.photoart.PhotoDisplayActivity;

/** Lock backgrounds, bundled and from the gallery, and the intruder photo gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    /** The device's MediaStore, holding the test's photos. */
    public static class Media extends ContentProvider {
        /**
         * Fake media provider: every query returns all rows in photos, ignoring uri, projection,
         * selection and order, and the write methods change nothing.
         */
        static final String[] COLUMNS = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        /**
         * Static so a test can add rows before the provider is built.
         */
        static final ArrayList<Object[]> photos = new ArrayList<Object[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] photo : photos) {
                cursor.addRow(photo);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void newProcess() {
        // Static state is cleared as a fresh process would have it.
        DefaultBackground1.packageName = null;
    }

    static File background(String name) {
        return new File(dataDir(), "Background/" + name);
    }

    /**
     * Ten files: lock_bg.jpg and lock1_bg.jpg through lock9_bg.jpg.
     */
    static void assertBackgroundWritten() {
        assertTrue(background("lock_bg.jpg").isFile());
        for (int i = 1; i <= 9; i++) {
            assertTrue(background("lock" + i + "_bg.jpg").isFile());
        }
    }

    /** A corner pixel of a screen, where only the background shows. */
    static int corner(Activity screen) {
        Bitmap picture = picture(screen);
        // Two pixels in from the left and bottom edges.
        return picture.getPixel(2, picture.getHeight() - 2);
    }

    static void assertNear(int expected, int actual) {
        // Each channel may differ by up to 11, since JPEG compression shifts solid colors; the
        // failure message is the actual color in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    static File photo(File folder, String name, int color) throws IOException {
        // Creates the folder if needed, then writes a 40×60 image of one color at JPEG quality 90.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void bundledPictureBecomesTheLockBackground() {
        Activity pick = open(DefaultBackground1.class);
        GridView grid = pick.findViewById(R.id.dbPic);
        // Three bundled pictures. Tapping the second writes all ten background files and returns
        // to Setting, and the lock screen's corner then shows that picture's color.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertBackgroundWritten();
        assertEquals(Setting.class, nextClass());
        assertNear(0xFF7B1F3A, corner(open(LockActivity_Round.class)));
    }

    @Test
    public void galleryPhotoBecomesTheLockBackground() throws IOException {
        File camera = new File(app().getCacheDir(), "DCIM");
        Media.photos.add(new Object[]{"Camera", photo(camera, "a.jpg", 0xFF2050C0).getPath()});
        Media.photos.add(new Object[]{"Camera", photo(camera, "b.jpg", 0xFF10A040).getPath()});
        // Registers the fake under the media authority, where MediaStore queries go.
        Robolectric.buildContentProvider(Media.class).create("media");

        open(Setting.class).findViewById(R.id.lncb).performClick();
        Activity gallery = next();
        // The gallery grid is the content view's first child.
        GridView grid = (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second photo makes it the background, so the corner matches its color.
        grid.performItemClick(null, 1, 1);
        assertBackgroundWritten();
        assertEquals(Setting.class, nextClass());
        assertNear(0xFF10A040, corner(open(LockActivity_Round.class)));
    }

    @Test
    public void intruderPhotosShowAndATapShowsThatOne() throws IOException {
        File snapShot = new File(dataDir(), "Background/snapShot");
        photo(snapShot, "snap_1.jpg", 0xFFC02020);
        photo(snapShot, "snap_2.jpg", 0xFF2020C0);
        // The snapshot button on Setting opens the gallery of files in Background/snapShot.
        open(Setting.class).findViewById(R.id.lnsnap).performClick();
        Activity gallery = next();
        GridView grid = gallery.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Activity image = next();
        assertEquals(MyimageActivity.class, image.getClass());
        // The file order in listFile is not fixed here, so the expected color follows whichever
        // file sits at index 1, the one tapped.
        int shown = SnapGallary.listFile[1].getName().equals("snap_1.jpg") ? 0xFFC02020 : 0xFF2020C0;
        Bitmap picture = picture(image);
        assertNear(shown, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // Back from the photo reopens the gallery.
        image.onBackPressed();
        assertEquals(SnapGallary.class, nextClass());
    }
}
