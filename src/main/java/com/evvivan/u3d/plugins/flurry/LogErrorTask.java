/*
 * Forwards an error ID, message and source text to FlurryAgent.onError as given, with no session
 * check; FlurryPlugin.logError passes its stack trace string as the source.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class LogErrorTask implements Runnable
{
	final FlurryPlugin plugin;
	private final String errorId;
	private final String message;
	private final String errorSource;
	
	LogErrorTask(FlurryPlugin pluginCaller, String errorId, String message, String errorSource)
	{
		plugin = pluginCaller;
		this.errorId = errorId;
		this.message = message;
		this.errorSource = errorSource;
	}
	
	@Override
	public void run()
	{
		FlurryAgent.onError(this.errorId, this.message, this.errorSource);
	}
	
}
