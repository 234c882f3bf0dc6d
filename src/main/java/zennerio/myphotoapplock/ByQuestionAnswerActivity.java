/*
 * Handles the security answer in two modes fixed at onCreate. With no stored answer, the typed
 * text becomes the answer and the main screen opens. Otherwise a case-insensitive match opens the
 * screen that newSecret picks, and a mismatch only shows a toast. newSecret reads the caller's
 * boolean extras to choose between the pattern set-up and a passcode screen opened in change mode.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlevia.lockpattern.VerifyLockPatternActivity;

/**
 * Sets the security answer where none is stored; otherwise checks it and, on the right one,
 * opens the screen that sets a new secret for the theme that ForgateAndResetPassword names.
 */
public class ByQuestionAnswerActivity extends Activity {
    /**
     * EXTRAS and SCREENS are parallel arrays: the extra at index i selects the screen at index i,
     * so both must keep the same length and order.
     */
    static final String[] EXTRAS = {"isFromReset_without_round", "new_face", "hert_activity", "round_round",
            "tile_activity", "theme_7"};
    static final Class<?>[] SCREENS = {LockActivity_WithoutRound.class, New_Face_Theme_Activity.class,
            Heart_Activity.class, Round_Round_Activity.class, Them6.class, Theme7.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once, so an answer saved here is only seen the next time this screen opens; the
        // empty default means no answer is set.
        final String stored = prefs.getString("answer", "");
        final EditText answer = findViewById(R.id.question_answer);
        ((TextView) findViewById(R.id.question_title)).setText(stored.isEmpty()
                ? "Choose a security answer" : "Type your security answer");
        findViewById(R.id.question_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String anw = answer.getText().toString();
                // Empty input is refused in both modes, so an empty answer is never saved and the
                // empty default keeps meaning unset.
                if (anw.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                } else if (stored.isEmpty()) {
                    prefs.edit().putString("answer", anw).commit();
                    startActivity(new Intent(ByQuestionAnswerActivity.this, WhatsAppFakeMainActivity.class));
                    finish();
                } else if (!anw.equalsIgnoreCase(stored)) {
                    Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(newSecret());
                    finish();
                }
            }
        });
    }

    Intent newSecret() {
        Intent from = getIntent();
        // Themes 8-10 use the pattern, so they go to the pattern set-up whatever passcode extra is
        // also present.
        if (from.getBooleanExtra("theme_8", false) || from.getBooleanExtra("theme_9", false)
                || from.getBooleanExtra("theme_10", false)) {
            return new Intent(this, VerifyLockPatternActivity.class).putExtra("set_pattern", true);
        }
        Class<?> screen = LockActivity_Round.class;
        // There is no break, so when several extras are true the last one in EXTRAS wins: new_face
        // together with theme_7 gives Theme7. With none true, LockActivity_Round is used.
        for (int i = 0; i < EXTRAS.length; i++) {
            if (from.getBooleanExtra(EXTRAS[i], false)) {
                screen = SCREENS[i];
            }
        }
        // On LockActivity_Round and its subclasses, isAnswered together with isfromchange_pass
        // starts at step 1, so the forgotten passcode is not asked for.
        return new Intent(this, screen).putExtra("isAnswered", true).putExtra("isfromchange_pass", true);
    }
}
