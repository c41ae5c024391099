package com.zallerel.control;

/**
 * wheel滑轮的监听器，接口
 */
public interface OnWheelChangedListener {

	/**
	 * 回调-当wheel的值改变时
	 * @param wheel wheel that changed its value
	 * @param oldValue the old value of wheel
	 * @param newValue the new value of wheel
	 */
	public void onChanged(WheelView wheel,int oldValue,int newValue);
}
