/*
 * Stores a user ID on the plugin and sends any non-null one to FlurryAgent.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class SetUserIdTask implements Runnable
{
	final FlurryPlugin plugin;
	private final String userIdValue;
	
	SetUserIdTask(FlurryPlugin pluginCaller, String userId)
	{
		plugin = pluginCaller;
		userIdValue = userId;
	}
	
	@Override
	public void run()
	{
		// A blank string like "  " becomes null and null stays null, so neither is sent; any other
		// value is kept untrimmed.
		if (null != this.userIdValue && this.userIdValue.trim().length() == 0)
		{
			plugin.userId = null;
		}
		else
		{
			plugin.userId = this.userIdValue;
		}
		
		if (null != plugin.userId)
		{
			FlurryAgent.setUserId(plugin.userId);
		}
	}

}
