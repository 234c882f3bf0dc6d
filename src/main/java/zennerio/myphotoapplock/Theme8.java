package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 7.
 */
public class Theme8 extends LockActivity_Round {
}
