// Stand-in for appcompat-v7's AppCompatActivity, which no registry here serves: the app's code only
// needs an Activity under this name.
package android.support.v7.app;

import android.app.Activity;

/**
 * A plain Activity here; appcompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
