/*
 * Ends a named timed Flurry event, passing "key|||value" strings as a parameter map when any are
 * given; neither sessionStarted nor the name is checked.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

class EndTimedEventTask implements Runnable
{
	final FlurryPlugin plugin;
	private final String[] params;
	private final String eventName;
	
	EndTimedEventTask(FlurryPlugin pluginCaller, String[] params, String eventName)
	{
		plugin = pluginCaller;
		this.params = params;
		this.eventName = eventName;
	}
	
	@Override
	public void run()
	{
		if(null != this.params && this.params.length != 0)
		{
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			int index = 0;
			for (int i = 0; i < params.length; i++)
			{
				if (null != this.params[i])
				{
					// "score|||10" gives score=10 and any parts past the second are dropped; an
					// entry without the separator is keyed "param0", "param1" and so on.
					final String[] splitInfo = this.params[i].split(FlurryPlugin.SEPARATOR_REGEX);
					
					if(splitInfo.length > 1)
					{
						paramsMap.put(splitInfo[0], splitInfo[1]);
					}
					else if (splitInfo.length == 1)
					{
						paramsMap.put("param" + index++, splitInfo[0]);
					}
					
				}
			}
			
			FlurryAgent.endTimedEvent(this.eventName, paramsMap);
		}
		else
		{
			FlurryAgent.endTimedEvent(this.eventName);
		}
	}
}
