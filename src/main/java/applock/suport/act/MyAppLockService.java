/*
 * Runs a background thread that finds the package in front every 100 ms and, when it appears in
 * the static locked_list, starts one of ten lock screens chosen by theme_no. The list is published
 * by MyAppAdapter and reloaded here when a launcher-like package comes to the front while
 * reloadAtLauncher is set. That flag is set whenever a non-launcher package is in front and the
 * list has any entry, and it is cleared after the reload. onStartCommand puts the service in the
 * foreground with an ongoing notification and returns START_STICKY, and onDestroy stops the loop
 * and leaves the foreground.
 */
package applock.suport.act;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import zennerio.myphotoapplock.Applock2;
import zennerio.myphotoapplock.Applock3;
import zennerio.myphotoapplock.Applock4;
import zennerio.myphotoapplock.Applock5;
import zennerio.myphotoapplock.Applock6;
import zennerio.myphotoapplock.Applock7;
import zennerio.myphotoapplock.ApplockActivity1;
import zennerio.myphotoapplock.LockPatternDot;
import zennerio.myphotoapplock.LockPatternVerify;
import zennerio.myphotoapplock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.ThemeModel;

public class MyAppLockService extends Service {
	private String st;
	private String current;
	private Iterator<String> it;
	
	String packName;
	
	Boolean flag2;
	Intent intent;
	ActivityManager manager;
	public static boolean isRunning = false;
	private NotificationManager notificationManager;
	String style;
	public static boolean reloadAtLauncher = false ;

	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	// Writers put a new list here and never change one that is in place, so the thread below can
	// walk the list it read while a row is toggled.
	public static volatile ArrayList<String> locked_list;
	public static boolean RESET_PASSWORD_BY_PATTERN;
	/**
	 * Holds the last locked package that matched.
	 */
	public static String pack;
	public static int theme_no;

	@Override
	public void onCreate() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    edit = prefs.edit();
		theme_no = prefs.getInt("lock_theme", 0);
		manager = (ActivityManager) getApplicationContext().getSystemService(
				ACTIVITY_SERVICE);
	
