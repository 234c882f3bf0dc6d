package zennerio.myphotoapplock;

/**
 * The passcode screen that MyAppLockService opens over a locked app for theme 0.
 */
public class ApplockActivity1 extends LockActivity_Round {
}
