/*
 * Presents the app's settings screen: four toggles saved to the default SharedPreferences, and
 * rows that open other screens. onCreate reads the stored values, binds the views, sets the
 * toggles to match and then wires the click handlers. Each toggle handler flips a cached field and
 * commits the new value in the same step. Switching home lock on starts HomeLockService and shows
 * a dialog that leads to the system password screen. Switching it off restarts MyAppLockService
 * and refreshes the shared locked-app list. The change-passcode row picks one of eight lock
 * screens from the stored lock_theme and raises a static flag before opening it.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.AppDBHelper;
import applock.suport.act.MyAppLockService;

import com.google.android.gms.ads.InterstitialAd;

import photostudio.photoart.PhotoDisplayActivity;
import photostudio.photoart.media.MediaGalleryController;

import utils.ThemeModel;

public class Setting extends Activity {
    /**
     * Public static, so other screens can read it. It is set to true just before any lock screen
     * is opened from the change-passcode row, and this class never resets it.
     */
    public static boolean startedPasscodeChange = false;
    TextView Cpass;
    /**
     * Holds the raw snapshotss preference, stored inverted: 0 shows the toggle on and any other
     * value shows it off. It defaults to 1, so the toggle starts off when nothing is stored.
     */
    int snapshot;
    TextView txtsnapP;
    ImageView bach_se;
    TextView textView1;
    ToggleButton tbsnapPt;
    boolean tbHomeLock_check;
    ToggleButton invisiblePatt;
    boolean invisiblePatter;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    TextView HomeLock, UserPT,NewApp;
    ToggleButton tbHomeLock,tbnewApp;
    TextView txtCB;
    TextView txtDB;
    LinearLayout lncb,lnsnap;
    LinearLayout lndb, lncp, lnhl, lnSp,lnnewApp;
    /**
     * Cached copies of the toggle states. The click handlers branch on these rather than on the
     * buttons, so each must stay equal to its stored preference.
     */
    boolean tbsnapPt_check,newapp;
    SharedPreferences myPrefs2;
    /**
     * The initial 2 is overwritten in onCreate by the lock_theme preference, which defaults to 0.
     */
    int theme_no = 2;
    private InterstitialAd mInterstitialAdMob;
    private Intent it;

    @Override
    public void onBackPressed() {

        // super.onBackPressed() already finishes this activity. The explicit start then sends the
        // user to WhatsAppFakeMainActivity, and the back icon reuses this same path.
        super.onBackPressed();
        startActivity(new Intent(Setting.this, WhatsAppFakeMainActivity.class));
        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // One editor is shared by every handler. Each change is committed synchronously right
        // after it is put, so a later finish() cannot lose it.
        edit = prefs.edit();
        snapshot = prefs.getInt("snapshotss", 1);
        newapp = prefs.getBoolean("newapp",false);
        tbHomeLock_check=prefs.getBoolean("tbHomeLock_check",false);
        invisiblePatter=prefs.getBoolean("invisiblePattern",false);

        // Must run before any setChecked or setTypeface call, because the view fields stay null
        // until they are bound.
        bindViews();
        // Applies the inverted mapping, where a stored 0 means the toggle is on. For example,
        // snapshotss = 1 gives tbsnapPt_check = false and an unchecked button.
        if (snapshot==0) {
            tbsnapPt_check=true;
        } else {
            tbsnapPt_check=false;
        }


        tbsnapPt.setChecked(tbsnapPt_check);
        tbnewApp.setChecked(newapp);
        tbHomeLock.setChecked(tbHomeLock_check);
        invisiblePatt.setChecked(invisiblePatter);
        // Loads gallery albums through MediaGalleryController for its side effect only; this class
        // reads nothing back from it.
        loadMedia();
        invisiblePatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the cached value, not the button's checked state. The ToggleButton has
                // already toggled itself, so the two agree only as long as the cache matched the
                // button before the click.
                if (invisiblePatter) {
                    edit.putBoolean("invisiblePattern",false);
                    edit.commit();
                    invisiblePatter=false;
                } else {
                    edit.putBoolean("invisiblePattern",true);
                    edit.commit();
                    invisiblePatter=true;
                }
            }
        });
        tbnewApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same flip-and-commit pattern for the newapp preference.
                if (newapp) {
                    edit.putBoolean("newapp",false);
                    edit.commit();
                    newapp=false;
                } else {
                    edit.putBoolean("newapp",true);
                    edit.commit();
                    newapp=true;
                }
            }
        });

        tbHomeLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off: MyAppLockService is started and HomeLockService is stopped.
                // ThemeModel.locked_list1 is then reloaded with the apps AppDBHelper reports with
                // state true, and MyAppLockService.reloadAtLauncher is raised before the flag is
                // stored as false.
                if (tbHomeLock_check) {

                    startService(new Intent(Setting.this,
                            MyAppLockService.class));

                    stopService(new Intent(Setting.this, HomeLockService.class));
                    ThemeModel.locked_list1=new AppDBHelper(getApplicationContext()).getApsHasStateTrue();
                    MyAppLockService.reloadAtLauncher = true;
                    edit.putBoolean("tbHomeLock_check",false);
                    edit.commit();
                    tbHomeLock_check=false;


                } else {


                    // Turning on: HomeLockService is started, the flag is stored as true and
                    // CkeckHomeLock is reset to 0. The dialog offering the system password screen
                    // is shown last.
                    startService(new Intent(Setting.this, HomeLockService.class));
                    edit.putBoolean("tbHomeLock_check",true);
                    edit.commit();
                    tbHomeLock_check=true;
                    edit.putInt("CkeckHomeLock", 0);
                    edit.commit();

                    showPermissionDialog();


                }
            }
        });


        tbsnapPt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the opposite of the current value: 0 becomes 1 (toggle off) and any other
                // value becomes 0 (toggle on). For example, a stored 5 becomes 0.
                if (snapshot == 0) {

                    edit.putInt("snapshotss", 1);
                    edit.commit();
                    snapshot=1;
                } else {
                    edit.putInt("snapshotss", 0);
                    edit.commit();
                    snapshot=0;
                }


            }
        });


        // Read only once here, so a lock_theme change made while this screen stays open is not
        // seen until the activity is created again.
        theme_no = prefs.getInt("lock_theme", 0);


        // Opens PhotoDisplayActivity and closes settings; the lndb row does the same for
        // DefaultBackground1.
        lncb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Setting.this, PhotoDisplayActivity.class));
                finish();
            }
        });

        lndb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Setting.this, DefaultBackground1.class));
                finish();
            }
        });
        bach_se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lncp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dispatches on theme_no 0 to 7, one lock screen each; any other value makes the
                // click do nothing. Every branch sends the same extras: isAnswered and doOpenAct
                // false, isfromchange_pass true, plus sound, vibration and hide flags read from
                // sound_chap (default true), vib_chap and hide_chap (both default false). For
                // example, lock_theme = 3 opens Heart_Activity.
                if (theme_no == 0) {
                    startedPasscodeChange = true;

                    it = new Intent(
                            getApplicationContext(),

                            LockActivity_Round.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);



                    edit.commit();
                    startActivity(it);

                    finish();

                }
                // These if blocks are not chained with else, and finish() does not end the
                // handler. Only one block can match, because theme_no does not change inside the
                // handler.
                if (theme_no == 1) {
                    startedPasscodeChange = true;
                    it = new Intent(getApplicationContext(),

                            LockActivity_WithoutRound.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);

                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);

                    startActivity(it);
                    finish();

                }
                if (theme_no == 2) {
                    startedPasscodeChange = true;

                    it = new Intent(
                            getApplicationContext(),

                             New_Face_Theme_Activity.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);
                    finish();

                }
                if (theme_no == 3) {
                    startedPasscodeChange = true;

                    it = new Intent(getApplicationContext(), Heart_Activity.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);

                    finish();
                }
                if (theme_no == 4) {
                    startedPasscodeChange = true;

                    it = new Intent(getApplicationContext(), Round_Round_Activity.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);

                    finish();
                }
                if (theme_no == 5) {
                    startedPasscodeChange = true;

                    it = new Intent(getApplicationContext(),

                    Them6.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);
                    finish();

                }
                if (theme_no == 6) {
                    startedPasscodeChange = true;

                    it = new Intent(getApplicationContext(),

                            Theme7.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);
                    finish();

                }

                if (theme_no == 7) {
                    startedPasscodeChange = true;

                    it = new Intent(        getApplicationContext(),

                            Theme8.class
                    );
                    it.putExtra("isAnswered", false);
                    it.putExtra("doOpenAct", false);
                    it.putExtra("s_flag", prefs.getBoolean("sound_chap", true));
                    it.putExtra("vib_flag", prefs.getBoolean("vib_chap", false));
                    it.putExtra("hide_flag", prefs.getBoolean("hide_chap", false));
                    it.putExtra("isfromchange_pass",true);
                    startActivity(it);
                    finish();

                }

            }
        });

        // The row's handler is empty, so home lock changes only through its toggle.
        lnhl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // Settings is not finished here, so it stays in the back stack beneath SnapGallary.
        lnsnap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SnapGallary.class));



            }
        });


        // Loads the font from assets each time onCreate runs and applies it to the eight labels
        // bound earlier.
        Typeface typeFace= Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");

        txtCB.setTypeface(typeFace);
        txtDB.setTypeface(typeFace);
        Cpass.setTypeface(typeFace);
        HomeLock.setTypeface(typeFace);
        UserPT.setTypeface(typeFace);
        NewApp.setTypeface(typeFace);
        textView1.setTypeface(typeFace);
        txtsnapP.setTypeface(typeFace);


    }

    /**
     * Looks up each widget from activity_setting by id and stores it in the fields onCreate uses.
     * It must be called after setContentView.
     */
    public void bindViews() {
        txtCB = findViewById(R.id.txtCB);
        txtDB = findViewById(R.id.txtDB);
        Cpass = findViewById(R.id.Cpass);
        HomeLock = findViewById(R.id.HomeLock);
        UserPT=findViewById(R.id.UserPT1);
        NewApp=findViewById(R.id.NewApp);
        textView1=findViewById(R.id.textView1);
        txtsnapP=findViewById(R.id.txtsnapP);
        lncb = findViewById(R.id.lncb);
        lndb = findViewById(R.id.lndb);
        lncp = findViewById(R.id.lncp);
        lnhl = findViewById(R.id.lnhl);
        lnSp = findViewById(R.id.lnSp);
        lnnewApp=findViewById(R.id.lnnewApp);
        lnsnap=findViewById(R.id.lnsnap);
        tbnewApp=findViewById(R.id.tbnewApp);
        tbHomeLock = findViewById(R.id.tbHomeLock);
        tbsnapPt = findViewById(R.id.tbsnapPt);
        invisiblePatt = findViewById(R.id.invisiblePatt);
        bach_se = findViewById(R.id.bach_se);
    }

    /**
     * Builds a new MediaGalleryController on each call and asks it to load photo albums with the
     * base context; the controller is not kept.
     */
    void loadMedia() {
        MediaGalleryController mediaGalleryController = new MediaGalleryController();
        mediaGalleryController.loadGalleryPhotosAlbums(getBaseContext());
    }


    /**
     * Shows a fullscreen translucent dialog inflated from edt_custome_dilog. Its buttons are
     * looked up on the inflated view, not on the activity. button3 only dismisses the dialog;
     * button1 opens the system screen for setting a new device password and then dismisses.
     */
    public void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.edt_custome_dilog, null);
        dialog.setContentView(view);
        dialog.show();

        View btnClose = view.findViewById(R.id.button3);


        View btnSetPassword = view.findViewById(R.id.button1);


        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnSetPassword.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent();
                myIntent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                startActivity(myIntent);


                    dialog.dismiss();




            }
        });
    }
}
