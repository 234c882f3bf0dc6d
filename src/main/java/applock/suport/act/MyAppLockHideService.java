/*
 * Enables the StarterActivity component, without killing the app, each time this service is
 * created. The service offers no binding.
 */
package applock.suport.act;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import zennerio.myphotoapplock.StarterActivity;

public class MyAppLockHideService extends Service {
	
	Boolean hide_flag;

	@Override
	public void onCreate() {
		super.onCreate();
		getPackageManager().setComponentEnabledSetting(new ComponentName(this,StarterActivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}
	
	@Override
	public IBinder onBind(Intent arg0) {

		return null;
	}

}
