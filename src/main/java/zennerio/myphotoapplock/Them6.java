package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 5.
 */
public class Them6 extends LockActivity_Round {
}
