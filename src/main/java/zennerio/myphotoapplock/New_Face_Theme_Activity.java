package zennerio.myphotoapplock;

/**
 * The passcode screen that Setting and ForgateAndResetPassword open for theme 2.
 */
public class New_Face_Theme_Activity extends LockActivity_Round {
}
