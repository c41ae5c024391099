package com.zallerel.control;

/**
 * wheel 滑轮的监听器，接口
 */
public interface OnWheelScrollListener {

	/**
	 * 回调-当wheel开始滚动时
	 * @param wheel
	 */
	public void onScrollingStarted(WheelView wheel);
	
	/**
	 * 回调-当wheel结束滚动时
	 * @param wheel
	 */
	public void onScrollingFinished(WheelView wheel);
}
