package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 6.
 */
public class Applock6 extends LockActivity_Round {
}
