/*
 * Drives the Delay screen's seconds wheel with synthetic touches and lets the main looper run the
 * scroll to its end. It then checks that the wheel settled on an item and that the label shows
 * that item. A slow drag has to move the wheel off 0, and a fast fling has to stop within 1 to
 * 300.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelTest extends Screens {

	static void touch(WheelView wheel, int action, long time, float y) {
		// Every event has down time 0 and x at 50. The time argument is the event time, so the
		// spacing between events sets the speed.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 50, y, 0));
	}

	@Test
	public void aDragEndsOnAnotherItemAndTheLabelShowsIt() {
		host("Home", "5551234", "1");
		Delay a = start(Delay.class);
		// Upward moves of 140 pixels in total over two seconds.
		touch(a.Second, MotionEvent.ACTION_DOWN, 0, 200);
		touch(a.Second, MotionEvent.ACTION_MOVE, 500, 150);
		touch(a.Second, MotionEvent.ACTION_MOVE, 1000, 60);
		touch(a.Second, MotionEvent.ACTION_UP, 2000, 60);
		// The wheel finishes scrolling through delayed main-looper tasks, and five seconds of
		// clock lets all of them run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		int item = a.Second.getCurrentItem();
		assertNotEquals(0, item);
		assertEquals(item + "  Seconds", a.showvalue.getText().toString());
	}

	@Test
	public void aFlingStopsInsideTheRange() {
		host("Home", "5551234", "1");
		Delay a = start(Delay.class);
		// 390 pixels in 30 ms makes a fast fling, and ten seconds of looper time lets it come to a
		// stop.
		touch(a.Second, MotionEvent.ACTION_DOWN, 0, 400);
		touch(a.Second, MotionEvent.ACTION_MOVE, 10, 300);
		touch(a.Second, MotionEvent.ACTION_MOVE, 20, 150);
		touch(a.Second, MotionEvent.ACTION_UP, 30, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		int item = a.Second.getCurrentItem();
		assertTrue(item > 0 && item <= 300);
		assertEquals(item + "  Seconds", a.showvalue.getText().toString());
	}
}
