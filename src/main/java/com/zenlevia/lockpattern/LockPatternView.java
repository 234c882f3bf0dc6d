/*
 * Turns touches on a 3x3 grid into an ordered list of distinct cells and reports progress to one
 * OnPatternListener. ACTION_DOWN resets the list and falls through to the move handling, and each
 * touch point goes through addCell. ACTION_UP hands a copy of the list to onPatternDetected, or
 * calls onPatternCleared when no cell was hit. onDraw draws lines between consecutive cells, then
 * the nine dots.
 */
package com.zenlevia.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid that the user draws a pattern on with a finger. With Setting's invisible pattern on,
 * it draws no path.
 */
public class LockPatternView extends View {

	/**
	 * Rows and columns are 0-2 as addCell creates them; Cell has no equals, so callers compare its
	 * fields.
	 */
	public static class Cell {
		public final int row;
		public final int column;

		Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		@Override
		public String toString() {
			return "(" + row + "," + column + ")";
		}
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	private final ArrayList<Cell> pattern = new ArrayList<Cell>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Read once at construction, so a changed preference only affects views created afterwards.
	 */
	private final boolean invisible;
	private OnPatternListener listener;
	/**
	 * Package-visible, so a subclass such as LockpatternDotView can recolour the dots before the
	 * first draw.
	 */
	int dotColor = 0xFF90A4AE;
	int pathColor = 0xFFFFB300;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		invisible = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("invisiblePattern", false);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		pattern.clear();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch starts a new pattern; the previous one stays drawn until then.
			pattern.clear();
			if (listener != null) {
				listener.onPatternStart();
			}
			// the first cell is taken as on a move
		case MotionEvent.ACTION_MOVE:
			// Batched historical points are replayed in order, so a fast swipe does not skip a
			// cell it passed over.
			for (int i = 0; i < event.getHistorySize(); i++) {
				addCell(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			addCell(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (listener != null) {
				if (pattern.isEmpty()) {
					listener.onPatternCleared();
				} else {
					// Passes a copy, so the listener may keep it after clearPattern or the next
					// touch empties the field.
					listener.onPatternDetected(new ArrayList<Cell>(pattern));
				}
			}
			break;
		}
		invalidate();
		// Returning true for every action keeps the MOVE and UP events of the gesture coming to
		// this view.
		return true;
	}

	/** Takes the cell whose centre lies within a third of a cell of the finger, once. */
	private void addCell(float x, float y) {
		// Rows use the same size as columns, so the grid is a square whose side is the view's
		// width.
		float size = getWidth() / 3f;
		int column = (int) (x / size);
		int row = (int) (y / size);
		float dx = x - (column + 0.5f) * size;
		float dy = y - (row + 0.5f) * size;
		// The hit radius is size/3. On a 300 px wide view size is 100, so (160, 40) falls in row
		// 0, column 1 with dx 10, dy -10, and 200 <= 1111 is taken. (120, 20) gives dx -30, dy
		// -30, and 1800 > 1111 is ignored.
		if (row < 0 || row > 2 || column < 0 || column > 2 || dx * dx + dy * dy > size * size / 9) {
			return;
		}
		// Each cell can be used once; passing over it again changes nothing and fires no callback.
		for (Cell cell : pattern) {
			if (cell.row == row && cell.column == column) {
				return;
			}
		}
		pattern.add(new Cell(row, column));
		if (listener != null) {
			listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = getWidth() / 3f;
		paint.setStrokeWidth(size / 12);
		paint.setColor(pathColor);
		// With invisible set the loop body never runs, so no path line is drawn.
		for (int i = 1; i < pattern.size() && !invisible; i++) {
			Cell from = pattern.get(i - 1);
			Cell to = pattern.get(i);
			canvas.drawLine((from.column + 0.5f) * size, (from.row + 0.5f) * size,
					(to.column + 0.5f) * size, (to.row + 0.5f) * size, paint);
		}
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				boolean chosen = false;
				for (Cell cell : pattern) {
					chosen |= cell.row == row && cell.column == column;
				}
				// With invisible on, every dot keeps the dot colour, which hides which cells were
				// hit.
				paint.setColor(chosen && !invisible ? pathColor : dotColor);
				canvas.drawCircle((column + 0.5f) * size, (row + 0.5f) * size, size / 8, paint);
			}
		}
	}
}
