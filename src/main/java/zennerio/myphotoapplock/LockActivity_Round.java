/*
 * Drives a four-digit keypad through a small state machine. Digits collect in password, the four
 * dots mirror its length, and the fourth digit triggers check. step tracks which entry is
 * expected, and changing, read once from the intent, decides whether a correct entry ends the
 * screen or moves to the next step. The layout, background file and key views follow the
 * lock_theme preference, and LockPatternDot also calls the static release and goHome.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * The 4-digit passcode screen of themes 0-7, laid out as HomeLockService lays out the stored
 * theme. It unlocks the app that MyAppLockService caught, opens the main screen with doOpenAct,
 * or changes the passcode with isfromchange_pass: the current one first unless isAnswered, then
 * the new one twice.
 */
public class LockActivity_Round extends Activity {
    /**
     * Indexed by digit: KEYS[i] is the key for i, and PHOTO_KEYS and NAMES keep the same order, so
     * all three must stay aligned.
     */
    static final int[] KEYS = {R.id.ib_zero, R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four,
            R.id.ib_five, R.id.ib_six, R.id.ib_seven, R.id.ib_eight, R.id.ib_nine};
    static final int[] PHOTO_KEYS = {R.id.img_zero, R.id.img_one, R.id.img_two, R.id.img_three_new, R.id.img_four,
            R.id.img_five, R.id.img_six, R.id.img_seven, R.id.img_eight, R.id.img_nine};
    static final String[] NAMES = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
    /**
     * Indexed by step, so step must stay within 0-2.
     */
    static final String[] TITLES = {"Enter Passcode", "Enter New Passcode", "Confirm Passcode"};

    SharedPreferences prefs;
    String pass;
    /**
     * The digits typed so far, at most four, because check empties it as soon as the fourth
     * arrives.
     */
    String password = "";
    /**
     * Holds the step 1 entry, which the step 2 entry is compared with.
     */
    String first;
    boolean changing;
    /** 0: the current passcode, 1: a new one, 2: the new one again. */
    int step;
    TextView title;
    ToggleButton[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty stored passcode never equals a four-digit entry, so step 0 then always fails.
        pass = prefs.getString("password", "");
        int theme = prefs.getInt("lock_theme", 0);
        changing = getIntent().getBooleanExtra("isfromchange_pass", false);
        // Change mode after a correct security answer skips step 0; isAnswered without
        // isfromchange_pass has no effect.
        step = changing && getIntent().getBooleanExtra("isAnswered", false) ? 1 : 0;
        // Every theme other than 1 and 2 uses the round layout.
        setContentView(theme == 1 ? R.layout.activity_lockactivity_without_round1
                : theme == 2 ? R.layout.new_face_theme_layout1 : R.layout.activity_lockactivity_round1);

        String folder = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName();
        // For theme 1 this reads Background/lock1_bg.jpg under the package folder; a missing or
        // unreadable file leaves the layout's own background.
        Bitmap bg = BitmapFactory.decodeFile(folder + "/Background/"
                + (theme == 1 ? "lock1_bg" : theme == 2 ? "lock2_bg" : "lock_bg") + ".jpg");
        if (bg != null) {
            findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(getResources(), bg));
        }

