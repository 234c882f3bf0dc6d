/*
 * Runs either a check or a two-step set-up of the stored pattern, decided once in onCreate. In
 * set-up the first detected drawing is kept in first and the grid is cleared. A second equal
 * drawing saves it and opens WhatsAppFakeMainActivity, while a different one discards first and
 * starts over. In a check, a drawing equal to the stored sequence opens the same screen.
 */
package com.zenlevia.lockpattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennerio.myphotoapplock.HomeLockService;
import zennerio.myphotoapplock.R;
import zennerio.myphotoapplock.WhatsAppFakeMainActivity;

import java.util.List;

/**
 * The plain pattern screen that opens the main screen. With no pattern stored, or with
 * set_pattern, it sets one: a first drawing, then the same drawing again.
 */
public class VerifyLockPatternActivity extends Activity implements LockPatternView.OnPatternListener {
	VerifyLockPatternView view;
	boolean setting;
	String first;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing stored pattern forces set-up, so a first launch never checks against null.
		setting = getIntent().getBooleanExtra("set_pattern", false) || LockPatternUtils.loadFromPreferences(this) == null;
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
		String drawn = LockPatternUtils.convertToSequence(pattern);
		if (setting && first == null) {
			first = drawn;
			view.updateView(HomeLockService.VERIFY_STATUS_READY, 0);
			((LockPatternView) findViewById(R.id.lock_pattern_view)).clearPattern();
		} else if (drawn.equals(setting ? first : LockPatternUtils.loadFromPreferences(this))) {
			if (setting) {
				LockPatternUtils.saveToPreferences(this, drawn);
			}
			startActivity(new Intent(this, WhatsAppFakeMainActivity.class));
			finish();
		} else {
			// Clearing first makes the next drawing a first one again in set-up; in a check it has
			// no effect.
			first = null;
			view.updateView(HomeLockService.VERIFY_STATUS_ERROR, 0);
		}
	}
}
