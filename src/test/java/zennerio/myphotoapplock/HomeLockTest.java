/*
 * Robolectric tests of Setting's toggles and of HomeLockService's overlay. The service adds a lock
 * view for the stored theme to the window manager. That view takes the stored passcode, can reveal
 * it on the right security answer, and goes away when the code is right or a call rings. Every
 * test starts with passcode 1234 and answer blue.
 */
package zennerio.myphotoapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennerio.myphotoapplock.Screens.app;
import static zennerio.myphotoapplock.Screens.open;
import static zennerio.myphotoapplock.Screens.prefs;
import static zennerio.myphotoapplock.Screens.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

/** Setting's toggles and the home lock overlay that one of them puts up. */
@RunWith(RobolectricTestRunner.class)
public class HomeLockTest {
    ServiceController<HomeLockService> service;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline so results exist when the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs().edit().putString("password", "1234").putString("answer", "blue").commit();
    }

    @After
    public void tearDown() {
        // Resets the lock service's static list so later tests start without it.
        MyAppLockService.locked_list = null;
    }

    static List<View> overlays() {
        // Views currently added through the window manager, where the overlay lives.
        ShadowWindowManagerImpl manager = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        return manager.getViews();
    }

    View overlayFor(int theme) {
        prefs().edit().putInt("lock_theme", theme).commit();
        // Stores the theme before creating the service, then runs the main looper so posted work
        // is done and the overlay is attached.
        service = Robolectric.buildService(HomeLockService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails unless the service's view is among the window manager's views.
        assertTrue(overlays().contains(service.get().pagerview));
        return service.get().pagerview;
    }

    @Test
    public void toggleOnPutsTheOverlayUpAndOffTakesItAwayAndStartsTheLockService() {
        // Theme 1's overlay has an ib_zero key but no setting view, unlike theme 0's.
        prefs().edit().putInt("lock_theme", 1).commit();
        Activity setting = open(Setting.class);
        setting.findViewById(R.id.tbHomeLock).performClick();
        assertTrue(prefs().getBoolean("tbHomeLock_check", false));
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(HomeLockService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(HomeLockService.class, started).create();
        View overlay = service.get().pagerview;
        assertTrue(overlays().contains(overlay));
        assertNotNull(overlay.findViewById(R.id.ib_zero));
        assertEquals(null, overlay.findViewById(R.id.setting));

        // Turning the toggle off stores false, stops the overlay service and starts the app lock
        // service; destroying the service then detaches the overlay.
        setting.findViewById(R.id.tbHomeLock).performClick();
        assertFalse(prefs().getBoolean("tbHomeLock_check", true));
        assertEquals(HomeLockService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(MyAppLockService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        service.destroy();
        assertFalse(overlays().contains(overlay));
    }

    @Test
    public void storedPasscodeOnTheOverlayGoesHomeAndAWrongOneClearsIt() {
        View overlay = overlayFor(0);
        assertNotNull(overlay.findViewById(R.id.setting));
        // A wrong code clears the field at once.
        type(overlay, "1235");
        assertEquals("", ((EditText) overlay.findViewById(R.id.lock_editText1)).getText().toString());
        // Advancing the main looper by one second runs the delayed work; afterwards tb1 is
        // unchecked and the service still runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(((ToggleButton) overlay.findViewById(R.id.tb1)).isChecked());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // The right code stops the service and sends a home intent.
        type(overlay, "1234");
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void photoKeysOfThemeTwoTakeThePasscodeOverItsOwnBackground() throws Exception {
        // Theme 2 reads its own lock2_bg.jpg from the Background folder as the overlay background.
        BackgroundTest.photo(new File(Screens.dataDir(), "Background"), "lock2_bg.jpg", 0xFF2050C0);
        View overlay = overlayFor(2);
        assertTrue(overlay.findViewById(R.id.rll_main_rnd).getBackground() instanceof BitmapDrawable);
        for (char digit : "1234".toCharArray()) {
            // PHOTO_KEYS is indexed by digit value; for example, '3' - '0' = 3 picks the key for
            // 3.
            overlay.findViewById(LockActivity_Round.PHOTO_KEYS[digit - '0']).performClick();
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void rightAnswerShowsThePasscode() {
        View overlay = overlayFor(0);
        overlay.findViewById(R.id.forgotpasstext).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.forgotpasslay).getVisibility());
        ((EditText) overlay.findViewById(R.id.answer)).setText("green");
        // A wrong answer only shows a toast. Blue is accepted for the stored blue, so the check
        // ignores case, and the stored passcode is then shown.
        overlay.findViewById(R.id.reset1).performClick();
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        ((EditText) overlay.findViewById(R.id.answer)).setText("Blue");
        overlay.findViewById(R.id.reset1).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.password_done_lay).getVisibility());
        assertEquals("1234", ((TextView) overlay.findViewById(R.id.current_pass)).getText().toString());
    }

    @Test
    public void ringingCallTakesTheOverlayAway() {
        overlayFor(0);
        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call state, delivered once the looper runs, stops the service.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void togglesStoreTheirSettings() {
        Activity setting = open(Setting.class);
        // One click each: snapshotss becomes 0, and newapp and invisiblePattern become true.
        setting.findViewById(R.id.tbsnapPt).performClick();
        setting.findViewById(R.id.tbnewApp).performClick();
        setting.findViewById(R.id.invisiblePatt).performClick();
        assertEquals(0, prefs().getInt("snapshotss", 1));
        assertTrue(prefs().getBoolean("newapp", false));
        assertTrue(prefs().getBoolean("invisiblePattern", false));

        setting = open(Setting.class);
        // A new screen reads the stored values: a checked snapshot toggle goes with 0, and
        // clicking it again stores 1.
        assertTrue(((ToggleButton) setting.findViewById(R.id.tbsnapPt)).isChecked());
        setting.findViewById(R.id.tbsnapPt).performClick();
        setting.findViewById(R.id.invisiblePatt).performClick();
        assertEquals(1, prefs().getInt("snapshotss", 0));
        assertFalse(prefs().getBoolean("invisiblePattern", true));
    }
}