		packName = getApplicationContext().getPackageName();
		// The thread is kept in a static field and starts in onCreate, so polling begins before
		// onStartCommand runs.
		th = new Thread(new Runnable() {
			@SuppressLint("WrongConstant")
			@Override
			public void run() {
				// run is volatile, so the loop sees the false written by onDestroy at its next
				// check, at most about one 100 ms sleep later.
				while (run) {

					// getRunningTasks is overwritten just below whenever Utilitu succeeds. It may
					// return no task, as on recent platforms; then no app is known to be in front.
					List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
					current = tasks.isEmpty() ? "" : tasks.get(0).topActivity
							.getPackageName();

    try {
        // If getTopAppName throws, current keeps the value from getRunningTasks.
        current = Utilitu.getTopAppName(getApplicationContext());
    } catch (Exception e) {
        e.printStackTrace();
    }


					// Coming back to a launcher-like package whose name contains both "com." and
					// "launcher" after a lock was shown (reloadAtLauncher) reloads locked_list. A
					// null list is filled from ThemeModel, and any other state comes from the database.
					if (reloadAtLauncher && current.contains("com.") && current.contains("launcher")) {
						AppDBHelper h = new AppDBHelper(getApplicationContext());
						try {

						

							if(MyAppLockService.locked_list==null){
								MyAppLockService.locked_list = ThemeModel.locked_list1;

							}else{
								// Unlike the adapter's constructor, this reload takes every
								// package the database holds as true, without limiting it to the
								// apps that were listed.
								MyAppLockService.locked_list = h.getApsHasStateTrue();

							}
							
						} catch (Exception e) {
						}
					
						
						
						reloadAtLauncher = false;
					}
					// Launcher-like packages are never checked against the list.
					if (current.contains("com.") && current.contains("launcher")) {

					} else {
						System.out.print("Original contents of al: ");
						if (MyAppLockService.locked_list != null) {
							// The iterator comes from whichever list is in place now, so a list
							// swapped in during the walk is seen on the next cycle.
							for (it = locked_list.iterator(); it.hasNext();) { 

								st = it.next();

								// The lock activity is relaunched on every 100 ms cycle while
								// the app stays in front.
								if(current.equals(st)){
									pack =st;
									// theme_no is read once in onCreate, so a theme changed later
									// takes effect only after the service is recreated. Values
									// outside 0 to 9 open no lock screen but still set reloadAtLauncher.
									if (theme_no==0)
									{
										intent = new Intent(MyAppLockService.this,	ApplockActivity1.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("lockPattern", true);
										startActivity(intent);
									
									} else 
									if (theme_no==1)
									{
										intent = new Intent(getApplicationContext(),	AppLockActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("lockPattern", true);
										startActivity(intent);
									
									} else
									if (theme_no==2)
									{
										intent = new Intent(getApplicationContext(),	Applock2.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("lockPattern", true);
										startActivity(intent);
									
									} else
										if (theme_no==3)
										{
											intent = new Intent(getApplicationContext(),	Applock3.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
											
										
									
									} else
										if (theme_no==4)
										{
											intent = new Intent(getApplicationContext(),	Applock4.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
									
									} else
										if (theme_no==5)
										{
											intent = new Intent(getApplicationContext(),	Applock5.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
									
									} else
									
										if (theme_no==6)
										{
											intent = new Intent(getApplicationContext(),	Applock6.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
									
									} else
										if (theme_no==7)
										{
											intent = new Intent(getApplicationContext(),	Applock7.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
									
									} else 
										if (theme_no==8)
										{
											intent = new Intent(getApplicationContext(),	LockPatternVerify.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("lockPattern", true);
											startActivity(intent);
											
									
									} else 
									if (theme_no==9)
									{
										intent = new Intent(getApplicationContext(),	LockPatternDot.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("lockPattern", true);
										startActivity(intent);
										
								
								} 
									
								}

								// This runs once for each list entry, whether or not it matched,
								// so any non-launcher package in front arms the reload.
								reloadAtLauncher = true;
							}
						}
					}

					try {
						// The 100 ms sleep sets the polling rate and how often a lock screen can
						// be relaunched.
						Thread.sleep(100);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
				}
			}
		});
		th.start();


		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start request posts the notification again under id 9999, which replaces the
		// earlier one instead of adding a second.
		startBackground();
		return Service.START_STICKY;
	}


	@Override
	public void onDestroy() {

		// The thread is not interrupted; clearing run lets it leave the loop after its current
		// cycle.
		if (th!=null) {
			run = false;
			th = null;
		}
		stopBackground();

		super.onDestroy();

	}

	public static Thread th;
	public static boolean isLauncher = false;
	public volatile boolean run = true;
	private String tag = "main";




	/* get notification manager */
	private NotificationManager getManager() {
		// The manager is fetched once and cached for later calls.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager; 
	}

	/* start running background */
	public void startBackground() {
		isRunning = true;
		// From Android O a notification needs a channel, and creating the "default" channel again
		// on each start does not duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel chan = new NotificationChannel("default",
					"default",
					NotificationManager.IMPORTANCE_DEFAULT);
			getManager().createNotificationChannel(chan);
			Notification notification = new Notification.Builder(this, chan.getId())
					.setContentTitle(getResources().getString(com.edmodo.cropper.R.string.app_name))
					.setTicker(getResources().getString(com.edmodo.cropper.R.string.app_name))
					.setContentText("Running")
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentIntent(null)
					.setOngoing(true).build();

			// Foreground status with an ongoing notification keeps the polling service running in
			// the background.
			startForeground(9999, notification);

		} else {
			Notification notification = new Notification.Builder(this)
					.setContentTitle(getResources().getString(com.edmodo.cropper.R.string.app_name))
					.setTicker(getResources().getString(com.edmodo.cropper.R.string.app_name))
					.setContentText("Running")
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentIntent(null)
					.setOngoing(true).build();

			startForeground(9999, notification);
		}
	}

	/* stop running background */
	void stopBackground() {
		isRunning = false;
		// Passing true also removes the notification.
		stopForeground(true);
	}



	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

}
