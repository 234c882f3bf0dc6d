/*
 * Pattern unlock screen for a locked app. When a drawn pattern ends, its sequence is compared with
 * the stored one. A match calls LockActivity_Round.release() and closes the screen; a miss puts
 * the view made in onCreate into its error state. Back goes home through LockActivity_Round.goHome
 * instead of returning to the guarded app.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.os.Bundle;

import com.zenlevia.lockpattern.LockPatternUtils;
import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.VerifyLockPatternView;

import java.util.List;

/**
 * The plain pattern screen (theme 8) that MyAppLockService opens over a locked app.
 */
public class LockPatternVerify extends Activity implements LockPatternView.OnPatternListener {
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
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // With no pattern saved, equals receives null and, by its contract, the draw counts as
        // wrong.
        if (LockPatternUtils.convertToSequence(pattern).equals(LockPatternUtils.loadFromPreferences(this))) {
            LockActivity_Round.release();
            finish();
        } else {
            view.updateView1(HomeLockService.VERIFY_STATUS_ERROR, 0);
        }
    }

    @Override
    public void onBackPressed() {
        LockActivity_Round.goHome(this);
    }
}
