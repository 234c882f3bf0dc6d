package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 1.
 */
public class LockActivity_WithoutRound extends LockActivity_Round {
}
