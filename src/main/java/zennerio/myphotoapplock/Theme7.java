package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 6.
 */
public class Theme7 extends LockActivity_Round {
}
