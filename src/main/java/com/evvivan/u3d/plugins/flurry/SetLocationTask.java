/*
 * Holds one latitude and longitude pair and, when run, passes both to FlurryAgent.setLocation
 * narrowed from double to float.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class SetLocationTask implements Runnable
{
	final FlurryPlugin plugin;
	private final double latitude;
	private final double longitude;
	
	SetLocationTask(FlurryPlugin pluginCaller, double latitude, double longitude)
	{
		plugin = pluginCaller;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public void run()
	{
		FlurryAgent.setLocation((float) this.latitude, (float) this.longitude);
	}
}
