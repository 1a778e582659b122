/*
 * Stores the age on the plugin and forwards it to FlurryAgent only if positive; zero or negative
 * values are stored but never sent.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class SetAgeTask implements Runnable
{
	final FlurryPlugin plugin;
	private final int ageValue;
	
	SetAgeTask(FlurryPlugin pluginCaller, int age)
	{
		plugin = pluginCaller;
		ageValue = age;
	}
	
	@Override
	public void run()
	{
		this.plugin.age = ageValue;
		if (plugin.age > 0)
		{
			FlurryAgent.setAge(plugin.age);
		}
	}

}
