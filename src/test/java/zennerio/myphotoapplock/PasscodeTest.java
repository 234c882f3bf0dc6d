/*
 * Robolectric tests that run the app's passcode screens the way a person would, using the Screens
 * helpers. Each test first seeds the default preferences it needs: "password", "answer" and
 * "lock_theme". It then opens a screen and clicks keys or rows. To follow the app from one screen
 * to the next, it takes the intent the app started and opens it with next(), or reads only its
 * class with nextClass(). The results are checked in the stored preferences, the toasts, the
 * started screens and whether a screen is finishing.
 */
package zennerio.myphotoapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennerio.myphotoapplock.Screens.next;
import static zennerio.myphotoapplock.Screens.nextClass;
import static zennerio.myphotoapplock.Screens.open;
import static zennerio.myphotoapplock.Screens.prefs;
import static zennerio.myphotoapplock.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.ApplistActivity;

import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start, the main screen, and setting, changing and recovering the passcode. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * Setting.startedPasscodeChange is a static flag, so it keeps its value from test to test
     * unless it is cleared here. changeFromSetting asserts that it is false at the end, so each
     * test must start from false.
     */
    @Before
    public void reset() {
        Setting.startedPasscodeChange = false;
    }

    /**
     * Sends the same intent as the launcher: action MAIN, category LAUNCHER and an explicit
     * StarterActivity component. Callers ignore the returned starter and read the screen it starts
     * instead.
     */
    static Activity launch() {
        return open(StarterActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(Screens.app(), StarterActivity.class.getName()));
    }

    /**
     * Fills the answer field and clicks done. The caller reads the outcome from the preferences,
     * the latest toast or the next started screen.
     */
    static void answer(Activity question, String text) {
        ((EditText) question.findViewById(R.id.question_answer)).setText(text);
        question.findViewById(R.id.question_done).performClick();
    }

    @Test
    public void firstRunSetsPasscodeAndAnswerThenLaterRunsAskForIt() {
        // With no password stored, the starter opens the round lock screen. Typing 1234 twice sets
        // it, and the question screen then stores "blue" before the main screen opens.
        launch();
        Activity lock = next();
        assertEquals(LockActivity_Round.class, lock.getClass());
        type(lock, "1234");
        type(lock, "1234");
        assertEquals("1234", prefs().getString("password", ""));
        Activity question = next();
        assertEquals(ByQuestionAnswerActivity.class, question.getClass());
        answer(question, "blue");
        assertEquals("blue", prefs().getString("answer", ""));
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());

        // On the second launch, the wrong code 1111 starts nothing and keeps the lock open. The
        // stored 1234 opens the main screen and finishes the lock.
        launch();
        lock = next();
        type(lock, "1111");
        assertNull(nextClass());
        assertFalse(lock.isFinishing());
        type(lock, "1234");
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void laterRunsOpenTheStoredThemesScreen() {
        // Once a password exists, lock_theme picks the lock screen: 3 opens Heart_Activity and 9
        // opens VerifyLockPatternDot.
        prefs().edit().putString("password", "1234").putInt("lock_theme", 3).commit();
        launch();
        assertEquals(Heart_Activity.class, nextClass());
        prefs().edit().putInt("lock_theme", 9).commit();
        launch();
        assertEquals(VerifyLockPatternDot.class, nextClass());
    }

    @Test
    public void keysBackspaceAndClearEditTheDots() {
        prefs().edit().putString("password", "1234").commit();
        Activity lock = open(LockActivity_Round.class);
        // Typing "129" fills three dots, and backspace empties the third, so tb2 stays checked and
        // tb3 is off. Typing "34" then makes the entry 1234, which matches and finishes the
        // screen.
        type(lock, "129");
        lock.findViewById(R.id.ib_backspace).performClick();
        assertTrue(((ToggleButton) lock.findViewById(R.id.tb2)).isChecked());
        assertFalse(((ToggleButton) lock.findViewById(R.id.tb3)).isChecked());
        type(lock, "34");
        assertTrue(lock.isFinishing());

        // After clear the entry is empty, so "34" fills only dots one and two, leaves tb3
        // unchecked, and does not unlock.
        lock = open(LockActivity_Round.class);
        type(lock, "12");
        lock.findViewById(R.id.ib_clear).performClick();
        assertFalse(((ToggleButton) lock.findViewById(R.id.tb1)).isChecked());
        type(lock, "34");
        assertFalse(((ToggleButton) lock.findViewById(R.id.tb3)).isChecked());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void mainScreenStoresTheThemeAndOpensListAndSettings() {
        Activity main = open(WhatsAppFakeMainActivity.class);
        GridView themes = main.findViewById(R.id.main_themes);
        // The grid holds ten themes, positions 0 to 9. A tap on 5 stores 5 and starts nothing,
        // while a tap on 8 stores 8 and also opens VerifyLockPatternActivity.
        assertEquals(10, themes.getAdapter().getCount());
        themes.performItemClick(null, 5, 5);
        assertEquals(5, prefs().getInt("lock_theme", 0));
        assertNull(nextClass());
        themes.performItemClick(null, 8, 8);
        assertEquals(8, prefs().getInt("lock_theme", 0));
        assertEquals(VerifyLockPatternActivity.class, nextClass());

        main.findViewById(R.id.main_apps).performClick();
        assertEquals(ApplistActivity.class, nextClass());
        open(WhatsAppFakeMainActivity.class).findViewById(R.id.main_settings).performClick();
        assertEquals(Setting.class, nextClass());
    }

    /**
     * Sets password 1234 and the given theme, then opens the change flow from the lncp row. Trace:
     * 5678 is not the current code, so the title stays "Enter Passcode". 1234 is accepted. The
     * pair 5678 and 8765 differ, so 1234 stays stored and the title reads "Enter New Passcode".
     * 5678 twice stores it and returns to Setting.
     */
    void changeFromSetting(int theme, Class<?> screen) {
        prefs().edit().putString("password", "1234").putInt("lock_theme", theme).commit();
        open(Setting.class).findViewById(R.id.lncp).performClick();
        Activity lock = next();
        assertEquals(screen, lock.getClass());
        type(lock, "5678");
        assertEquals("Enter Passcode", ((TextView) lock.findViewById(R.id.rnd_theme_textview_titlelock)).getText());
        type(lock, "1234");
        type(lock, "5678");
        type(lock, "8765");
        assertEquals("1234", prefs().getString("password", ""));
        assertEquals("Enter New Passcode", ((TextView) lock.findViewById(R.id.rnd_theme_textview_titlelock)).getText());
        type(lock, "5678");
        type(lock, "5678");
        assertEquals("5678", prefs().getString("password", ""));
        assertEquals(Setting.class, nextClass());
        assertFalse(Setting.startedPasscodeChange);
    }

    @Test
    public void settingsChangeRowChangesThePasscode() {
        prefs().edit().putString("answer", "blue").commit();
        // The same flow is checked on theme 0 and on theme 3. The second call seeds 1234 again
        // over the 5678 that the first call stored.
        changeFromSetting(0, LockActivity_Round.class);
        changeFromSetting(3, Heart_Activity.class);
    }

    @Test
    public void forgottenPasscodeNeedsTheAnswerThenTakesANewOne() {
        // The stored answer is "Blue" and the accepted answer is "blue", so the test expects the
        // comparison to ignore letter case.
        prefs().edit().putString("password", "1234").putString("answer", "Blue").commit();
        Activity lock = open(LockActivity_Round.class);
        lock.findViewById(R.id.forgotpasstext).performClick();
        next().findViewById(R.id.Forgate).performClick();
        Activity question = next();
        // An empty answer and a wrong answer each give only a toast, and neither starts a screen.
        answer(question, "");
        assertEquals("Please Enter Answer First", ShadowToast.getTextOfLatestToast());
        answer(question, "red");
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        assertNull(nextClass());
        answer(question, "blue");
        // After the right answer, the round lock takes a new code twice, stores it and opens the
        // main screen.
        Activity change = next();
        assertEquals(LockActivity_Round.class, change.getClass());
        type(change, "4321");
        type(change, "4321");
        assertEquals("4321", prefs().getString("password", ""));
        assertEquals(WhatsAppFakeMainActivity.class, nextClass());
    }

    @Test
    public void resetAsksForTheCurrentPasscodeOfTheStoredTheme() {
        // Theme 2 opens New_Face_Theme_Activity, whose keys are in PHOTO_KEYS rather than KEYS.
        prefs().edit().putString("password", "1234").putString("answer", "blue").putInt("lock_theme", 2).commit();
        open(ForgateAndResetPassword.class).findViewById(R.id.reset).performClick();
        Activity change = next();
        assertEquals(New_Face_Theme_Activity.class, change.getClass());
        // These twelve digits split as 1234, the current code, then 9999 as the new code and 9999
        // again to confirm it.
        for (char digit : "123499999999".toCharArray()) {
            change.findViewById(LockActivity_Round.PHOTO_KEYS[digit - '0']).performClick();
        }
        assertEquals("9999", prefs().getString("password", ""));
    }

    @Test
    public void backLeavesForTheHomeScreen() {
        // Back on ApplockActivity1 starts a HOME intent and finishes the lock.
        Activity lock = open(ApplockActivity1.class);
        lock.onBackPressed();
        Intent home = shadowOf(Screens.app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(lock.isFinishing());
    }
}
