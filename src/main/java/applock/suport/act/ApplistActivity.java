/*
 * Shows the launcher-visible apps whose activity flags lack the FLAG_SYSTEM bit, leaving out this
 * app and adding the package installer, as a list where each app can be marked for locking.
 * onCreate checks usage-access permission on Lollipop and later and may offer a dialog that opens
 * its settings. It then starts MyTask, which builds main_list and data on a background thread,
 * records each package in AppDBHelper with state 0, and hands both lists to MyAppAdapter. Pausing
 * with any row selected starts MyAppLockService, and going back always opens
 * WhatsAppFakeMainActivity.
 */
package applock.suport.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import zennerio.myphotoapplock.R;
import zennerio.myphotoapplock.WhatsAppFakeMainActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplistActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener,View.OnClickListener {
	/**
	 * Filled by InstalledApps on the task's background thread and read by the adapter and onPause;
	 * it stays null until the task runs, and onPause's catch absorbs the resulting exception.
	 */
	ArrayList<Pinfo> main_list;
	String tag = "main";

	boolean granted;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	/**
	 * Static so the adapter can set it to true when a row is unchecked; onResume sets it back to
	 * false.
	 */
	static boolean removeCheck;
	AppDBHelper db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applist_activity);
		db = new AppDBHelper(ApplistActivity.this);
		findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});


	prefs = PreferenceManager.getDefaultSharedPreferences(ApplistActivity.this);
	edit = prefs.edit();
		((TextView)findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf"));
// The theme is read here, with a default of 0, but nothing shown in this class reads theme_no.
theme_no = prefs.getInt("lock_theme", 0);
                    // Below Lollipop the check is skipped, so granted stays false and no dialog
                    // appears.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        AppOpsManager appOps = (AppOpsManager) ApplistActivity.this
            .getSystemService(Context.APP_OPS_SERVICE);

       
        // checkOpNoThrow returns a mode instead of throwing, and any mode other than MODE_ALLOWED,
        // including MODE_DEFAULT, counts as not granted.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), ApplistActivity.this.getPackageName());
if(mode==AppOpsManager.MODE_ALLOWED){
	granted=true;
}else{
	granted=false;
}
        if (!granted) {
           showPermissionDialog();
        }
    }
	// The task starts even when the permission dialog is open, so the list loads behind it.
	new MyTask().execute();
		
	}

	MyAppAdapter adapter;
	/**
	 * Queries every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER. An app with two
	 * launcher activities is added twice, and its package is inserted twice.
	 */
	public void InstalledApps()

	{

		try{

			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = ApplistActivity.this.getPackageManager()
				.queryIntentActivities(mainIntent, 0);
		main_list = new ArrayList<Pinfo>();

		 data = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			ResolveInfo info = list.get(i);
			if ((info.activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

				String app_name = info.activityInfo.loadLabel(
						ApplistActivity.this.getPackageManager()).toString();

				if (!info.activityInfo.packageName
						.equalsIgnoreCase(getPackageName())) {
					String packName = info.activityInfo.packageName;
					//app icon
					Drawable img =info.loadIcon(ApplistActivity.this.getPackageManager());
					String str = "android.resource://" + packName + "/" +info.activityInfo.icon;
					data.add(str);
					main_list.add(new Pinfo(app_name, packName, img));
					// Every load writes each listed package with state 0.
					db.insertApp(packName,0);
				}
			}
			}
		   }catch (Exception e)
		{
		}
		// The installer entry is added even when main_list was filled only partly, because the
		// first catch swallows any failure. If the package is absent, the list is left unchanged.
		try {
			ApplicationInfo info1 = getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
			
			main_list.add(new Pinfo(info1.loadLabel(getPackageManager()).toString(), info1.packageName, info1.loadIcon(getPackageManager())));
			db.insertApp(info1.packageName,0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	
	}
	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground does not. Building a
	 * new adapter on each run also republishes MyAppLockService.locked_list from the database.
	 */
	class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pd;
		@SuppressLint("InflateParams")
		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(ApplistActivity.this);
			View view = getLayoutInflater().inflate(R.layout.progress_dialog, null);
			ProgressBarCircularIndeterminate pcd = view.findViewById(R.id.progressBarCircularIndetermininate);
			pcd.setBackgroundColor(getResources().getColor(R.color.black));
			// show() comes before setContentView, so the dialog's window exists when its content
			// is replaced with the inflated view.
			pd.show();
			pd.setContentView(view);
			pd.setCancelable(true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			InstalledApps();
			 
			return null;
		}

		@Override
		protected void onPostExecute(String temp) {
			// Exceptions are swallowed, so a failure here can leave the progress dialog dismissed
			// and the list empty.
			try {
				pd.dismiss();
				ListView lv = findViewById(R.id.listView1);
				
				adapter = new MyAppAdapter(ApplistActivity.this,
						main_list, data);

				lv.setAdapter(adapter);
			} catch (Exception e) {
			}

		}
	}

	ArrayList<String> data;
	/**
	 * Opens a full-screen translucent dialog in which button3 only closes it. button1 opens the
	 * usage-access settings with request code 7 and FLAG_ACTIVITY_NO_HISTORY, so the settings
	 * screen does not stay in the back stack, then closes the dialog.
	 */
	public void showPermissionDialog() {
		 // custom dialog
		final Dialog dialog = new Dialog(ApplistActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = (LayoutInflater)ApplistActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View dialogView = inflater.inflate(R.layout.edt_custome_dialog_applist, null);
		dialog.setContentView(dialogView);
		dialog.show();
		dialogView.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		
		dialogView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    startActivityForResult(intent,7);
				dialog.dismiss();
				
			}
		});
		
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
	@Override
	protected void onResume() {
		Log.d("asd", "ONRESUME");
		removeCheck = false;
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// The superclass call finishes this activity, and the fake main screen is then started in
		// its place.
		super.onBackPressed();

		
	
		
			startActivity(new Intent(ApplistActivity.this, WhatsAppFakeMainActivity.class));
			finish();
		
		
	}
	int theme_no;
	/**
	 * Starts the service if at least one Pinfo is selected. Starting it again only delivers
	 * another onStartCommand, and no call here stops a running service when nothing is selected.
	 */
	@Override
	protected void onPause() {
		Log.d(tag, "starting lock service...");
		try { 
			boolean selected_apps = false;

			for(Pinfo pi:main_list){
				if(pi.isSelected==true){
					selected_apps = true;
				}
			}

			if (selected_apps) {
                  startService(new Intent(ApplistActivity.this, MyAppLockService.class));
			}
			
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	public void onClick(View v) {
	}
}
