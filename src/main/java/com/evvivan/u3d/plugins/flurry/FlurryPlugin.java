package com.evvivan.u3d.plugins.flurry;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Wrapper for the Flurry SDK, used from Unity. Work is posted to the activity's UI thread.
 */
public class FlurryPlugin
{
	/**
	 * Joins a param key and its value, as in "level|||3"; getSeparator hands it to callers
	 * building params.
	 */
	private static final String                SEPARATOR        = "|||";
	/**
	 * Same separator escaped for String.split, because '|' is a regex metacharacter.
	 */
	static final String                        SEPARATOR_REGEX  = "\\|\\|\\|";
	/**
	 * Name of the Unity object that sendUnityMessage targets.
	 */
	private static final String                UNITY_AGENT_NAME = "FlurryAnalyticsAgent";
	
	private static FlurryPlugin instance = null;
	
	/**
	 * Taken when the instance is created; every task is posted to this activity's UI thread.
	 */
	Activity activity = UnityPlayer.currentActivity;
	String   apiKey   = null;
	
	/**
	 * Stays true only if both permission checks pass.
	 */
	private boolean hasPermissions = true;
	
	/**
	 * Set by the start and configure tasks and cleared by the end tasks; LogEventTask drops events
	 * while it is false.
	 */
	boolean sessionStarted  = false;
	boolean useHttps        = false;
	boolean reportLocation  = false;  
	boolean reportEvents    = false;
	boolean captureUncaughtExceptions = false;
	boolean debugLogging = false; 
	
	String  userId = null;
	int     age    = 0;
	/**
	 * Holds -1 until a SetGenderTask runs, which then stores 0 or 1.
	 */
	byte    gender = -1;
	
	private FlurryPlugin()
	{
		if (!PluginUtil.checkPermission("android.permission.INTERNET", true, "flurry won't work"))
		{
			this.hasPermissions = false;
		}
		if (!PluginUtil.checkPermission("android.permission.ACCESS_NETWORK_STATE", true, "flurry won't work"))
		{
			this.hasPermissions = false;
		}
		if(!this.hasPermissions)
		{
			
		}
	}
	
	private void endSessionOnUiThread()
	{
		this.activity.runOnUiThread(new EndSessionOnUiThreadTask(this));
	}
	
	private void sendUnityMessage(String funcName, String arg)
	{
		UnityPlayer.UnitySendMessage(UNITY_AGENT_NAME, funcName, arg);
	}
	
	/**
	 * Returns the shared FlurryPlugin, creating it on first use.
	 * 
	 * @return the shared instance
	 */
	public static FlurryPlugin getInstance()
	{
		// The first call creates the instance, which runs the permission checks.
		if (FlurryPlugin.instance == null)
		{
			FlurryPlugin.instance = new FlurryPlugin();
		}
		return FlurryPlugin.instance;
	}
	
	/**
	 * Configures the Flurry session and starts it.
	 * 
	 * @param apiKey
	 *            Flurry app API key.
	 */
	public void configureSession(String apiKey, boolean useHttps, boolean reportLocation, boolean reportingEvent, boolean captureUncaughtExceptions, boolean debugLogging)
	{
		this.apiKey                  = apiKey;
		this.useHttps                = useHttps;
		this.reportLocation          = reportLocation;
		this.reportEvents            = reportingEvent;
		this.captureUncaughtExceptions = captureUncaughtExceptions;
		this.debugLogging                = debugLogging;
		
		// Fields are assigned before the task is posted, so the task reads these values when it
		// runs.
		this.activity.runOnUiThread(new ConfigureSessionTask(this));
	}
	
	/**
	 * Starts a new Flurry session.
	 */
	public void startSession()
	{
		// Ignored until configureSession has stored an apiKey; endSession follows the same rule.
		if (this.apiKey != null)
		{
			this.activity.runOnUiThread(new StartSessionTask(this));
		}
	}
	
	public void endSession()
	{		
		if (this.apiKey != null)
		{
			this.activity.runOnUiThread(new EndSessionTask(this));
		}
	}
	
	/**
	 * Logs or begins a Flurry event using the given event name and params. Call
	 * endTimedEvent() with the same event name to complete the event.
	 * 
	 * @param eventName
	 *            The event to log.
	 * @param params
	 *            Strings which represent key-value pairs to send along with
	 *            the event. Pairs should be formatted as key+SEPARATOR+value.
	 * @param timed
	 *            Begin timing the interval between logging of this event and
	 *            calling endTimedEvent().
	 */
	public void logEvent(String eventName, String[] params, boolean timed)
	{		
		// Validation happens in the task: events with a null or blank name, or sent before the
		// session starts, are dropped.
		this.activity.runOnUiThread(new LogEventTask(this, eventName, params, timed));
	}
	
	/**
	 * Completes a timed Flurry event that was started with a call to logEvent()
	 * using the given event name.
	 * 
	 * @param eventName
	 *            The event to complete.
	 * @param params
	 *            Parameters to send along with the event.
	 */
	public void endTimedEvent(final String eventName, String[] params)
	{		
		// Unlike logEvent, this does not wait for a started session.
		this.activity.runOnUiThread(new EndTimedEventTask(this, params, eventName));
	}
	
	/**
	 * Logs an error to Flurry.
	 * 
	 * @param errorId
	 *            The error ID.
	 * @param message
	 *            The error message to log.
	 * @param errorStackTrace
	 *            A stack trace.
	 */
	public void logError(String errorId, String message, String errorStackTrace)
	{		
		this.activity.runOnUiThread(new LogErrorTask(this, errorId, message, errorStackTrace));
	}
	
	/**
	 * Logs a page view for the current Flurry session.
	 */
	public void logPageView()
	{
		this.activity.runOnUiThread(new LogPageViewTask(this));
	}
	
	/**
	 * Ends the session without the apiKey check that endSession makes.
	 */
	public void endSessionFromUnity()
	{
		endSessionOnUiThread();
	}
	
	/**
	 * Sets user's identifier. A blank identifier clears it.
	 * 
	 * @param userId User identifier
	 */
	public void setUserId(String userId)
	{
		this.activity.runOnUiThread(new SetUserIdTask(this, userId));
	}
	
	/**
	 * Ages of zero or below are stored but never sent to Flurry.
	 */
	public void setAge(int age)
	{
		this.activity.runOnUiThread(new SetAgeTask(this, age));
	}
	
	/**
	 * true becomes gender 1 (male) and false becomes 0 (female).
	 */
	public void setGender(boolean isBoy)
	{
		this.activity.runOnUiThread(new SetGenderTask(this, isBoy));
	}
	
	public void setLocation(double latitude, double longitude)
	{
		this.activity.runOnUiThread(new SetLocationTask(this, latitude, longitude));
	}
	
	/**
	 * The task converts seconds to milliseconds.
	 */
	public void setSessionContinueSeconds(int seconds)
	{
		this.activity.runOnUiThread(new SetSessionContinueTask(this, seconds));
	}
	
	public String getSeparator()
	{
		return SEPARATOR;
	}
}
