/*
 * Shows a full-screen lock overlay from a background Service and removes it once the right
 * four-digit code or drawn pattern is entered. onCreate reads the lock_theme preference, inflates
 * one of three layouts, wires the keys, the four dot toggles and the forgot-password panels,
 * starts a background decode of a wallpaper image, and then adds the view to the WindowManager.
 * Each digit tap appends to the shared password string and tmp list, redraws the dots through
 * InsertDot, and calls exitActivity. On a match, exitActivity opens the home screen and calls
 * stopSelf, so onDestroy takes the overlay down. A wrong entry clears both buffers and plays a
 * shake whose end turns the dots off again.
 */
package zennerio.myphotoapplock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zenlevia.lockpattern.LockPatternUtils;
import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements the click listener that backspace and clear share, and both pattern-listener
 * interfaces. The detected-pattern callbacks unlock by comparing the drawn pattern with the
 * sequence LockPatternUtils loads from preferences. All view work happens on the main thread
 * except the wallpaper decode. onBind returns null, so the service can only be started.
 */
@SuppressLint({"NewApi", "InlinedApi"})
public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.OnPatternListener, LockpatternDotView.OnPatternListener {
    LayoutInflater inflate;
    // Kept in a field so onDestroy can remove, through the same WindowManager, the view that
    // onCreate added.
    WindowManager wm;
    // These flags are static, so their values are shared across the whole process rather than tied
    // to one instance. In the shown code, check is set only by the theme 2 branch and isRunning is
    // only cleared, by stopBackground.
    public static boolean check, isRunning, RESET_PASSWORD_BY_PATTERN, isLauncher;
    public static ArrayList<String> locked_list;

    // Set from the lock_theme preference in onCreate. The values 0, 1, 2, 8 and 9 each have their
    // own branch, and any other value falls to the last branch.
    public static int theme_no;
    int snap;
    public static String pack;


    // Default preferences that isRecoveryAnswer reads the saved answer from. Every onCreate branch
    // assigns it before the overlay is added, so it is set before any reset tap can reach that
    // method.
    SharedPreferences prefs1;
    SharedPreferences.Editor edit;
    Button button;
    TextView apply;
    TextView t;
    IntentFilter filter;
    Boolean flag2;
    Intent it;
    private BroadcastReceiver mReceiver;
    View pagerview;
    Typeface face;
    String style;
    ImageButton imgClearPwd, imgDeletePwd;
    ListenToPhoneState listener;
    String packName;
    ArrayList<ImageButton> list = new ArrayList<ImageButton>();
    public static boolean flag;
    // Held so onDestroy can unregister the same listener object that onCreate registered.
    TelephonyManager tManager;
    ActivityManager manager;

    // Builds and shows the overlay. In each branch, wm.addView comes last: from that call on the
    // view covers the screen and takes touches, so every listener must already be attached. Each
    // branch reassigns the shared view fields, so afterwards only the views of the chosen theme
    // are referenced. The branches for 0, 8, 9 and any unknown value are identical; 1 and 2 differ
    // as noted on them.
    @SuppressLint("SdCardPath")
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        super.onCreate();


        // mSharedPreference and prefs1 are later read from the same default preference file, so
        // all three fields see the same keys, such as password, answer and lock_theme.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An absent key gives 0, so with no saved theme the round keypad layout of the first
        // branch is shown.
        theme_no = prefs.getInt("lock_theme", 0);
        tManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // ListenToPhoneState is given this service and stays registered for call-state changes
        // until onDestroy passes LISTEN_NONE for the same object.
        listener = new ListenToPhoneState(HomeLockService.this);
        tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // From Android O on, apps can no longer add TYPE_PHONE windows and must use
        // TYPE_APPLICATION_OVERLAY instead. Either type needs the draw-over-other-apps permission
        // before addView can succeed.
        int type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // MATCH_PARENT in both directions, together with FLAG_LAYOUT_IN_SCREEN, sizes the window
        // to the whole display. FLAG_FULLSCREEN asks for screen decorations to be hidden while it
        // shows. TRANSLUCENT lets transparent parts of the layout stay see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);


        // Each layout is inflated with a null parent, so its root's own layout params are ignored
        // and the window params passed to addView decide the size.
        inflate = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        // Theme 0 uses the round layout with ImageButton keys wired by InitViewResources and the
        // lock_bg.jpg wallpaper. The branches for 8, 9 and unknown values repeat this one line for
        // line.
        if (theme_no == 0) {
            pagerview = inflate.inflate(R.layout.activity_lockactivity_round1, null);
            edit = prefs.edit();

            snap = prefs.getInt("snapshotss", 0);

            // The font is loaded from the app's assets each time the overlay is built and shared
            // by the title, time, AM/PM and date views.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");


            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);


            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);
            ImageView setting = pagerview.findViewById(R.id.setting);
            setting.setVisibility(View.GONE);

            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);
            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            homeloc = prefs.getBoolean("homelock", false);


            // Time and date are written once here and are not refreshed while the overlay stays
            // up. At 14:07 the hh:mm pattern gives 02:07 and the aa pattern gives the marker, for
            // example PM, which goes in its own view.
            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime());
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            // Container of the four dot toggles. InitViewResources looks it up again, and the
            // shake after a wrong code plays on it.
            ll = pagerview.findViewById(R.id.ll_dots);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);


            // Read with an empty default for the recovery panel text filled in below.
            // InitViewResources later reads the same key with a 123 default and overwrites pass
            // before any key can be tapped.
            pass = mSharedPreference.getString("password", "");

            mEditor = mSharedPreference.edit();
            // Disabled so it takes no typing of its own. It only mirrors the password string, and
            // exitActivity reads its text to decide.
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            // main_lockscreen holds the keypad, forgotpasslay holds the recovery question, and
            // password_done_lay shows the stored password. The listeners below switch between
            // these three panels only by changing their visibility.
            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);

            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            // Hides the keyboard before checking, so the toast and the result panel are not
            // covered by it. An empty answer is rejected first. Otherwise isRecoveryAnswer
            // decides, and a correct answer swaps the question panel for the panel that shows the
            // stored password.
            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    // The field's focus is cleared first, then the keyboard is hidden using the
                    // answer field's window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            // Filled now, before any answer is checked, but it stays hidden inside
            // password_done_lay until reset1 accepts the answer.
            current_pass.setText(pass);

            // Returns to the keypad and hides both recovery panels, whichever one is open.
            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            // Closes the question panel and shows the keypad again without checking anything.
            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            // Swaps the keypad for the question panel. Digits already typed stay in password and
            // tmp, so they are still there when the keypad comes back.
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });
            // The keys are wired here on the main thread, before the overlay is added and takes taps.
            InitViewResources(pagerview);

            // Decodes the saved wallpaper off the main thread. onPostExecute then runs on the main
            // thread, where the view may be changed. The overlay is added right after this without
            // waiting, so the background can appear a moment later.
            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    // Gives the worker thread a Looper if it has none, so any code on it that
                    // expects one finds it.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    // The image is read from Background/lock_bg.jpg under the app's folder in
                    // Android/data on external storage. decodeFile returns null when the file is
                    // missing or cannot be decoded.
                    bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background" + "/lock_bg" + ".jpg");
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // bmp is written in doInBackground and read here. AsyncTask makes the
                    // background thread's write visible to this main-thread callback.
                    pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                }

            }.execute();

            // From this call on the overlay covers the screen. onDestroy removes this same view
            // through wm.
            wm.addView(pagerview, params);
        } else if (theme_no == 1) {
            // Theme 1 uses the layout without round keys, wires it with InitViewResources2, and
            // loads lock1_bg.jpg as its wallpaper. Otherwise it mirrors theme 0 apart from the
            // password default below.
            pagerview = inflate.inflate(R.layout.activity_lockactivity_without_round1, null);
            edit = prefs.edit();

            snap = prefs.getInt("snapshotss", 0);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");


            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);

            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);


            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);
            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            homeloc = prefs.getBoolean("homelock", false);
            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime());
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            ll = pagerview.findViewById(R.id.ll_dots);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);


            // Unlike theme 0, the default here is 123, the same default InitViewResources2 uses.
            // So with no saved password, the recovery panel and the comparison both use 123.
            pass = mSharedPreference.getString("password", "123");

            mEditor = mSharedPreference.edit();
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);

            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            current_pass.setText(pass);

            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });
            // The keys are wired here on the main thread, before the overlay is added and takes taps.
            InitViewResources2(pagerview);

            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    // Theme 1 reads its own file, lock1_bg.jpg, so it keeps a wallpaper separate
                    // from the round themes' lock_bg.jpg.
                    bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background" + "/lock1_bg" + ".jpg");
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                }

            }.execute();

            wm.addView(pagerview, params);
        } else if (theme_no == 2) {
            // Theme 2 replaces the keypad with ten image tiles set up by InitViewResources1 and is
            // the only branch that sets the static check flag. It does not look up ll_dots itself;
            // InitViewResources1 supplies ll, tb1 to tb4 and shake.
            check = true;
            edit = prefs.edit();
            pagerview = inflate.inflate(R.layout.new_face_theme_layout1, null);
            zeroLabel = pagerview.findViewById(R.id.tzero);
            oneLabel = pagerview.findViewById(R.id.tone);
            twoLabel = pagerview.findViewById(R.id.ttwo);
            threeLabel = pagerview.findViewById(R.id.tthree);
            fourLabel = pagerview.findViewById(R.id.tfour);
            fiveLabel = pagerview.findViewById(R.id.tfive);
            sixLabel = pagerview.findViewById(R.id.tsix);
            sevenLabel = pagerview.findViewById(R.id.tseven);
            eightLabel = pagerview.findViewById(R.id.teight);
            nineLabel = pagerview.findViewById(R.id.tnine);

            // The same view that imgDeletePwd gets below. In this theme backspace gets its own
            // listener instead of this service's onClick.
            ib_backspace1 = pagerview.findViewById(R.id.ib_backspace);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");

            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);


            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);

            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);

            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            title = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            mEditor = mSharedPreference.edit();


            snap = mSharedPreference.getInt("snapshotss", 0);


            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            // Only this theme upper-cases the AM/PM text, so a locale that formats the marker in
            // lower case still shows AM or PM.
            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime()).toUpperCase();
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            // The 123 default is used here. InitViewResources1 reads the key again with the same
            // default, so the value shown and the value compared agree.
            pass = mSharedPreference.getString("password", "123");
            mEditor = mSharedPreference.edit();
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            imgDeletePwd = pagerview.findViewById(R.id.ib_backspace);
            // In this theme only the clear key routes to this service's onClick; backspace is
            // handled by the listener set on ib_backspace1 just below.
            imgClearPwd = pagerview.findViewById(R.id.ib_clear);
            imgClearPwd.setOnClickListener(this);
            // Must run after mSharedPreference is assigned above, because InitViewResources1 reads
            // the password through that field without fetching the preferences itself.
            InitViewResources1(pagerview);
            // Removes the last digit from both password and tmp and redraws the dots; with nothing
            // entered it does nothing. For example, 482 becomes 48 and two dots stay lit.
            // mEdtxtPassword is not rewritten here, but the next digit tap sets it from password
            // again before exitActivity reads it.
            ib_backspace1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!tmp.isEmpty()) {
                        // The pattern .$ matches only the final character, so replaceFirst drops
                        // exactly one digit.
                        password = password.replaceFirst(".$", "");
                        tmp.remove(tmp.size() - 1);
                        InsertDot();
                    }

                }
            });

            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);
            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            current_pass.setText(pass);

            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });

            // Unlike the other themes, this task decodes and applies the image only when
            // lock2_bg.jpg exists, so a missing file leaves the layout's own background in place.
            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    // bg is a field rather than a local so that onPostExecute can test the same
                    // File. AsyncTask makes this assignment visible on the main thread.
                    bg = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getApplicationContext().getPackageName() + "/Background/" + "lock2_bg" + ".jpg");
                    if (bg.exists()) {
                        bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                                + getPackageName() + "/Background" + "/lock2_bg" + ".jpg");
                    }
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Existence is checked again on the main thread before the background is
                    // replaced.
                    if (bg.exists()) {
                        pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                    }
                }

            }.execute();

            wm.addView(pagerview, params);
        } else if (theme_no == 8) {
            pagerview = inflate.inflate(R.layout.activity_lockactivity_round1, null);
            edit = prefs.edit();

            snap = prefs.getInt("snapshotss", 0);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");


            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);


            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);
            ImageView setting = pagerview.findViewById(R.id.setting);
            setting.setVisibility(View.GONE);
            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);
            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            homeloc = prefs.getBoolean("homelock", false);
            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime());
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            ll = pagerview.findViewById(R.id.ll_dots);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);


            pass = mSharedPreference.getString("password", "");

            mEditor = mSharedPreference.edit();
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);
            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            current_pass.setText(pass);

            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });
            // The keys are wired here on the main thread, before the overlay is added and takes taps.
            InitViewResources(pagerview);

            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background" + "/lock_bg" + ".jpg");
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                }

            }.execute();

            wm.addView(pagerview, params);
        } else if (theme_no == 9) {
            pagerview = inflate.inflate(R.layout.activity_lockactivity_round1, null);
            edit = prefs.edit();

            snap = prefs.getInt("snapshotss", 0);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");


            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);


            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);
            ImageView setting = pagerview.findViewById(R.id.setting);
            setting.setVisibility(View.GONE);
            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);
            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            homeloc = prefs.getBoolean("homelock", false);
            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime());
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            ll = pagerview.findViewById(R.id.ll_dots);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);


            pass = mSharedPreference.getString("password", "");

            mEditor = mSharedPreference.edit();
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);
            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            current_pass.setText(pass);

            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });
            // The keys are wired here on the main thread, before the overlay is added and takes taps.
            InitViewResources(pagerview);

            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background" + "/lock_bg" + ".jpg");
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                }

            }.execute();
            wm.addView(pagerview, params);
        } else {
            // Any theme number without its own branch lands here and gets the theme 0 round
            // layout.
            pagerview = inflate.inflate(R.layout.activity_lockactivity_round1, null);
            edit = prefs.edit();

            snap = prefs.getInt("snapshotss", 0);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");


            TextView hour = pagerview.findViewById(R.id.rnd_theme_textview_titlelock);
            hour.setTypeface(typeface);


            ll_date = pagerview.findViewById(R.id.ll_date);

            mTextTime = pagerview.findViewById(R.id.rnd_theme_txt_time);
            ImageView setting = pagerview.findViewById(R.id.setting);
            setting.setVisibility(View.GONE);
            mTextTime_AM_PM = pagerview.findViewById(R.id.rnd_theme_txt_AM_PM);
            mTextDate = pagerview.findViewById(R.id.rnd_theme_txt_date);
            mTextTime.setTypeface(typeface);
            mTextDate.setTypeface(typeface);
            mTextTime_AM_PM.setTypeface(typeface);
            homeloc = prefs.getBoolean("homelock", false);
            mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            CharSequence time31 = sdf.format(cal.getTime());
            SimpleDateFormat sdfAmPm = new SimpleDateFormat("aa");

            CharSequence time_AM_PM = sdfAmPm.format(cal.getTime());
            mTextTime.setText(time31);
            mTextTime_AM_PM.setText(time_AM_PM);
            ll = pagerview.findViewById(R.id.ll_dots);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);


            pass = mSharedPreference.getString("password", "");

            mEditor = mSharedPreference.edit();
            mEdtxtPassword = pagerview.findViewById(R.id.lock_editText1);

            mEdtxtPassword.setEnabled(false);

            main_lockscreen = pagerview.findViewById(R.id.main_lockscreen);

            forgotpasstext = pagerview.findViewById(R.id.forgotpasstext);
            forgotpasslay = pagerview.findViewById(R.id.forgotpasslay);
            passlay_back = pagerview.findViewById(R.id.passlay_back);
            reset1 = pagerview.findViewById(R.id.reset1);
            ans = pagerview.findViewById(R.id.answer);
            pass_done = pagerview.findViewById(R.id.pass_done);
            current_pass = pagerview.findViewById(R.id.current_pass);
            password_done_lay = pagerview.findViewById(R.id.password_done_lay);
            prefs1 = PreferenceManager.getDefaultSharedPreferences(this);


            reset1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ans.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ans.getWindowToken(), 0);

                    String anw = ans.getText().toString();
                    if (anw.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Please Enter Answer First", Toast.LENGTH_LONG).show();
                    } else if (!isRecoveryAnswer(anw)) {

                        Toast.makeText(getApplicationContext(), "Wrong Answer!", Toast.LENGTH_LONG).show();

                    } else if (isRecoveryAnswer(anw)) {
                        forgotpasslay.setVisibility(View.GONE);
                        password_done_lay.setVisibility(View.VISIBLE);
                    }

                }
            });


            current_pass.setText(pass);

            pass_done.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.VISIBLE);
                    forgotpasslay.setVisibility(View.GONE);
                    password_done_lay.setVisibility(View.GONE);
                }
            });

            passlay_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    forgotpasslay.setVisibility(View.GONE);
                    main_lockscreen.setVisibility(View.VISIBLE);
                }
            });
            forgotpasstext.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View v) {
                    main_lockscreen.setVisibility(View.GONE);
                    forgotpasslay.setVisibility(View.VISIBLE);
                }
            });
            // The keys are wired here on the main thread, before the overlay is added and takes taps.
            InitViewResources(pagerview);

            new AsyncTask<Void, Void, Void>() {
                Bitmap bmp;

                @SuppressLint("ServiceCast")
                @Override
                protected Void doInBackground(Void... params) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getPackageName() + "/Background" + "/lock_bg" + ".jpg");
                    return null;
                }

                @SuppressLint("NewApi")
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    pagerview.findViewById(R.id.rll_main_rnd).setBackground(new BitmapDrawable(bmp));
                }

            }.execute();
            wm.addView(pagerview, params);
        }
    }

    // Undoes onCreate: it stops call-state updates and removes the overlay. It runs after
    // stopSelf, which follows a correct code or pattern, or when the system stops the service.
    // removeView throws if the view is not attached, so this depends on addView having succeeded
    // in onCreate.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing LISTEN_NONE with the same listener object ends the registration made in
        // onCreate.
        tManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        if (wm != null) {
            // pagerview is assigned in every onCreate branch, including the final else, so it is
            // the view that was added.
            wm.removeView(pagerview);
        }
    }

    // Clears the static running flag and leaves the foreground state. Passing true also removes
    // the notification that came with it.
    void stopBackground() {
        isRunning = false;
        stopForeground(true);
    }

    // Compares the typed answer with the one saved under answer, ignoring case, so a saved Rex
    // matches rex or REX. A missing or empty saved answer never matches, so the stored password
    // cannot be revealed until an answer has been saved.
    private boolean isRecoveryAnswer(String anw) {
        String stored = prefs1.getString("answer", null);
        return stored != null && !stored.isEmpty() && anw.equalsIgnoreCase(stored);
    }

    TextView mTextTime, mTextTime_AM_PM, mTextDate;
    LinearLayout ll_date;
    boolean homeloc;

    SharedPreferences prefs;

    int counter = 0;

    // Mirrors the password string and takes no typing itself. exitActivity reads its text, not
    // password, to decide whether to unlock.
    EditText mEdtxtPassword;
    SharedPreferences mSharedPreference;

    // The stored code that exitActivity compares against. It is set in onCreate and then again by
    // whichever InitViewResources method the theme calls, and the last read wins.
    String pass;
    TextView title;

    LinearLayout main_lockscreen, forgotpasslay;
    TextView forgotpasstext, current_pass;
    ImageView passlay_back;
    ImageView reset1;
    LinearLayout password_done_lay;
    EditText ans;
    Button pass_done;


    // Container of the four dot toggles. The shake animation is played on it after a wrong code.
    LinearLayout ll;
    SharedPreferences.Editor mEditor;

    // Does nothing until four characters are in the field. On a match it opens the home screen and
    // stops the service, whose onDestroy removes the overlay. On a miss it clears the field,
    // password and tmp, then shakes the dots. Because only four-character entries are ever
    // compared, a stored password of any other length cannot be matched here.
    private void exitActivity() {

        // The key listeners set this field from password just before calling this method, so its
        // length equals the number of digits entered.
        if ((mEdtxtPassword.getText().length()) == 4) {

            // Compared as text, so leading zeros count: 0123 matches only a stored 0123, never
            // 123.
            if (mEdtxtPassword.getText().toString().equals(pass)) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);

                // A Service context has no task of its own, so this flag has the home activity
                // started in a new task.
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                // stopSelf leads to onDestroy, which unregisters the call listener and takes the
                // overlay off the screen.
                stopSelf();
            } else {

                // Clearing the field, password and tmp together keeps them in step. The dots still
                // show all four lit until the shake ends and its listener calls InsertDot, which
                // then sees an empty password.
                mEdtxtPassword.setText("");
                password = "";
                tmp.clear();

                ll.startAnimation(shake);
            }
        }
    }

    // Wires the ImageButton keypad of the round layout. It rereads pass with a 123 default, sends
    // digit keys to btnClickListener and sends backspace and clear to this service's onClick. It
    // also loads the shake animation, whose end redraws the dots. It must run before any tap,
    // because the key listener and exitActivity need mEdtxtPassword, tb1 to tb4, ll and shake to
    // be set.
    void InitViewResources(View view) {
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        pass = mSharedPreference.getString("password", "123");
        mEditor = mSharedPreference.edit();
        mEdtxtPassword = view.findViewById(R.id.lock_editText1);

        mEdtxtPassword.setEnabled(false);

        ImageButton zeroButton = view.findViewById(R.id.ib_zero);
        ImageButton oneButton = view.findViewById(R.id.ib_one);
        ImageButton twoButton = view.findViewById(R.id.ib_two);
        ImageButton threeButton = view.findViewById(R.id.ib_three);
        ImageButton fourButton = view.findViewById(R.id.ib_four);
        ImageButton fiveButton = view.findViewById(R.id.ib_five);
        ImageButton sixButton = view.findViewById(R.id.ib_six);
        ImageButton sevenButton = view.findViewById(R.id.ib_seven);
        ImageButton eightButton = view.findViewById(R.id.ib_eight);
        ImageButton nineButton = view.findViewById(R.id.ib_nine);
        list.add(zeroButton);
        list.add(oneButton);
        list.add(twoButton);
        list.add(threeButton);
        list.add(fourButton);
        list.add(fiveButton);
        list.add(sixButton);
        list.add(sevenButton);
        list.add(eightButton);
        list.add(nineButton);


        imgDeletePwd = view.findViewById(R.id.ib_backspace);
        imgClearPwd = view.findViewById(R.id.ib_clear);

        // Backspace and clear share this service's onClick, which tells them apart by view id.
        imgDeletePwd.setOnClickListener(this);
        imgClearPwd.setOnClickListener(this);

        // One listener serves all ten keys; it tells them apart by view id and appends the
        // matching digit.
        view.findViewById(R.id.ib_zero).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_one).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_two).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_three).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_four).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_five).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_six).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_seven).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_eight).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_nine).setOnClickListener(btnClickListener);
        // The four dots that InsertDot lights from left to right as digits are entered.
        tb1 = view.findViewById(R.id.tb1);
        tb2 = view.findViewById(R.id.tb2);
        tb3 = view.findViewById(R.id.tb3);
        tb4 = view.findViewById(R.id.tb4);
        ll = view.findViewById(R.id.ll_dots);
        // The animation listener's end callback calls InsertDot. After a wrong code, password is
        // empty by then, so all four dots turn off once the shake finishes.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        shake.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                InsertDot();
            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    String zeroImagePath, oneImagePath, twoImagePath, threeImagePath, fourImagePath, fiveImagePath, sixImagePath, sevenImagePath, eightImagePath, nineImagePath;
    // The ten tile views of theme 2, one per digit. InitViewResources1 looks them up and setimage
    // fills them.
    PanZoomViewDraw zero = null, one = null, two = null, three = null, four = null, five = null, six = null, seven = null, eight = null, nine = null;
    ToggleButton tb1, tb2, tb3, tb4;
    Animation shake;
    TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel;
    ImageButton ib_backspace1;
    RelativeLayout rel;
    Bitmap mask1;
    File zeroImageFile, oneImageFile, twoImageFile, threeImageFile, fourImageFile, fiveImageFile, sixImageFile, sevenImageFile, eightImageFile, nineImageFile;
    // Reused by setimage: each existing file gets a fresh Options object set to ARGB_8888 before
    // its decode.
    private BitmapFactory.Options options;
    // Holds the most recently decoded tile bitmap. Each tile is decoded separately and receives
    // its own result.
    Bitmap newsigle;
    File bg;

    // One entry per digit typed, kept in step with password. Backspace checks it to see whether
    // anything has been entered.
    ArrayList<String> tmp = new ArrayList<String>();
    // The digits entered so far, in order. Every key listener appends one character, backspace
    // removes the last one, and clear or a wrong code resets it to empty.
    String password = "";

    // Lights as many dots as password has characters, starting from tb1, and turns the rest off.
    // For example, a length of 3 checks tb1, tb2 and tb3 and clears tb4. Any length above 4
    // matches no case and leaves the dots as they were.
    void InsertDot() {

        switch (password.length()) {
            case 0:
                tb1.setChecked(false);
                tb2.setChecked(false);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;
            case 1:
                tb1.setChecked(true);
                tb2.setChecked(false);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;
            case 2:
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(false);
                tb4.setChecked(false);
                break;
            case 3:
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(true);
                tb4.setChecked(false);
                break;
            case 4:
                tb1.setChecked(true);
                tb2.setChecked(true);
                tb3.setChecked(true);
                tb4.setChecked(true);
                break;

        }
    }

    // Sets up the ten image tiles of theme 2. Each tile gets the mask_2 mask, then setimage fills
    // each one from its file, th_zero.png through th_nine.png, or falls back to the hex_image
    // bitmap. Taps go to btnClickListener1, and the dots, ll and shake are wired as in
    // InitViewResources. It reads pass through mSharedPreference, so onCreate must assign that
    // field first.
    private void InitViewResources1(View view) {
        pass = mSharedPreference.getString("password", "123");
        mEditor = mSharedPreference.edit();
        zero = view.findViewById(R.id.img_zero);
        one = view.findViewById(R.id.img_one);
        two = view.findViewById(R.id.img_two);
        three = view.findViewById(R.id.img_three_new);
        four = view.findViewById(R.id.img_four);
        five = view.findViewById(R.id.img_five);
        six = view.findViewById(R.id.img_six);
        seven = view.findViewById(R.id.img_seven);
        eight = view.findViewById(R.id.img_eight);
        nine = view.findViewById(R.id.img_nine);
        rel = view.findViewById(R.id.relativeLayout1);
        // Decoded once and shared by all ten tiles.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask_2);

        // Fallback picture for tiles whose image file is absent. It is kept in a field because
        // setimage reads it.
        mask1 = BitmapFactory.decodeResource(getResources(), R.drawable.hex_image);
        zero.setMask(mask);
        one.setMask(mask);
        two.setMask(mask);
        three.setMask(mask);
        four.setMask(mask);
        five.setMask(mask);
        six.setMask(mask);
        seven.setMask(mask);
        eight.setMask(mask);
        nine.setMask(mask);


        // All ten files sit directly in the app's folder under Android/data on external storage,
        // each named after its digit word. setimage reads them through these path and File fields.
        zeroImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_zero" + ".png";
        zeroImageFile = new File(zeroImagePath);
        oneImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_one" + ".png";
        oneImageFile = new File(oneImagePath);
        twoImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_two" + ".png";
        twoImageFile = new File(twoImagePath);
        threeImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_three" + ".png";
        threeImageFile = new File(threeImagePath);
        fourImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_four" + ".png";
        fourImageFile = new File(fourImagePath);
        fiveImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_five" + ".png";
        fiveImageFile = new File(fiveImagePath);
        sixImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_six" + ".png";
        sixImageFile = new File(sixImagePath);
        sevenImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_seven" + ".png";
        sevenImageFile = new File(sevenImagePath);
        eightImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_eight" + ".png";
        eightImageFile = new File(eightImagePath);
        nineImagePath = Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName() + "/th_nine" + ".png";
        nineImageFile = new File(nineImagePath);

        // Must come after every path, File and tile field above is set, since setimage reads all
        // of them.
        setimage();


        // Tiles are matched by view id in btnClickListener1. The third tile uses img_three_new, so
        // its case there uses that id as well.
        view.findViewById(R.id.img_zero).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_one).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_two).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_three_new).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_four).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_five).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_six).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_seven).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_eight).setOnClickListener(btnClickListener1);
        view.findViewById(R.id.img_nine).setOnClickListener(btnClickListener1);
        tb1 = view.findViewById(R.id.tb1);
        tb2 = view.findViewById(R.id.tb2);
        tb3 = view.findViewById(R.id.tb3);
        tb4 = view.findViewById(R.id.tb4);
        ll = view.findViewById(R.id.ll_dots);
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        shake.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                InsertDot();
            }
        });
    }

    // Key listener for theme 2's image tiles. It appends the tapped digit to password and tmp,
    // mirrors password into mEdtxtPassword, then redraws the dots and checks the code. A view
    // whose id matches no case skips the switch and only repeats the redraw and the check.
    View.OnClickListener btnClickListener1 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.img_zero:
                    password = password + "0";
                    tmp.add("0");
                    mEdtxtPassword.setText(password);
                    break;
                case R.id.img_one:
                    tmp.add("1");
                    password = password + "1";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_two:
                    tmp.add("2");
                    password = password + "2";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_three_new:
                    tmp.add("3");
                    password = password + "3";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_four:
                    tmp.add("4");
                    password = password + "4";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_five:
                    tmp.add("5");
                    password = password + "5";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_six:
                    tmp.add("6");
                    password = password + "6";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_seven:
                    tmp.add("7");
                    password = password + "7";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_eight:
                    tmp.add("8");
                    password = password + "8";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.img_nine:
                    tmp.add("9");
                    password = password + "9";
                    mEdtxtPassword.setText(password);
                    break;


            }

            // InsertDot runs before exitActivity so the fourth dot lights on the last tap. On a
            // wrong code, exitActivity then clears the entry, and the dots go dark when the shake
            // ends.
            InsertDot();
            exitActivity();

        }
    };
    // Same behaviour as btnClickListener1, for the ImageButton keys of the other layouts matched
    // by their ib_ ids. For example, tapping 7, 0, 4 and 1 builds 7041. The fourth tap brings the
    // field to four characters, so exitActivity compares 7041 with pass.
    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.ib_zero:
                    password = password + "0";
                    tmp.add("0");
                    mEdtxtPassword.setText(password);
                    break;
                case R.id.ib_one:
                    tmp.add("1");
                    password = password + "1";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_two:
                    tmp.add("2");
                    password = password + "2";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_three:
                    tmp.add("3");
                    password = password + "3";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_four:
                    tmp.add("4");
                    password = password + "4";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_five:
                    tmp.add("5");
                    password = password + "5";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_six:
                    tmp.add("6");
                    password = password + "6";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_seven:
                    tmp.add("7");
                    password = password + "7";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_eight:
                    tmp.add("8");
                    password = password + "8";
                    mEdtxtPassword.setText(password);
                    break;

                case R.id.ib_nine:
                    tmp.add("9");
                    password = password + "9";
                    mEdtxtPassword.setText(password);
                    break;


            }
            InsertDot();
            exitActivity();

        }
    };

    // For each digit tile, decodes its saved PNG as ARGB_8888 and shows it with setImageBitmap.
    // When the file is absent, it hands the shared hex_image bitmap to setBitmap instead. This
    // runs on the main thread inside onCreate, so up to ten file decodes finish before the overlay
    // is added.
    public void setimage() {
        if (zeroImageFile.exists()) {
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps a full alpha channel at four bytes per pixel, so transparent pixels
            // in the PNG stay transparent.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(zeroImagePath, options);
            zero.setImageBitmap(newsigle);

        } else {

            // Only this fallback path calls setBitmap; a tile whose file is found goes through
            // setImageBitmap instead.
            zero.setBitmap(mask1);
        }

        if (oneImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(oneImagePath, options);
            one.setImageBitmap(newsigle);

        } else {

            one.setBitmap(mask1);

        }


        if (twoImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(twoImagePath, options);
            two.setImageBitmap(newsigle);

        } else {

            two.setBitmap(mask1);
        }


        if (threeImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(threeImagePath, options);
            three.setImageBitmap(newsigle);

        } else {

            three.setBitmap(mask1);
        }


        if (fourImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fourImagePath, options);
            four.setImageBitmap(newsigle);

        } else {

            four.setBitmap(mask1);


        }

        if (fiveImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(fiveImagePath, options);
            five.setImageBitmap(newsigle);

        } else {

            five.setBitmap(mask1);


        }

        if (sixImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sixImagePath, options);
            six.setImageBitmap(newsigle);

        } else {

            six.setBitmap(mask1);


        }

        if (sevenImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(sevenImagePath, options);
            seven.setImageBitmap(newsigle);

        } else {

            seven.setBitmap(mask1);


        }

        if (eightImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(eightImagePath, options);
            eight.setImageBitmap(newsigle);

        } else {

            eight.setBitmap(mask1);


        }

        if (nineImageFile.exists()) {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newsigle = BitmapFactory.decodeFile(nineImagePath, options);
            nine.setImageBitmap(newsigle);

        } else {

            nine.setBitmap(mask1);


        }
    }


    // Handles backspace and clear by view id for the keypad layouts, and clear only for theme 2.
    // Backspace removes one digit from password and tmp and redraws the dots, doing nothing when
    // tmp is empty. Clear empties the field, password and tmp and turns every dot off. After
    // backspace, mEdtxtPassword keeps its old text until the next digit tap rewrites it from
    // password.
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_backspace:
                if (!tmp.isEmpty()) {
                    // Drops one trailing character, so 590 becomes 59 and two dots stay lit.
                    password = password.replaceFirst(".$", "");
                    tmp.remove(tmp.size() - 1);
                    InsertDot();
                }

                break;
            case R.id.ib_clear:
                mEdtxtPassword.setText("");
                password = "";
                tmp.clear();

                InsertDot();
                break;
            // Any other view that uses this listener is ignored.
            default:
                break;

        }
    }

    // Wires the theme 1 keypad exactly as InitViewResources wires the round layout, by looking up
    // the same ids in the other layout. Both layouts therefore need the same key, dot and ll_dots
    // ids, or findViewById returns null here.
    void InitViewResources2(View view) {

        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        pass = mSharedPreference.getString("password", "123");
        mEditor = mSharedPreference.edit();
        mEdtxtPassword = view.findViewById(R.id.lock_editText1);

        mEdtxtPassword.setEnabled(false);

        ImageButton zeroButton = view.findViewById(R.id.ib_zero);
        ImageButton oneButton = view.findViewById(R.id.ib_one);
        ImageButton twoButton = view.findViewById(R.id.ib_two);
        ImageButton threeButton = view.findViewById(R.id.ib_three);
        ImageButton fourButton = view.findViewById(R.id.ib_four);
        ImageButton fiveButton = view.findViewById(R.id.ib_five);
        ImageButton sixButton = view.findViewById(R.id.ib_six);
        ImageButton sevenButton = view.findViewById(R.id.ib_seven);
        ImageButton eightButton = view.findViewById(R.id.ib_eight);
        ImageButton nineButton = view.findViewById(R.id.ib_nine);
        list.add(zeroButton);
        list.add(oneButton);
        list.add(twoButton);
        list.add(threeButton);
        list.add(fourButton);
        list.add(fiveButton);
        list.add(sixButton);
        list.add(sevenButton);
        list.add(eightButton);
        list.add(nineButton);


        imgDeletePwd = view.findViewById(R.id.ib_backspace);
        imgClearPwd = view.findViewById(R.id.ib_clear);

        imgDeletePwd.setOnClickListener(this);
        imgClearPwd.setOnClickListener(this);

        view.findViewById(R.id.ib_zero).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_one).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_two).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_three).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_four).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_five).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_six).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_seven).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_eight).setOnClickListener(btnClickListener);
        view.findViewById(R.id.ib_nine).setOnClickListener(btnClickListener);
        tb1 = view.findViewById(R.id.tb1);
        tb2 = view.findViewById(R.id.tb2);
        tb3 = view.findViewById(R.id.tb3);
        tb4 = view.findViewById(R.id.tb4);
        ll = view.findViewById(R.id.ll_dots);
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        shake.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                InsertDot();
            }
        });

    }

    private String tag = "main";

    public boolean run = true;

    private ImageView process_btn = null;

    private ImageView cancel_btn = null;

    private TextView tip_textview = null;

    VerifyLockPatternActivity mActivity1 = new VerifyLockPatternActivity();
    /**
     * 错误密码提示
     */
    public static final int VERIFY_STATUS_ERROR = 1002;

    /**
     * 初始状态
     */
    public static final int VERIFY_STATUS_READY = 1001;

    /**
     * 当前的状态,开始是初始状态
     */
    private int mCurrentStatus = VERIFY_STATUS_READY;

    /**
     * 输入密码的剩余次数
     */
    private int mLeftTimes = 10;

    /**
     * 手势密码输入区域
     */
    private LockPatternView mLockPatternView = null;
    // Dot-style pattern view that clearDotPattern wipes after a wrong dot pattern.
    private LockpatternDotView mLockPatternDotView = null;

    private static final String TAG = "VerifyLockPatternActivity";

    // Wipes the drawn pattern from the grid view so the next attempt starts from empty.
    private void clearPattern() {
        mLockPatternView.clearPattern();
    }

    private void clearDotPattern() {
        mLockPatternDotView.clearPattern();
    }

    // The start, cleared and cell-added callbacks are left empty; only the two detected callbacks
    // act.
    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    // Runs when a pattern is finished on the grid view. LockPatternUtils turns the drawn cells
    // into a sequence string, which is compared with the sequence it loads from preferences. With
    // nothing saved, passStr1 is null and no pattern matches. A match opens the home screen and
    // stops the service, which removes the overlay. A miss records the error state, lowers
    // mLeftTimes, shows a message and clears the grid.
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {

        String passStr = LockPatternUtils.convertToSequence(pattern);
        String passStr1 = LockPatternUtils.loadFromPreferences(this);
        if (passStr1 != null && passStr1.equals(passStr)) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            stopSelf();
        } else {
            mCurrentStatus = VERIFY_STATUS_ERROR;
            mLeftTimes--;

            tip_textview.setText("Wrong Pattern!!!!");
            clearPattern();
        }

    }

    @Override
    public void onPatternCellAdded1(List<LockpatternDotView.Cell> pattern) {

    }

    // Same check for the dot-style view. It uses convertToSequence1 for that view's cell type and
    // compares with the same saved sequence. A miss lowers mLeftTimes and clears the dots without
    // showing a message.
    @Override
    public void onPatternDetected1(List<LockpatternDotView.Cell> pattern) {

        Log.d("TAG", "onPatternDetected:" + pattern);
        String passStr = LockPatternUtils.convertToSequence1(pattern);
        String passStr1 = LockPatternUtils.loadFromPreferences(this);

        if (passStr1 != null && passStr1.equals(passStr)) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            stopSelf();
        } else {
            mCurrentStatus = VERIFY_STATUS_ERROR;
            mLeftTimes--;

            clearDotPattern();
        }

    }

    // Returns null, so clients cannot bind; the service works only when started.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
