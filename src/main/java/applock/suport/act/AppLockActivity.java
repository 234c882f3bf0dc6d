package applock.suport.act;

import zennerio.myphotoapplock.LockActivity_Round;

/**
 * The passcode lock screen that MyAppLockService opens for theme 1.
 */
public class AppLockActivity extends LockActivity_Round {
}
