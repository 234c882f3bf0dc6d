package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 2.
 */
public class Applock2 extends LockActivity_Round {
}
