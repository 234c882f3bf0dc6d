/*
 * A LockPatternView with black dots whose listener interface uses its own method names.
 * setOnPatternListener wraps the given listener in an adapter to the base interface and forwards
 * each callback one to one.
 */
package com.zenlevia.lockpattern;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.List;

/**
 * The pattern grid of theme 9: black dots, and a listener of its own.
 */
public class LockpatternDotView extends LockPatternView {

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded1(List<Cell> pattern);

		void onPatternDetected1(List<Cell> pattern);
	}

	public LockpatternDotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set after super, so the colour is in place before the first onDraw.
		dotColor = Color.BLACK;
	}

	public void setOnPatternListener(final OnPatternListener listener) {
		// This adapter replaces any listener set before; the base class only ever sees the
		// adapter.
		super.setOnPatternListener(new LockPatternView.OnPatternListener() {
			@Override
			public void onPatternStart() {
				listener.onPatternStart();
			}

			@Override
			public void onPatternCleared() {
				listener.onPatternCleared();
			}

			@Override
			public void onPatternCellAdded(List<Cell> pattern) {
				listener.onPatternCellAdded1(pattern);
			}

			@Override
			public void onPatternDetected(List<Cell> pattern) {
				listener.onPatternDetected1(pattern);
			}
		});
	}
}