        Calendar cal = Calendar.getInstance();
        ((TextView) findViewById(R.id.rnd_theme_txt_time)).setText(new SimpleDateFormat("hh:mm").format(cal.getTime()));
        ((TextView) findViewById(R.id.rnd_theme_txt_AM_PM)).setText(new SimpleDateFormat("aa").format(cal.getTime()).toUpperCase());
        ((TextView) findViewById(R.id.rnd_theme_txt_date)).setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(cal.getTime()));
        title = findViewById(R.id.rnd_theme_textview_titlelock);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf"));
        title.setText(TITLES[step]);
        dots = new ToggleButton[]{(ToggleButton) findViewById(R.id.tb1), (ToggleButton) findViewById(R.id.tb2),
                (ToggleButton) findViewById(R.id.tb3), (ToggleButton) findViewById(R.id.tb4)};

        // Decoded once and shared by all ten photo keys; other themes skip both.
        Bitmap mask = theme == 2 ? BitmapFactory.decodeResource(getResources(), R.drawable.mask_2) : null;
        Bitmap hex = theme == 2 ? BitmapFactory.decodeResource(getResources(), R.drawable.hex_image) : null;
        for (int i = 0; i < 10; i++) {
            // Final so that each key's listener captures its own digit.
            final String digit = String.valueOf(i);
            View key = findViewById(theme == 2 ? PHOTO_KEYS[i] : KEYS[i]);
            if (theme == 2) {
                PanZoomViewDraw photo = (PanZoomViewDraw) key;
                photo.setMask(mask);
                Bitmap picture = BitmapFactory.decodeFile(folder + "/th_" + NAMES[i] + ".png");
                // A digit without its own th_ picture shows the hex image instead.
                photo.setBitmap(picture != null ? picture : hex);
            }
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDigit(digit);
                }
            });
        }
        findViewById(R.id.ib_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backspace on an empty entry does nothing, so substring never gets a negative
                // end.
                if (!password.isEmpty()) {
                    password = password.substring(0, password.length() - 1);
                    InsertDot();
                }
            }
        });
        findViewById(R.id.ib_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password = "";
                InsertDot();
            }
        });
        findViewById(R.id.forgotpasstext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LockActivity_Round.this, ForgateAndResetPassword.class));
            }
        });
    }

    /**
     * Appends, refreshes the dots, then checks: typing 1, 2, 3, 4 lights one to four dots, and the
     * fourth call runs check with 1234.
     */
    void addDigit(String digit) {
        password = password + digit;
        InsertDot();
        if (password.length() == 4) {
            check();
        }
    }

    /**
     * Dot i is on while i is below the typed length, so two digits light the first two dots.
     */
    void InsertDot() {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setChecked(i < password.length());
        }
    }

    void check() {
        // The entry is taken and cleared before it is judged, so every branch below starts the
        // next attempt with empty dots.
        String typed = password;
        password = "";
        InsertDot();
        // Only step 0 is compared with the stored passcode; steps 1 and 2 accept any four digits.
        if (step == 0 && !typed.equals(pass)) {
            findViewById(R.id.ll_dots).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        } else if (!changing) {
            // Without doOpenAct, release lets the app that MyAppLockService caught through before
            // this screen finishes.
            if (getIntent().getBooleanExtra("doOpenAct", false)) {
                startActivity(new Intent(this, WhatsAppFakeMainActivity.class));
            } else {
                release();
            }
            finish();
        } else if (step < 2) {
            first = typed;
            step++;
        } else if (typed.equals(first)) {
            prefs.edit().putString("password", typed).commit();
            // Setting's flag takes precedence; otherwise a missing security answer leads to
            // setting one, else to the main screen. The flag is then reset, so a later change is
            // not routed back to Setting.
            Class<?> next = Setting.startedPasscodeChange ? Setting.class
                    : prefs.getString("answer", "").isEmpty() ? ByQuestionAnswerActivity.class
                    : WhatsAppFakeMainActivity.class;
            Setting.startedPasscodeChange = false;
            startActivity(new Intent(this, next));
            finish();
        } else {
            // Returns to step 1, not step 0, so the current passcode is not asked for again after
            // a mismatched confirmation.
            step = 1;
            findViewById(R.id.ll_dots).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        }
        // Runs after every branch, including the finishing ones, so the title always matches step.
        title.setText(TITLES[step]);
    }

    /**
     * Lets the app that MyAppLockService caught through until a launcher comes to the front. The
     * service's thread iterates the old list, so a new one takes its place.
     */
    public static void release() {
        // When the service holds no list there is nothing to let through.
        if (MyAppLockService.locked_list != null) {
            ArrayList<String> list = new ArrayList<String>(MyAppLockService.locked_list);
            // removeAll with a singleton drops every occurrence of pack, not just the first.
            list.removeAll(Collections.singleton(MyAppLockService.pack));
            MyAppLockService.locked_list = list;
        }
    }

    /**
     * Back leaves for the home screen, never for the locked app.
     */
    public static void goHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK starts the launcher in its own task, and finishing afterwards removes this
        // screen from the back stack.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        goHome(this);
    }
}
