package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

class SetGenderTask implements Runnable
{
	final FlurryPlugin plugin;
	private final boolean genderBoolValue;
	
	SetGenderTask(FlurryPlugin pluginCaller, boolean isBoy)
	{
		plugin = pluginCaller;
		genderBoolValue = isBoy;
	}
	
	@Override
	public void run()
	{
		// true stores 1 (male) and false stores 0 (female), so the initial -1 is never sent.
		if (this.genderBoolValue == true)
		{
			plugin.gender = 1;
		}
		else
		{
			plugin.gender = 0;
		}
		
		FlurryAgent.setGender(plugin.gender);
	}

}
