package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 4.
 */
public class Round_Round_Activity extends LockActivity_Round {
}
