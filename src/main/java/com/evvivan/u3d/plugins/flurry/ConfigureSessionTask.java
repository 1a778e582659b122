/*
 * Pushes the plugin's stored options into FlurryAgent, then starts a session and sets
 * sessionStarted, which LogEventTask checks before logging anything.
 */
package com.evvivan.u3d.plugins.flurry;

import android.util.Log;

import com.flurry.android.FlurryAgent;

class ConfigureSessionTask implements Runnable
{
	final FlurryPlugin plugin;
	
	ConfigureSessionTask(FlurryPlugin pluginCaller)
	{
		plugin = pluginCaller;
	}
	
	@Override
	public void run()
	{	
		// This only raises the log level; with debugLogging false the level is left as it was.
		if(plugin.debugLogging)
			FlurryAgent.setLogLevel(Log.VERBOSE);
		FlurryAgent.setVersionName(PluginUtil.getVersionName());
		FlurryAgent.setUseHttps(plugin.useHttps);
		FlurryAgent.setReportLocation(plugin.reportLocation);
		FlurryAgent.setLogEvents(plugin.reportEvents);
		FlurryAgent.setCaptureUncaughtExceptions(plugin.captureUncaughtExceptions);	
		FlurryAgent.setLogEnabled(true);	
		FlurryAgent.onStartSession(plugin.activity, plugin.apiKey);
		plugin.sessionStarted = true;
	}

}
