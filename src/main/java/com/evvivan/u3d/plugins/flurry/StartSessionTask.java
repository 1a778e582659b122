/*
 * Starts a Flurry session with the plugin's activity and API key without reapplying any options,
 * then sets sessionStarted.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class StartSessionTask implements Runnable
{
	final FlurryPlugin plugin;
	
	StartSessionTask(FlurryPlugin pluginCaller)
	{
		plugin = pluginCaller;
	}
	
	@Override
	public void run()
	{
		FlurryAgent.onStartSession(plugin.activity, plugin.apiKey);
		plugin.sessionStarted = true;
	}

}
