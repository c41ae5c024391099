/*
 * Turns an index into the decimal text of min plus index, so min 1 and index 2 give "3". Indexes
 * are not range-checked.
 */
package com.zallerel.control;

/**
 * The items of a WheelView: the numbers min to max, item 0 being min.
 */
public class NumericWheelAdapter {

	private final int min, max;

	public NumericWheelAdapter(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int getItemsCount() {
		return max - min + 1;
	}

	public String getItem(int index) {
		return Integer.toString(min + index);
	}
}
