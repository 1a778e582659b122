/*
 * Logs a Flurry event, optionally timed, after trimming its name; params in "key|||value" form
 * become a map the same way EndTimedEventTask builds one.
 */
package com.evvivan.u3d.plugins.flurry;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

class LogEventTask implements Runnable
{
	final FlurryPlugin plugin;
	private final String eventName;
	private final String[] params;
	private final boolean timed;
	
	LogEventTask(FlurryPlugin pluginCaller, String eventName, String[] params, boolean timed)
	{
		plugin = pluginCaller;
		this.eventName = eventName;
		this.params = params;
		this.timed = timed;
	}
	
	@Override
	public void run()
	{
		// The event is dropped without any call if this runs before a start task has set
		// sessionStarted, or if the name is null or only whitespace.
		if (plugin.sessionStarted && null != this.eventName)
		{
			final String trimmedEventName = this.eventName.trim();
			if (trimmedEventName.length() != 0)
			{
				// A null or empty array logs with no map, while an array holding only nulls still
				// sends an empty map.
				if(null != this.params && this.params.length > 0)
				{
					HashMap<String, String> paramsMap = new HashMap<String, String>();
					int index = 0;
					for (int i = 0; i < this.params.length; i++)
					{
						if (null != this.params[i])
						{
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
					
					FlurryAgent.logEvent(trimmedEventName, paramsMap, timed);
				}
				else
				{
					FlurryAgent.logEvent(trimmedEventName, timed);
				}
			}
		}
	}
}
