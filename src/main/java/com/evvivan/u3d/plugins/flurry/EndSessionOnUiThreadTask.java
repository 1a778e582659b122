/*
 * Ends the Flurry session for the plugin's activity and clears sessionStarted; endSessionFromUnity
 * posts it without checking the API key.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class EndSessionOnUiThreadTask implements Runnable
{
	final FlurryPlugin plugin;
	
	EndSessionOnUiThreadTask(FlurryPlugin pluginCaller)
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
