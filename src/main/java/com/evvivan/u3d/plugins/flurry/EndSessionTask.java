/*
 * Ends the Flurry session and clears sessionStarted; FlurryPlugin.endSession posts it only once an
 * API key has been set.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class EndSessionTask implements Runnable
{
	final FlurryPlugin plugin;
	
	EndSessionTask(FlurryPlugin pluginCaller)
	{
		plugin = pluginCaller;
	}
	
	@Override
	public void run()
	{
		FlurryAgent.onEndSession(plugin.activity);
		plugin.sessionStarted = false;
	}
}
