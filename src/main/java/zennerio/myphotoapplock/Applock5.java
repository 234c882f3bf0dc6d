package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 5.
 */
public class Applock5 extends LockActivity_Round {
}
