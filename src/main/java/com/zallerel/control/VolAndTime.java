/*
 * Replaces StoreNumber's field rows with two WheelViews and maps wheel positions to stored values;
 * saving and building the SMS are left to the inherited Done.
 */
package com.zallerel.control;

/**
 * The siren's volume (0 to 9, VOLUNM) and ring time (1 to 30 minutes, RINGTIME) on two wheels,
 * stored and sent as StoreNumber stores and sends its fields.
 */
public class VolAndTime extends StoreNumber {

	WheelView Volume, RingTime;

	{
		// onCreate inflates this layout before FindView, so it must provide the cancel, done and
		// account ids as well as the volume and ringtime wheels.
		layout = R.layout.volandtime;
		columns = new String[] { Constants.VOLUNM, Constants.RINGTIME };
		command = MESSAGE.CVolAndTimeSMS;
		title = R.string.volandtime;
	}

	@Override
	public void LoadValues() {
		Volume = (WheelView) findViewById(R.id.volume);
		RingTime = (WheelView) findViewById(R.id.ringtime);
		Volume.setAdapter(new NumericWheelAdapter(0, 9));
		Volume.setLabel(getResources().getString(R.string.volume));
		Volume.setVisibleItems(5);
		RingTime.setAdapter(new NumericWheelAdapter(1, 30));
		RingTime.setLabel(getResources().getString(R.string.minutes));
		RingTime.setVisibleItems(5);
		// Index 0 is volume 0 and ring time 1 minute; a value never stored leaves the wheel at 0.
		String volume = bhelp.STATUE(Constants.VOLUNM, Strings(filename()));
		String ringtime = bhelp.STATUE(Constants.RINGTIME, Strings(filename()));
		// setCurrentItem clamps the index, so a stored ring time of 45 lands on the last item, 30
		// minutes.
		if (volume != null && !volume.equals("")) Volume.setCurrentItem(Integer.parseInt(volume));
		if (ringtime != null && !ringtime.equals("")) RingTime.setCurrentItem(Integer.parseInt(ringtime) - 1);
	}

	@Override
	public String[] Values() {
		// Turns positions back into values: volume index 5 stays 5, and ring time index 29 becomes
		// 30 minutes.
		return new String[] { String.valueOf(Volume.getCurrentItem()), String.valueOf(RingTime.getCurrentItem() + 1) };
	}
}
