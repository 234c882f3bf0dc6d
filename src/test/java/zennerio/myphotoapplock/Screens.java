package zennerio.myphotoapplock;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** What a person does in the tests: open screens, follow the app, type and draw. */
public final class Screens {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so views are laid out and their sizes
        // are known.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The screen that the app started last, opened as Android would open it. */
    public static Activity next() {
        // getNextStartedActivity removes the intent it returns, so each call takes one; a null
        // from nextClass() means nothing else was started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(classOf(intent), intent);
    }

    /** The class of the screen that the app started last, or null. */
    public static Class<? extends Activity> nextClass() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component; an intent without one throws here.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the digit keys of a passcode screen or overlay. */
    public static void type(View screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Only '0'-'9' map into KEYS; any other character gives an index out of range.
            screen.findViewById(LockActivity_Round.KEYS[digit - '0']).performClick();
        }
    }

    public static void type(Activity screen, String digits) {
        type(screen.getWindow().getDecorView(), digits);
    }

    /** Draws through the given cells (0-8, row by row); lifts the finger where lift is true. */
    public static void draw(View grid, boolean lift, int... cells) {
        long down = SystemClock.uptimeMillis();
        // Width serves both axes, so the grid is taken as square. E.g. width 600 gives size 200,
        // so cell 5 is touched at (500, 300).
        float size = grid.getWidth() / 3f;
        // Runs cells.length + 1 times: DOWN at the first cell, MOVE through the rest, then UP at
        // the last cell. An empty cells array throws.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            if (action == MotionEvent.ACTION_UP && !lift) {
                return;
            }
            // Event times rise by 1 ms per step from one down time, as one gesture.
            MotionEvent event = MotionEvent.obtain(down, down + i, action,
                    (cell % 3 + 0.5f) * size, (cell / 3 + 0.5f) * size, 0);
            grid.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public static void draw(Activity screen, int... cells) {
        draw(screen.findViewById(R.id.lock_pattern_view), true, cells);
    }

    /** A screen as it is drawn. */
    public static Bitmap picture(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        return picture;
    }

    /** The app's folder on external storage, where backgrounds and snapshots go. */
    public static File dataDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + app().getPackageName());
    }
}
