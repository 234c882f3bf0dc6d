/*
 * Black-dot pattern unlock for the app itself. A finished pattern is turned into a sequence with
 * convertToSequence1 and compared with the same stored pattern the other pattern screen uses. A
 * match opens the main screen and closes this one; a miss puts the view made in onCreate into its
 * error state.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlevia.lockpattern.LockPatternUtils;
import com.zenlevia.lockpattern.LockpatternDotView;
import com.zenlevia.lockpattern.VerifyLockPatternView;

import java.util.List;

/**
 * The black-dot pattern screen (theme 9) that StarterActivity opens; the right pattern opens the
 * main screen.
 */
public class VerifyLockPatternDot extends Activity implements LockpatternDotView.OnPatternListener {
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
        // A missing stored pattern reaches equals as null and counts as a miss.
        if (LockPatternUtils.convertToSequence1(pattern).equals(LockPatternUtils.loadFromPreferences(this))) {
            startActivity(new Intent(this, WhatsAppFakeMainActivity.class));
            finish();
        } else {
            view.updateView2(HomeLockService.VERIFY_STATUS_ERROR, 0);
        }
    }
}
