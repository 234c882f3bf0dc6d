/*
 * Checks a drawing on the dot grid against the stored pattern sequence. A match calls
 * LockActivity_Round.release to let the caught app through and then closes; a mismatch shows the
 * error state. Only onPatternDetected1 acts, and there is no set-up path. With no stored pattern,
 * the comparison with null is always false, so every drawing shows the error.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.os.Bundle;

import com.zenlevia.lockpattern.LockPatternUtils;
import com.zenlevia.lockpattern.LockpatternDotView;
import com.zenlevia.lockpattern.VerifyLockPatternView;

import java.util.List;

/**
 * The black-dot pattern screen (theme 9) that MyAppLockService opens over a locked app.
 */
public class LockPatternDot extends Activity implements LockpatternDotView.OnPatternListener {
    VerifyLockPatternView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new VerifyLockPatternView(this);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded1(List<LockpatternDotView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected1(List<LockpatternDotView.Cell> pattern) {
        // Uses the same 0-8 encoding as the plain grid, so a pattern set on
        // VerifyLockPatternActivity unlocks here. An L down the left column and along the bottom
        // gives "03678".
        if (LockPatternUtils.convertToSequence1(pattern).equals(LockPatternUtils.loadFromPreferences(this))) {
            LockActivity_Round.release();
            finish();
        } else {
            view.updateView3(HomeLockService.VERIFY_STATUS_ERROR, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen, so the locked app is not reached without the pattern.
        LockActivity_Round.goHome(this);
    }
}
