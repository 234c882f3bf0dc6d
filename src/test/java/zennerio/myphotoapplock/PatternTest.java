/*
 * Robolectric tests of the pattern screens. Patterns are drawn through Screens.draw on cells 0 to
 * 8, numbered row by row, and are stored under "lock_pattern" as the cell digits joined in order,
 * so 0, 1, 2, 5 becomes "0125". Before each test, the static MyAppLockService.locked_list holds
 * one package and pack names it. This lets the release tests watch that package leave the list.
 * The tests that read pixels run in native graphics mode so that the grid and the screen really
 * render into bitmaps.
 */
package zennerio.myphotoapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zennerio.myphotoapplock.Screens.dataDir;
import static zennerio.myphotoapplock.Screens.draw;
import static zennerio.myphotoapplock.Screens.next;
import static zennerio.myphotoapplock.Screens.nextClass;
import static zennerio.myphotoapplock.Screens.open;
import static zennerio.myphotoapplock.Screens.picture;
import static zennerio.myphotoapplock.Screens.prefs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import applock.suport.act.MyAppLockService;

import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** The pattern screens of themes 8 and 9, setting a pattern, and the intruder photo. */
@RunWith(RobolectricTestRunner.class)
public class PatternTest {

    /**
     * These fields are static and each release empties the list, so they are set again before each
     * test. They are also set again inside a test before a second screen is tried.
     */
    @Before
    public void lockAnApp() {
        MyAppLockService.locked_list = new ArrayList<String>(Collections.singletonList("com.example.chat"));
        MyAppLockService.pack = "com.example.chat";
    }

