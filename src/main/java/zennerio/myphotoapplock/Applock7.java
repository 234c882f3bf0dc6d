package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 7.
 */
public class Applock7 extends LockActivity_Round {
}
