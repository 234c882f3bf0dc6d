/*
 * Offers two recovery paths and picks each target from the "lock_theme" number in the default
 * preferences. The reset image sets "forgatePass" and restarts the lock activity for themes 0 to
 * 7, passing password-change extras and the sound, vibration and hide flags read from preferences.
 * The forget image sets "resetPasscode" and opens ByQuestionAnswerActivity with a single flag
 * naming the theme. In both paths, an incoming "pattern_1" extra of "1" or "2" leads to
 * ByQuestionAnswerActivity with theme_9 or theme_10 set and theme_8 cleared.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ForgateAndResetPassword extends Activity
{
    SharedPreferences prefs;
    ImageView forget,reset;
    /**
     * Static, so all instances share it; its initial 2 is replaced in onCreate by the stored
     * value, which defaults to 0.
     */
    static int theme_no = 2;
    SharedPreferences myPrefs2;
    /**
     * One editor on prefs, committed in each click handler before navigating, so the next activity
     * can read the flag as soon as it starts.
     */
    SharedPreferences.Editor edit;
    Bundle bundle;
    private Intent it;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgate_and_reset_password);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit = prefs.edit();
        theme_no = prefs.getInt("lock_theme", 0);

        TextView tv=findViewById(R.id.textView1);
        // The font must exist under assets/fonts; createFromAsset throws a runtime exception when
        // the asset is missing, which stops onCreate.
        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/AvenirLTStd-Medium.otf");
        tv.setTypeface(tf);

        forget=findViewById(R.id.Forgate);
        reset=findViewById(R.id.reset);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, before any activity is started.
                edit.putBoolean("forgatePass", true);
                edit.commit();

                // Each branch sends the same extras and differs only in the target class; a theme
                // of 8 or more matches none of them, leaving only the pattern_1 checks below to
                // navigate.
                if (theme_no == 0)
                {
                    it = new Intent(getApplicationContext(), LockActivity_Round.class);
                    // isAnswered and doOpenAct are false and isfromchange_pass is true, the same
                    // values for every theme.
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    // Preference defaults apply when a key was never saved: sound on, vibration
                    // off and hide off.
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    edit.commit();
                    startActivity(it);

                    finish();
                }
                if (theme_no == 1)
                {
                    it = new Intent(getApplicationContext(), LockActivity_WithoutRound.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }
                if (theme_no == 2)
                {
                    it = new Intent(getApplicationContext(), New_Face_Theme_Activity.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }

                if (theme_no == 3)
                {
                    it = new Intent(getApplicationContext(), Heart_Activity.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }
                if (theme_no == 4)
                {
                    it = new Intent(getApplicationContext(), Round_Round_Activity.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }
                if (theme_no == 5)
                {
                    it = new Intent(getApplicationContext(), Them6.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }
                if (theme_no == 6)
                {
                    it = new Intent(getApplicationContext(), Theme7.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }
                if (theme_no == 7)
                {
                    it = new Intent(getApplicationContext(), Theme8.class);
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass", true);
                    startActivity(it);
                    finish();
                }

                // These checks run after the theme branches, so a stored theme from 0 to 7
                // combined with a pattern_1 of "1" starts both the lock activity and
                // ByQuestionAnswerActivity. The literal comes first in equals, so a missing
                // pattern_1 compares as false instead of throwing.
                if(getIntent().getExtras()!=null && "1".equals(getIntent().getExtras().getString("pattern_1"))){


                    Intent i=new Intent(ForgateAndResetPassword.this,ByQuestionAnswerActivity.class);
                    i.putExtra("theme_8",false);
                    i.putExtra("theme_9",true);
                    startActivity(i);
                    finish();
                }

                // A pattern_1 of "2" sets theme_10 and clears both theme_8 and theme_9.
                if(getIntent().getExtras()!=null && "2".equals(getIntent().getExtras().getString("pattern_1"))){


                    Intent i=new Intent(ForgateAndResetPassword.this,ByQuestionAnswerActivity.class);
                    i.putExtra("theme_8",false);
                    i.putExtra("theme_9",false);
                    i.putExtra("theme_10",true);
                    startActivity(i);
                    finish();
                }
            }

        });


        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                bundle=getIntent().getExtras();
                // Committed before ByQuestionAnswerActivity starts, in the same way forgatePass is
                // committed on the reset path.
                edit.putBoolean("resetPasscode", true);
                edit.commit();
                // One intent collects all the flags; every if below runs, so a later put overrides
                // an earlier one with the same key.
                Intent i=new Intent(ForgateAndResetPassword.this,ByQuestionAnswerActivity.class);

                if(theme_no==0) {
                    i.putExtra("isFromReset_round",true);
                }
                if(theme_no==1) {
                    i.putExtra("isFromReset_without_round",true);
                }

                if(theme_no==2) {
                    i.putExtra("new_face",true);
                }
                if(theme_no==3) {
                    i.putExtra("hert_activity",true);
                }
                if(theme_no==4) {
                    i.putExtra("round_round",true);
                }
                if(theme_no==5) {
                    i.putExtra("tile_activity",true);
                }
                if(theme_no==6) {
                    i.putExtra("theme_7",true);
                }
                // Themes 6 and 7 both send the theme_7 key, so the receiver cannot tell them apart
                // from this extra.
                if(theme_no==7) {
                    i.putExtra("theme_7",true);
                }
                // Theme 8 has no lock activity on the reset path, but here it gets its own flag.
                if(theme_no==8) {
                    i.putExtra("theme_8",true);
                }

                // For a stored theme 8 with a pattern_1 of "1", theme_8 is first set to true and
                // then overwritten with false, which leaves theme_9 as the only true flag.
                if(getIntent().getExtras()!=null && "1".equals(getIntent().getExtras().getString("pattern_1"))){
                    i.putExtra("theme_8",false);
                    i.putExtra("theme_9",true);
                }
                if(getIntent().getExtras()!=null && "2".equals(getIntent().getExtras().getString("pattern_1"))){
                    i.putExtra("theme_8",false);
                    i.putExtra("theme_9",false);
                    i.putExtra("theme_10",true);
                }

                startActivity(i);
                finish();

            }

        });

    }
    /**
     * Defers to the framework, which finishes this screen without writing either preference flag.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