    /**
     * Reads the message line that the pattern screens use for prompts and errors.
     */
    static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tip_textview)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsSetAndThenOpensTheMainScreen() {
        // With no pattern stored, the first drawing only prompts for a second one. An equal second
        // drawing stores "0125" and opens the main screen.
        Activity set = open(VerifyLockPatternActivity.class);
        draw(set, 0, 1, 2, 5);
        assertEquals("Conform Pattern !!!", tip(set));
        draw(set, 0, 1, 2, 5);
        assertEquals("0125", prefs().getString("lock_pattern", null));
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());

        // Once a pattern is stored, the same screen verifies it: 0-4-8 shows an error and starts
        // nothing, while 0-1-2-5 opens the main screen.
        Activity verify = open(VerifyLockPatternActivity.class);
        draw(verify, 0, 4, 8);
        assertEquals("Wromg Pattern!!!", tip(verify));
        assertNull(nextClass());
        draw(verify, 0, 1, 2, 5);
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());
    }

    @Test
    public void secondDrawingThatDiffersStartsTheSetOver() {
        Activity set = open(VerifyLockPatternActivity.class);
        // 0-1-2 and 6-7-8 differ, so nothing is stored. The next 6-7-8 counts as a new first
        // drawing, and the one after it confirms "678".
        draw(set, 0, 1, 2);
        draw(set, 6, 7, 8);
        assertNull(prefs().getString("lock_pattern", null));
        draw(set, 6, 7, 8);
        draw(set, 6, 7, 8);
        assertEquals("678", prefs().getString("lock_pattern", null));
    }

    @Test
    public void forgottenPatternIsSetAnewAfterTheAnswer() {
        // The forgot button leads through the Forgate button to the question screen. The right
        // answer reopens VerifyLockPatternActivity to set a new pattern over the stored "012".
        prefs().edit().putString("lock_pattern", "012").putString("answer", "blue").commit();
        open(VerifyLockPatternActivity.class).findViewById(R.id.forgotpass).performClick();
        next().findViewById(R.id.Forgate).performClick();
        Activity question = next();
        ((EditText) question.findViewById(R.id.question_answer)).setText("blue");
        question.findViewById(R.id.question_done).performClick();
        Activity set = next();
        assertEquals(VerifyLockPatternActivity.class, set.getClass());
        draw(set, 2, 4, 6);
        draw(set, 2, 4, 6);
        assertEquals("246", prefs().getString("lock_pattern", null));
    }

    @Test
    public void dotGridOpensTheMainScreenOnTheStoredPattern() {
        // VerifyLockPatternDot shows an error for the partial 3-4 and opens the main screen only
        // on the full "3456".
        prefs().edit().putString("lock_pattern", "3456").commit();
        Activity dot = open(VerifyLockPatternDot.class);
        draw(dot, 3, 4);
        assertEquals("Wromg Pattern!!!", tip(dot));
        draw(dot, 3, 4, 5, 6);
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());
    }

    @Test
    public void lockedAppIsReleasedOnThePatternOnEitherGrid() {
        // On LockPatternVerify and on LockPatternDot, a partial 0-4 keeps the screen open and the
        // package locked. The full 0-4-8 finishes the screen and empties locked_list.
        prefs().edit().putString("lock_pattern", "048").commit();
        Activity plain = open(LockPatternVerify.class);
        draw(plain, 0, 4);
        assertFalse(plain.isFinishing());
        assertEquals(Collections.singletonList("com.example.chat"), MyAppLockService.locked_list);
        draw(plain, 0, 4, 8);
        assertTrue(plain.isFinishing());
        assertEquals(Collections.emptyList(), MyAppLockService.locked_list);

        lockAnApp();
        Activity dot = open(LockPatternDot.class);
        draw(dot, 0, 4, 8);
        assertTrue(dot.isFinishing());
        assertEquals(Collections.emptyList(), MyAppLockService.locked_list);
    }

    @Test
    public void fourthWrongPatternTakesAnIntruderPhotoWhenSnapshotsAreOn() {
        // A snapshotss value of 0 turns snapshots on. Three wrong drawings start nothing, and the
        // fourth starts CameraView, which writes one file under Background/snapShot and finishes.
        prefs().edit().putString("lock_pattern", "048").putInt("snapshotss", 0).commit();
        Activity plain = open(LockPatternVerify.class);
        for (int i = 0; i < 3; i++) {
            draw(plain, 1, 2);
            assertNull(nextClass());
        }
        draw(plain, 1, 2);
        Activity camera = next();
        assertEquals(CameraView.class, camera.getClass());
        assertTrue(camera.isFinishing());
        File[] photos = new File(dataDir(), "Background/snapShot").listFiles();
        assertEquals(1, photos.length);

        // With snapshotss at 1, even five wrong drawings start no camera.
        prefs().edit().putInt("snapshotss", 1).commit();
        plain = open(LockPatternVerify.class);
        for (int i = 0; i < 5; i++) {
            draw(plain, 1, 2);
        }
        assertNull(nextClass());
    }

    /** The colour halfway between the first two cells while the finger is still down. */
    static int pathPixel() {
        // The finger goes down on cell 0, moves to cell 4 and stays down, so the path is still on
        // screen. Cell 0's centre is at size/2 and cell 4's centre at 1.5 size, so the sample at a
        // third of the width and height lies between them.
        Activity screen = open(LockPatternVerify.class);
        View grid = screen.findViewById(R.id.lock_pattern_view);
        draw(grid, false, 0, 4);
        Bitmap picture = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(picture));
        return picture.getPixel(grid.getWidth() / 3, grid.getHeight() / 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invisiblePatternDrawsNoPath() {
        prefs().edit().putString("lock_pattern", "048").commit();
        // The path colour shows while the path is drawn. After the invisiblePatt row is clicked in
        // Setting, the sampled pixel is 0, which means nothing was painted there.
        assertEquals(0xFFFFB300, pathPixel());
        open(Setting.class).findViewById(R.id.invisiblePatt).performClick();
        assertEquals(0, pathPixel());
    }

    /** Whether near black, the colour of the word Forgot, shows below the grid, where only that button lies. */
    static boolean showsForgot(Activity screen) {
        // Scans every pixel from the grid's bottom edge, in window coordinates, down to the foot
        // of the screen. A pixel counts when red, green and blue sum below 100: pure black sums 0,
        // but a grey of 40, 40, 40 sums 120 and does not count.
        View grid = screen.findViewById(R.id.lock_pattern_view);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        Bitmap picture = picture(screen);
        for (int y = at[1] + grid.getHeight(); y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getPixel(x, y);
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forgotShowsWholeOnlyOnTheScreensWhoseButtonWorks() {
        prefs().edit().putString("lock_pattern", "048").commit();
        // On VerifyLockPatternDot, the forgot button's bottom edge must also lie within the window
        // height, so the whole button is on screen.
        assertTrue(showsForgot(open(VerifyLockPatternActivity.class)));
        Activity dot = open(VerifyLockPatternDot.class);
        assertTrue(showsForgot(dot));
        View forgot = dot.findViewById(R.id.forgotpass);
        int[] at = new int[2];
        forgot.getLocationInWindow(at);
        assertTrue(at[1] + forgot.getHeight() <= dot.getWindow().getDecorView().getHeight());
        // The two plain lock screens show no dark pixel below the grid.
        assertFalse(showsForgot(open(LockPatternVerify.class)));
        assertFalse(showsForgot(open(LockPatternDot.class)));
    }
}
