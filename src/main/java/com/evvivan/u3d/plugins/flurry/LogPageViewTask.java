/*
 * Records a page view with FlurryAgent without checking whether a session has started.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class LogPageViewTask implements Runnable
{
	final FlurryPlugin plugin;
	
	LogPageViewTask(FlurryPlugin pluginCaller)
	{
		plugin = pluginCaller;
	}
	
	@Override
	public void run()
	{
		FlurryAgent.onPageView();
	}
}
