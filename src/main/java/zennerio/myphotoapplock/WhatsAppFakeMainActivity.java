/*
 * Main screen. Its buttons open the app list or the settings and close this screen. Its grid
 * stores the tapped index as lock_theme, which the launcher uses on later runs to pick its lock
 * screen.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import applock.suport.act.ApplistActivity;

import com.zenlevia.lockpattern.LockPatternUtils;
import com.zenlevia.lockpattern.VerifyLockPatternActivity;

import java.util.ArrayList;

import utils.ThemeModel;

/**
 * The main screen: the app list, the settings and the choice of lock theme (0-7 passcode, 8 and
 * 9 pattern).
 */
public class WhatsAppFakeMainActivity extends Activity {
    /**
     * Ten names whose order matches the theme numbers and so StarterActivity.SCREENS; for example,
     * tapping index 9 stores 9, and the next launch opens VerifyLockPatternDot.
     */
    static final String[] THEMES = {"Passcode 1", "Passcode 2", "Photo keys", "Passcode 4", "Passcode 5",
            "Passcode 6", "Passcode 7", "Passcode 8", "Pattern", "Black-dot pattern"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.main_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WhatsAppFakeMainActivity.this, ApplistActivity.class));
                // Finishing here means back from the app list does not return to this screen.
                finish();
            }
        });
        findViewById(R.id.main_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WhatsAppFakeMainActivity.this, Setting.class));
                finish();
            }
        });
        ArrayList<ThemeModel> themes = new ArrayList<ThemeModel>();
        for (String name : THEMES) {
            themes.add(new ThemeModel(name));
        }
        final LockThemeAdapter adapter = new LockThemeAdapter(this, themes);
        adapter.selected = prefs.getInt("lock_theme", 0);
        GridView grid = findViewById(R.id.main_themes);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes synchronously, so the value is stored before any screen opened
                // next reads it.
                prefs.edit().putInt("lock_theme", position).commit();
                adapter.selected = position;
                // Redraws the grid so the highlight moves to the tapped row.
                adapter.notifyDataSetChanged();
                // The theme is stored even when no pattern exists; for 8 or 9 without a saved
                // pattern, the pattern activity opens on top of this screen.
                if (position >= 8 && LockPatternUtils.loadFromPreferences(WhatsAppFakeMainActivity.this) == null) {
                    startActivity(new Intent(WhatsAppFakeMainActivity.this, VerifyLockPatternActivity.class));
                }
            }
        });
    }
}
