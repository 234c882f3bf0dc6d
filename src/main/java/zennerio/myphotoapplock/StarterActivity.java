package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zenlevia.lockpattern.VerifyLockPatternActivity;

/**
 * The launcher. A first run sets the passcode on the theme 0 screen; later runs open the stored
 * theme's lock screen, which opens the main screen on the right code or pattern.
 */
public class StarterActivity extends Activity {
    /**
     * Indexed by the stored "lock_theme", so the order must match WhatsAppFakeMainActivity.THEMES.
     * A stored value outside 0-9 throws ArrayIndexOutOfBoundsException here.
     */
    static final Class<?>[] SCREENS = {LockActivity_Round.class, LockActivity_WithoutRound.class,
            New_Face_Theme_Activity.class, Heart_Activity.class, Round_Round_Activity.class, Them6.class,
            Theme7.class, Theme8.class, VerifyLockPatternActivity.class, VerifyLockPatternDot.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Intent next;
        // An absent or empty password means a first run. The theme 0 screen then opens to set the
        // passcode, whatever theme is stored.
        if (prefs.getString("password", "").isEmpty()) {
            next = new Intent(this, LockActivity_Round.class);
            next.putExtra("isfromchange_pass", true);
            next.putExtra("isAnswered", true);
        } else {
            next = new Intent(this, SCREENS[prefs.getInt("lock_theme", 0)]);
            // Tells the lock screen to open the main screen once it is unlocked.
            next.putExtra("doOpenAct", true);
        }
        startActivity(next);
        finish();
    }
}
