package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 4.
 */
public class Applock4 extends LockActivity_Round {
}
