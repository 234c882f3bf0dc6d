/*
 * Robolectric tests for app locking. Apps registered as launcher entries appear in
 * ApplistActivity, and toggling a row writes both AppDBHelper and the static
 * MyAppLockService.locked_list. The service, fed fake foreground usage events, opens the stored
 * theme's lock screen over a locked app. Static service fields are reset before each test, and any
 * started service is destroyed after it, so tests do not see each other's state.
 */
package applock.suport.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import zennerio.myphotoapplock.ApplockActivity1;
import zennerio.myphotoapplock.LockPatternVerify;
import zennerio.myphotoapplock.R;
import zennerio.myphotoapplock.Screens;
import zennerio.myphotoapplock.StarterActivity;

/** The app list, the lock service that guards the locked apps, and the launcher icon. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    static final String CHAT = "com.example.chat";
    static final String MAPS = "com.example.maps";
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<MyAppLockService> service;

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread so loaded lists are ready before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics outlive one test, so each test starts with no locked list and the flag
        // off.
        MyAppLockService.locked_list = null;
        MyAppLockService.reloadAtLauncher = false;
        // The default task list has one task topped by an unrelated home app; one service case
        // empties it to show that locking still works from usage events alone.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.home", "Home");
        tasks(Arrays.asList(task));
    }

    void tasks(List<ActivityManager.RunningTaskInfo> tasks) {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Registers a launcher activity for the package, which is what a MAIN/LAUNCHER query returns,
     * with the label the list shows.
     */
    void install(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    static MyAppAdapter list(ApplistActivity screen) {
        return (MyAppAdapter) ((ListView) screen.findViewById(R.id.listView1)).getAdapter();
    }

    /**
     * Builds the row with getView, unattached to the list, and clicks its lock toggle.
     */
    static void toggle(ApplistActivity screen, int row) {
        ListView view = screen.findViewById(R.id.listView1);
        ((ToggleButton) list(screen).getView(row, null, view).findViewById(R.id.toggleButton_raw)).performClick();
    }

    @Test
    public void listLocksAndUnlocksAppsAndLeavingStartsTheService() {
        install(CHAT, "Chat");
        install(MAPS, "Maps");
        // First visit: two rows, with Chat first. Locking it writes the database and the static
        // list, and pausing the screen starts the service.
        ActivityController<ApplistActivity> first = Robolectric.buildActivity(ApplistActivity.class).setup();
        MyAppAdapter rows = list(first.get());
        assertEquals(2, rows.getCount());
        assertEquals("Chat", rows.getItem(0).getLabel());
        toggle(first.get(), 0);
        AppDBHelper db = new AppDBHelper(app);
        assertEquals(Collections.singletonList(CHAT), db.getApsHasStateTrue());
        assertEquals(Collections.singletonList(CHAT), MyAppLockService.locked_list);
        first.pause();
        assertEquals(MyAppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The second visit reads the lock back from the database. Unlocking the only locked app
        // empties both, and pausing then starts no service.
        ActivityController<ApplistActivity> again = Robolectric.buildActivity(ApplistActivity.class).setup();
        assertTrue(list(again.get()).getItem(0).getSelected());
        assertFalse(list(again.get()).getItem(1).getSelected());
        toggle(again.get(), 0);
        assertEquals(Collections.emptyList(), db.getApsHasStateTrue());
        again.pause();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void rowShownAgainChangesNothingAndATapLeavesTheListThatTheServiceWalks() {
        install(CHAT, "Chat");
        install(MAPS, "Maps");
        new AppDBHelper(app).insertApp(CHAT, 1);
        ApplistActivity screen = Robolectric.buildActivity(ApplistActivity.class).setup().get();
        ListView view = screen.findViewById(R.id.listView1);
        // Row 1's view is reused for row 0; binding it must not fire its toggle, so the list still
        // holds only Chat.
        View row = list(screen).getView(1, null, view);
        list(screen).getView(0, row, view);
        assertEquals(Collections.singletonList(CHAT), MyAppLockService.locked_list);
        // An iterator taken before the tap still yields Chat afterwards, so the tap must put a new
        // list in place rather than change the one the service may be walking.
        Iterator<String> walking = MyAppLockService.locked_list.iterator();
        ((ToggleButton) row.findViewById(R.id.toggleButton_raw)).performClick();
        assertEquals(CHAT, walking.next());
        assertEquals(Collections.emptyList(), MyAppLockService.locked_list);
    }

    @Test
    public void insertKeepsALockedAppLocked() {
        // Inserting an app already stored leaves its state, so Chat stays locked after the second
        // insert, and Maps, inserted as 0, is not returned.
        AppDBHelper db = new AppDBHelper(app);
        db.insertApp(CHAT, 0);
        db.updateApp(CHAT, 1);
        db.insertApp(CHAT, 0);
        db.insertApp(MAPS, 0);
        assertEquals(Collections.singletonList(CHAT), db.getApsHasStateTrue());
    }

    void foreground(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Stamps each event a second in the past plus a rising counter, for example 1000 ms and
        // then 999 ms ago, so the latest call is always the newest event.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1000 + events++,
                UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    int events;

    void runService(int theme, String inFront) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("lock_theme", theme).commit();
        foreground(inFront);
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        service = Robolectric.buildService(MyAppLockService.class).create().startCommand(0, 1);
    }

    /** Waits up to two seconds for the service to open a screen. */
    Class<?> screenOpened() throws Exception {
        // Polls 20 times at 100 ms. Peek leaves the intent queued, and a null result means no
        // screen opened.
        for (int i = 0; i < 20; i++) {
            Intent intent = shadowOf(app).peekNextStartedActivity();
            if (intent != null) {
                return Class.forName(intent.getComponent().getClassName());
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void serviceOpensTheThemesLockScreenOverALockedAppOnly() throws Exception {
        // Four runs: theme 0 opens ApplockActivity1 and records the package, theme 8 opens
        // LockPatternVerify, an empty task list changes nothing, and an unlocked app opens no
        // screen.
        MyAppLockService.locked_list = new ArrayList<String>(Collections.singletonList(CHAT));
        runService(0, CHAT);
        assertEquals(ApplockActivity1.class, screenOpened());
        assertEquals(CHAT, MyAppLockService.pack);
        restart();

        runService(8, CHAT);
        assertEquals(LockPatternVerify.class, screenOpened());
        restart();

        tasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        runService(0, CHAT);
        assertEquals(ApplockActivity1.class, screenOpened());
        restart();

        runService(0, MAPS);
        assertNull(screenOpened());
    }

    /**
     * Stops the service, gives its background work 300 ms to end, and drops queued intents so the
     * next check sees only new screens.
     */
    void restart() throws Exception {
        service.destroy();
        Thread.sleep(300);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void unlockedAppIsLockedAgainOnceTheLauncherComesToTheFront() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("password", "1234").commit();
        new AppDBHelper(app).insertApp(CHAT, 1);
        MyAppLockService.locked_list = new AppDBHelper(app).getApsHasStateTrue();
        runService(0, CHAT);
        assertEquals(ApplockActivity1.class, screenOpened());
        restart();
        // Typing the stored passcode closes the lock screen and empties the locked list, so Chat
        // stays open until the launcher comes to the front.
        ApplockActivity1 lock = Robolectric.buildActivity(ApplockActivity1.class).setup().get();
        Screens.type(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(Collections.emptyList(), MyAppLockService.locked_list);

        runService(0, "com.android.launcher3");
        // Waits up to two seconds for the service to refill the list from the database.
        for (int i = 0; i < 20 && MyAppLockService.locked_list.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(Collections.singletonList(CHAT), MyAppLockService.locked_list);
    }

    /**
     * With no foreground events recorded, the top app cannot be found and the call throws.
     */
    @Test(expected = Exception.class)
    public void topAppIsUnknownWithoutForegroundEvents() throws Exception {
        Utilitu.getTopAppName(app);
    }

    @Test
    public void hideServiceEnablesTheLauncherIconAgain() {
        // The launcher icon is disabled first, so only the hide service's creation can turn it
        // back on.
        ComponentName starter = new ComponentName(app, StarterActivity.class);
        app.getPackageManager().setComponentEnabledSetting(starter,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Robolectric.buildService(MyAppLockHideService.class).create();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(starter));
    }
}
