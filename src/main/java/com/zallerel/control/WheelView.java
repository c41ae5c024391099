/*
 * Draws a vertical number wheel and turns touch input into item changes. The GestureDetector
 * passes drags straight to scrollItems and starts a Scroller fling, whose positions the fling
 * runnable replays about every 16 ms. Both paths go through scrollItems, which turns the
 * accumulated pixel offset into whole-item steps through setCurrentItem. When a fling ends, or a
 * finger lifts after a slow drag, settle snaps to the nearest item and notifies the scroll
 * listeners. Item height is twice the text size, shared by measuring, scrolling and drawing.
 */
package com.zallerel.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scroll wheel of the adapter's items. Dragging and flinging move it item by item; when
 * it stops it settles on the nearest item. The label is drawn beside the centre item, Constants.Padding
 * pixels from the items.
 */
public class WheelView extends View {

	private NumericWheelAdapter adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private String label = "";
	/** Pixels the items are moved from their resting place; below one item height. */
	private int offset = 0;
	/**
	 * True from the first drag or fling until settle, so scroll-start listeners fire once per
	 * gesture.
	 */
	private boolean scrolling = false;
	private int lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final GestureDetector detector;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sets the text to 20 sp in pixels; itemHeight derives from it, so a larger font setting
		// gives taller rows.
		paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops any running fling; the fling runnable then finds the scroller
				// finished and settles.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the previous position minus the current one, so it is negated:
				// dragging down gives a positive dy and moves the items down.
				scrollItems((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// The fling starts at 0, so lastY is reset to 0 and the runnable can turn absolute
				// positions into per-frame deltas.
				lastY = 0;
				// The bounds are wide, so a fling stops only when it runs out or when scrollItems
				// reaches an end and force-finishes it.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -1000000, 1000000);
				postDelayed(fling, 16);
				return true;
			}
		});
	}

	/**
	 * Polls the scroller about once a frame and feeds the change since the last poll to
	 * scrollItems; it settles once the scroller has stopped, whether on its own or forced at an
	 * end.
	 */
	private final Runnable fling = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				scrollItems(y - lastY);
				lastY = y;
				postDelayed(this, 16);
			} else {
				settle();
			}
		}
	};

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// The index is clamped into the adapter's range, so -3 becomes 0 and 40 on a 30-item
		// adapter becomes 29. Listeners fire and a redraw is requested only when the item actually
		// changes. An adapter must be set before this is called.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	/** Moves the items by dy pixels, down for a positive dy, stopping at the first and last item. */
	private void scrollItems(int dy) {
		int height = itemHeight();
		// With height 40, item 5 and offset 0, dy = 90 gives offset 90. 90 / 40 = 2, so the item
		// becomes 3 and offset 90 - 80 = 10. With dy = -50, -50 / 40 truncates to -1, the item
		// becomes 6 and offset -10. Integer division keeps the leftover below one item height.
		offset += dy;
		int item = Math.max(0, Math.min(currentItem - offset / height, adapter.getItemsCount() - 1));
		offset -= (currentItem - item) * height;
		setCurrentItem(item);
		// At the first or last item, an offset pointing past the end is dropped and any fling is
		// stopped, so the wheel cannot be pulled beyond either end.
		if ((item == 0 && offset > 0) || (item == adapter.getItemsCount() - 1 && offset < 0)) {
			offset = 0;
			scroller.forceFinished(true);
		}
		invalidate();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/** Comes to rest on the nearest item and ends the scroll. */
	private void settle() {
		int height = itemHeight();
		// With height 40, an offset of 25 is past half, so the wheel scrolls by 15 more, reaches
		// 40 and steps one item up. An offset of 10 is simply dropped. An offset of -25 scrolls by
		// -15 and steps one item down.
		if (Math.abs(offset) > height / 2) {
			scrollItems(offset > 0 ? height - offset : -height - offset);
		}
		offset = 0;
		invalidate();
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Settles here only on an up event the detector did not consume and while no fling runs; a
		// fling settles from its runnable instead.
		if (!detector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
				&& scroller.isFinished()) {
			settle();
		}
		// Always true, so the view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asks for visibleItems rows, and resolveSize lets an exact or tighter parent
		// limit win: a 30 px text gives 60 px rows, and 5 rows ask for 300 px.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight() * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) return;
		int height = itemHeight();
		int centre = getHeight() / 2;
		// The width is measured on the last item's text. Items are drawn right-aligned against
		// that width so their right edges line up, and the label starts Padding pixels further
		// right.
		float itemsWidth = paint.measureText(adapter.getItem(adapter.getItemsCount() - 1));
		// Centres the items, the padding and the label as one block: width 400, items 30, padding
		// 10 and label 60 give left (400 - 100) / 2 = 150.
		float left = (getWidth() - itemsWidth - Constants.Padding - paint.measureText(label)) / 2;
		paint.setColor(getResources().getColor(R.color.whitecolor));
		// The band one item high behind the centre row uses the same paint, so the colour is
		// changed again before any text is drawn.
		canvas.drawRect(0, centre - height / 2, getWidth(), centre + height / 2, paint);
		// Shifts the baseline by half of ascent plus descent, so the text is centred on the centre
		// line instead of sitting on it.
		float baseline = centre - (paint.ascent() + paint.descent()) / 2;
		paint.setColor(getResources().getColor(R.color.sliptextcolor));
		paint.setTextAlign(Paint.Align.RIGHT);
		// One extra row is drawn above and below the visible ones so rows do not pop in while
		// scrolling: with 5 visible, i runs from -3 to 3. Indexes outside the adapter are skipped.
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				canvas.drawText(adapter.getItem(index), left + itemsWidth, baseline + i * height + offset, paint);
			}
		}
		paint.setTextAlign(Paint.Align.LEFT);
		// The label is drawn at the centre baseline without the scroll offset, so it stays still
		// while the items move.
		canvas.drawText(label, left + itemsWidth + Constants.Padding, baseline, paint);
	}
}
