package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 3.
 */
public class Applock3 extends LockActivity_Round {
}
