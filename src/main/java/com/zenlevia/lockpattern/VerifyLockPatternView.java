/*
 * Builds and drives the pattern-check screen for four lock activities. Each constructor takes one
 * activity type, makes its window full screen, inflates either the grid layout or the black-dot
 * layout, and registers that activity as the pattern listener. It then hides the set-up controls
 * and loads a background image from the app's external data folder. Each updateView variant acts
 * only on the activity field set by one constructor, so a caller must use the variant that matches
 * the constructor it called. The variants show a tip, clear the drawn pattern and count wrong
 * attempts. The snapshotss preference, read once into snap, decides whether enough misses hand
 * over to CameraView.
 */
package com.zenlevia.lockpattern;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennerio.myphotoapplock.CameraView;
import zennerio.myphotoapplock.ForgateAndResetPassword;
import zennerio.myphotoapplock.HomeLockService;
import zennerio.myphotoapplock.LockPatternDot;
import zennerio.myphotoapplock.LockPatternVerify;
import zennerio.myphotoapplock.R;
import zennerio.myphotoapplock.VerifyLockPatternDot;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class VerifyLockPatternView {

	private ImageView Reset = null;
	private ImageView Retry = null;
	/**
	 * Count of wrong patterns for this instance, shared by all four updateView variants. It rises
	 * by one per miss and goes back to 0 only when the camera branch fires.
	 */
	int failedAttempts = 0;
	private ImageView cancle = null;
	private ImageView done = null;
	private ImageView gallery = null;

	/**
	 * Exactly one of these four activity fields is set, by the constructor that takes that type;
	 * the other three stay null.
	 */
	private VerifyLockPatternActivity mActivity = null;
	private LockPatternVerify mPatternActivity = null;
	private VerifyLockPatternDot mDotPatternActivity = null;
	private LockPatternDot  mDotActivity=null;
	/**
	 * mLockPatternView is set by the two constructors that inflate activity_set_lockpattern,
	 * mLockPatternDotView by the two black-dot ones.
	 */
	private LockPatternView mLockPatternView = null;
	private LockpatternDotView mLockPatternDotView =null;
	private ImageView next = null;

	private TextView tip_textview = null;
 SharedPreferences prefs;
 SharedPreferences.Editor edit;
 /**
  * Cached copy of the snapshotss preference. A missing key gives 1, which takes the plain
  * wrong-pattern path, so the camera branch needs the key stored as 0.
  */
 int snap;

   ImageView forgotpass;
	public VerifyLockPatternView(VerifyLockPatternActivity activity) {

		mActivity = activity;		
  
   prefs =PreferenceManager. getDefaultSharedPreferences(mActivity);
		
		edit = prefs.edit();
		 snap=prefs.getInt("snapshotss",1);

		// Window features must be requested before setContentView or Android throws, so this call
		// has to stay ahead of the layout call.
		mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        mActivity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mActivity.setContentView(R.layout.activity_set_lockpattern);

		mLockPatternView = mActivity
				.findViewById(R.id.lock_pattern_view);
		// The activity itself receives the drawn-pattern callbacks; this class only renders the
		// outcome it is handed.
		mLockPatternView.setOnPatternListener(mActivity);
		forgotpass= mActivity.findViewById(R.id.forgotpass);
		forgotpass.setVisibility(View.VISIBLE);
		forgotpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(mActivity, ForgateAndResetPassword.class);
				// This constructor sends "1" and the VerifyLockPatternDot constructor sends "2",
				// so the reset screen can tell the two callers apart.
				i.putExtra("pattern_1", "1");
				mActivity.startActivity(i);
				// Finishing removes the lock screen from the back stack, so leaving the reset
				// screen does not return to it.
				mActivity.finish();

			}
		});
		// The layout also carries set-up controls (done, cancel, reset, gallery, next) that play
		// no part in verifying, so each one is hidden.
		done = mActivity.findViewById(R.id.process_btn);
		done.setVisibility(View.GONE);
		cancle = mActivity.findViewById(R.id.cancel_btn);
		cancle.setVisibility(View.GONE);
		tip_textview = mActivity.findViewById(R.id.tip_textview);
		ln=mActivity.findViewById(R.id.rl);
		Reset=mActivity.findViewById(R.id.reset);
		gallery=mActivity.findViewById(R.id.gallery);
		Reset.setVisibility(View.GONE);
		gallery.setVisibility(View.GONE);
		next=mActivity.findViewById(R.id.next);
		next.setVisibility(View.GONE);
		// Resolves to <external storage>/Android/data/<package>/Background/lock8_bg.jpg. The grid
		// screens use lock8_bg.jpg and the dot screens use lock9_bg.jpg.
		File imgFile11 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ mActivity.getPackageName() + "/Background/" + ("lock8_bg.jpg"));
		// decodeFile returns null when the file is absent or cannot be decoded, and the drawable
		// is then built without a bitmap.
		android.graphics.drawable.Drawable d1 = new BitmapDrawable(BitmapFactory.decodeFile(imgFile11.toString()));

		ln.setBackgroundDrawable(d1);

	}
    /**
     * Dot-style setup for LockPatternDot with no forgot-password link. It inflates the black-dot
     * layout, shows the current time and date, and wires mLockPatternDotView, so pair it with
     * updateView3.
     */
    public VerifyLockPatternView(LockPatternDot activity) {

        mDotActivity = activity;
        prefs =PreferenceManager. getDefaultSharedPreferences(mDotActivity);

        edit = prefs.edit();
        snap=prefs.getInt("snapshotss",1);
        mDotActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        mDotActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDotActivity.setContentView(R.layout.activity_pattern_lock_with_black_dot);

        mLockPatternDotView = mDotActivity
                .findViewById(R.id.lock_pattern_view);
        // One asset font is applied to the clock, the date and the tip texts.
        Typeface font = Typeface.createFromAsset(mDotActivity.getAssets(),"fonts/AvenirLTStd-Medium.otf");
        mTextTime=mDotActivity. findViewById(R.id. rnd_theme_txt_time);
        mTextTime_AM_PM=mDotActivity. findViewById(R.id. rnd_theme_txt_AM_PM);
        mTextDate=mDotActivity. findViewById(R.id. rnd_theme_txt_date);
        mTextTime.setTypeface(font);
        mTextDate.setTypeface(font);
        mTextTime_AM_PM.setTypeface(font);

        // The formatter uses the device locale, so day and month names follow the user's language.
        mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd",Locale.getDefault()).format(Calendar.getInstance().getTime()));
        Calendar c = Calendar.getInstance();
        // hh gives a 12-hour clock, so 14:05 shows as 02:05 with PM in the separate AM/PM field.
        // This class writes these texts once, at construction.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm");
        SimpleDateFormat df1 = new SimpleDateFormat("aa");
        String formattedDate = df.format(c.getTime());
        // toUpperCase keeps the marker uppercase whatever case the locale uses for it.
        String formattedDate1 = df1.format(c.getTime()).toUpperCase();
        mTextTime.setText(formattedDate);
        mTextTime_AM_PM.setText(formattedDate1);
        tip_textview = mDotActivity.findViewById(R.id.tip_textview);
        tip_textview.setTypeface(font);

        mLockPatternDotView.setOnPatternListener(mDotActivity);

        done = mDotActivity.findViewById(R.id.process_btn);
        done.setVisibility(View.GONE);
        cancle = mDotActivity.findViewById(R.id.cancel_btn);
        cancle.setVisibility(View.GONE);

        ln=mDotActivity.findViewById(R.id.rl);

        Reset=mDotActivity.findViewById(R.id.reset);
        gallery=mDotActivity.findViewById(R.id.gallery);
        Reset.setVisibility(View.GONE);
        gallery.setVisibility(View.GONE);
        next=mDotActivity.findViewById(R.id.next);
        next.setVisibility(View.GONE);

        File imgFile11 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + mDotActivity.getPackageName() + "/Background/" + ("lock9_bg.jpg"));
        android.graphics.drawable.Drawable d1 = new BitmapDrawable(BitmapFactory.decodeFile(imgFile11.toString()));

        ln.setBackgroundDrawable(d1);

    }


	
	/**
	 * Grid-style setup for LockPatternVerify, like the first constructor but with no
	 * forgot-password link; pair it with updateView1.
	 */
	public VerifyLockPatternView(LockPatternVerify activity) {

		mPatternActivity = activity;		
  
   prefs =PreferenceManager. getDefaultSharedPreferences(mPatternActivity);
		
		edit = prefs.edit();
		 snap=prefs.getInt("snapshotss",1);

		mPatternActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        mPatternActivity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mPatternActivity.setContentView(R.layout.activity_set_lockpattern);

		mLockPatternView = mPatternActivity
				.findViewById(R.id.lock_pattern_view);
		mLockPatternView.setOnPatternListener(mPatternActivity);

		done = mPatternActivity.findViewById(R.id.process_btn);
		done.setVisibility(View.GONE);
		cancle = mPatternActivity.findViewById(R.id.cancel_btn);
		cancle.setVisibility(View.GONE);
		tip_textview = mPatternActivity.findViewById(R.id.tip_textview);

		Reset=mPatternActivity.findViewById(R.id.reset);
		next=mPatternActivity.findViewById(R.id.next);
		next.setVisibility(View.GONE);
		gallery=mPatternActivity.findViewById(R.id.gallery);
		Reset.setVisibility(View.GONE);
		gallery.setVisibility(View.GONE);
		File imgFile11 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ mPatternActivity.getPackageName() + "/Background/" + ("lock8_bg.jpg"));
		android.graphics.drawable.Drawable d1 = new BitmapDrawable(BitmapFactory.decodeFile(imgFile11.toString()));

		ln=mPatternActivity.findViewById(R.id.rl);
		ln.setBackgroundDrawable(d1);

	}
	/**
	 * Dot-style counterpart of the first constructor: its forgot-password link sends "2" and its
	 * clock and date are set up as in the LockPatternDot constructor. Pair it with updateView2.
	 */
	public VerifyLockPatternView(VerifyLockPatternDot activity) {

		mDotPatternActivity = activity;
  prefs =PreferenceManager. getDefaultSharedPreferences(mDotPatternActivity);
		
		edit = prefs.edit();
		 snap=prefs.getInt("snapshotss",1);
		mDotPatternActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        mDotPatternActivity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mDotPatternActivity.setContentView(R.layout.activity_pattern_lock_with_black_dot);

        forgotpass= mDotPatternActivity.findViewById(R.id.forgotpass);
        forgotpass.setVisibility(View.VISIBLE);
        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mDotPatternActivity, ForgateAndResetPassword.class);
                i.putExtra("pattern_1", "2");
                mDotPatternActivity.startActivity(i);
                mDotPatternActivity.finish();

            }
        });

		Typeface font = Typeface.createFromAsset(mDotPatternActivity.getAssets(),"fonts/AvenirLTStd-Medium.otf");
		mTextTime=mDotPatternActivity. findViewById(R.id. rnd_theme_txt_time);
        mTextTime_AM_PM=mDotPatternActivity. findViewById(R.id. rnd_theme_txt_AM_PM);
        mTextDate=mDotPatternActivity. findViewById(R.id. rnd_theme_txt_date);
        mTextTime.setTypeface(font);
        mTextDate.setTypeface(font);
        mTextTime_AM_PM.setTypeface(font);

        mTextDate.setText(new SimpleDateFormat("EEE, MMMM dd",Locale.getDefault()).format(Calendar.getInstance().getTime()));
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("hh:mm");
        SimpleDateFormat df1 = new SimpleDateFormat("aa");
        String formattedDate = df.format(c.getTime());
        String formattedDate1 = df1.format(c.getTime()).toUpperCase();
        mTextTime.setText(formattedDate);
        mTextTime_AM_PM.setText(formattedDate1);
        tip_textview = mDotPatternActivity. findViewById(R.id.tip_textview);
        tip_textview.setTypeface(font);
		mLockPatternDotView = mDotPatternActivity
				.findViewById(R.id.lock_pattern_view);
		mLockPatternDotView.setOnPatternListener(mDotPatternActivity);

		done = mDotPatternActivity.findViewById(R.id.process_btn);
		done.setVisibility(View.GONE);
		cancle = mDotPatternActivity.findViewById(R.id.cancel_btn);
		cancle.setVisibility(View.GONE);
		  
		ln=mDotPatternActivity.findViewById(R.id.rl);
		Reset=mDotPatternActivity.findViewById(R.id.reset);
		gallery=mDotPatternActivity.findViewById(R.id.gallery);
		Reset.setVisibility(View.GONE);
		gallery.setVisibility(View.GONE);
		next=mDotPatternActivity.findViewById(R.id.next);
		next.setVisibility(View.GONE);
		
		
		File imgFile11 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ mDotPatternActivity. getPackageName() + "/Background/" + ("lock9_bg.jpg"));
		android.graphics.drawable.Drawable d1 = new BitmapDrawable(BitmapFactory.decodeFile(imgFile11.toString()));
		
		ln.setBackgroundDrawable(d1);

	}
	/**
	 * viewState VERIFY_STATUS_READY shows the confirm prompt. VERIFY_STATUS_ERROR handles a wrong
	 * pattern. Any other value leaves the screen unchanged.
	 */
	public void updateView(int viewState, int type) {
		

		switch (viewState) {
		case HomeLockService.VERIFY_STATUS_READY:
			// The ready state only changes the tip; the drawn pattern and failedAttempts are left
			// as they are.
			tip_textview.setText("Conform Pattern !!!");

			break;
		case HomeLockService.VERIFY_STATUS_ERROR:


	// with snapshots enabled, the camera opens after three wrong attempts
	if(snap==0){
    // Worked case with snap 0: misses one to three take the else branch and raise failedAttempts
    // to 3. The fourth miss finds 3 >= 3, resets the count to 0, starts CameraView with request
    // code 999 and finishes the activity without clearing the grid.
    if (failedAttempts >=3) {
					failedAttempts = 0;                    // current failed attempt count set 0
					mActivity.startActivityForResult(new Intent(mActivity, CameraView.class), 999);
					mActivity.finish();
					tip_textview.setText("Wromg Pattern!!!");

	}
	else
		{
					tip_textview.setText("Wromg Pattern!!!");
					// Clearing removes the wrong pattern from the grid before the next try.
					clearPattern();
					failedAttempts = failedAttempts+1;              //current failed attempt count



	}
}else {
		// When snap is anything other than 0 the count still grows, but no threshold is checked,
		// so each miss only shows the tip and resets the grid.
		tip_textview.setText("Wromg Pattern!!!");
		clearPattern();
		failedAttempts = failedAttempts+1;              //current failed attempt count
	}

			break;
		}

	}
	
	/**
	 * Wrong-pattern handling for LockPatternVerify through mPatternActivity and the grid's
	 * clearPattern. Unlike updateView it has no ready case, and in the camera branch it sets the
	 * tip before finishing.
	 */
	public void updateView1(int viewState, int type) {
		 

		switch (viewState) {
		 
		case HomeLockService.VERIFY_STATUS_ERROR:


	// with snapshots enabled, the camera opens after three wrong attempts
	if(snap==0){
    // Same threshold as updateView: with snap 0, the fourth counted miss hands over to CameraView.
    if (failedAttempts >=3) {
					failedAttempts = 0;                    // current failed attempt count set 0
					mPatternActivity.startActivityForResult(new Intent(mPatternActivity, CameraView.class), 999);
					tip_textview.setText("Wromg Pattern!!!");
					mPatternActivity.finish();

	}
	else
		{

					tip_textview.setText("Wromg Pattern!!!");
					clearPattern();
					failedAttempts = failedAttempts+1;              //current failed attempt count



	}
}else {
		tip_textview.setText("Wromg Pattern!!!");
		clearPattern();
		failedAttempts = failedAttempts+1;              //current failed attempt count
	}
			break;
		}

	}
	
	/**
	 * Wrong-pattern handling for VerifyLockPatternDot. The dot grid lives in mLockPatternDotView, so
	 * it clears through clearDotPattern.
	 */
	public void updateView2(int viewState, int type) {
		

		switch (viewState) {
		 
		case HomeLockService.VERIFY_STATUS_ERROR:


	// with snapshots enabled, the camera opens after three wrong attempts
	if(snap==0){
    // Same threshold as the grid variants, but here the activity is mDotPatternActivity.
    if (failedAttempts >=3) {
					failedAttempts = 0;                    // current failed attempt count set 0
					mDotPatternActivity.startActivityForResult(new Intent(mDotPatternActivity, CameraView.class), 999);
					mDotPatternActivity.finish();
					tip_textview.setText("Wromg Pattern!!!");

	}
	else
		{

					tip_textview.setText("Wromg Pattern!!!");
					// The dot screens hold their grid in mLockPatternDotView, so clearPattern
					// would reach a null field here.
					clearDotPattern();
					failedAttempts = failedAttempts+1;              //current failed attempt count



	}
}else {
		tip_textview.setText("Wromg Pattern!!!");
		clearDotPattern();
		failedAttempts = failedAttempts+1;              //current failed attempt count
	}

			break;
		}

	}
    /**
     * Wrong-pattern handling for LockPatternDot through mDotActivity and the dot grid, with the
     * same count and camera threshold as the other variants.
     */
    public void updateView3(int viewState, int type) {
        

        switch (viewState) {
        case HomeLockService.VERIFY_STATUS_ERROR:

        	// with snapshots enabled, the camera opens after three wrong attempts
        	if(snap==0){
            if (failedAttempts >=3) {
        		failedAttempts = 0;                    // current failed attempt count set 0
        		mDotActivity.startActivityForResult(new Intent(mDotActivity,CameraView.class), 999);
        		tip_textview.setText("Wromg Pattern!!!");
        		mDotActivity.finish();

        }
        else
        {
        	
        			tip_textview.setText("Wromg Pattern!!!");
        			clearDotPattern();
        			failedAttempts = failedAttempts+1;              //current failed attempt count
        			
        			
        			
        }
    }else {
    			tip_textview.setText("Wromg Pattern!!!");
    			clearDotPattern();
    			failedAttempts = failedAttempts+1;              //current failed attempt count
    		}

            break;
        }

    }
   
	/**
	 * Works only after a grid constructor, because only those set mLockPatternView; updateView and
	 * updateView1 rely on this.
	 */
	private void clearPattern() {

		mLockPatternView.clearPattern();

	}
	
	/**
	 * Only the two dot constructors set mLockPatternDotView.
	 */
	private void clearDotPattern() {

		mLockPatternDotView.clearPattern();

	}

	     /**
	      * Clock and date labels, filled only by the two black-dot constructors.
	      */
	     TextView mTextTime;
	    TextView mTextTime_AM_PM;
	    TextView mTextDate ;
		   /**
		    * Root view of the inflated layout; every constructor sets its background to the
		    * decoded image.
		    */
		   private LinearLayout ln ;
}
