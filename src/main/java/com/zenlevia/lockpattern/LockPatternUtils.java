/*
 * Encodes a drawn pattern as a digit string and keeps it under the single preference key
 * lock_pattern, which both the plain and the dot pattern screens compare against. The dot view's
 * cells are the inherited Cell type, so convertToSequence1 just delegates.
 */
package com.zenlevia.lockpattern;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * The stored pattern: cells as one string of their indexes, 0-8 row by row.
 */
public class LockPatternUtils {

	public static String convertToSequence(List<LockPatternView.Cell> pattern) {
		StringBuilder sequence = new StringBuilder();
		for (LockPatternView.Cell cell : pattern) {
			// Row 1, column 2 gives 1*3+2 = 5, and a diagonal from top-left to bottom-right
			// encodes as "048".
			sequence.append(cell.row * 3 + cell.column);
		}
		return sequence.toString();
	}

	public static String convertToSequence1(List<LockpatternDotView.Cell> pattern) {
		return convertToSequence(pattern);
	}

	public static String loadFromPreferences(Context context) {
		// Returns null when nothing is stored, which VerifyLockPatternActivity takes as the cue to
		// set a pattern.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("lock_pattern", null);
	}

	public static void saveToPreferences(Context context, String sequence) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lock_pattern", sequence).commit();
	}
}
