package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 3.
 */
public class Heart_Activity extends LockActivity_Round {
}
