/*
 * Converts a session-continue interval from seconds to milliseconds for FlurryAgent.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class SetSessionContinueTask implements Runnable
{
	final FlurryPlugin plugin;
	private final int value;
	
	SetSessionContinueTask(FlurryPlugin pluginCaller, int value)
	{
		plugin = pluginCaller;
		this.value = value;
	}
	
	/**
	 * 1000L widens the product to long, so 3,000,000 seconds gives 3,000,000,000 rather than
	 * overflowing int.
	 */
	@Override
	public void run()
	{
		// Seconds to milliseconds, e.g. 30 becomes 30000.
		FlurryAgent.setContinueSessionMillis(this.value * 1000L);
	}
}
