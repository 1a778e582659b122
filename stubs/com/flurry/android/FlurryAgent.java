// Stand-in for the Flurry SDK's FlurryAgent (the served SDKs lack these calls and Flurry's servers
// can't be reached here): each call writes one line, its name and arguments, to android.util.Log
// under tag "FlurryAgent", with maps in key order.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FlurryAgent
{
	/**
	 * Every method only writes a log line under tag FlurryAgent. Unlike the Flurry SDK, nothing is
	 * sent to Flurry and no session or event state is kept.
	 */
	private static void log(String call, Object... args)
	{
		StringBuilder line = new StringBuilder(call).append('(');
		for (int i = 0; i < args.length; i++)
		{
			Object arg = args[i] instanceof Map ? new TreeMap<Object, Object>((Map<?, ?>) args[i]) : args[i];
			line.append(i == 0 ? "" : ", ").append(arg);
		}
		Log.i("FlurryAgent", line.append(')').toString());
	}
	
	public static void setLogLevel(int level) { log("setLogLevel", level); }
	public static void setVersionName(String versionName) { log("setVersionName", versionName); }
	public static void setUseHttps(boolean useHttps) { log("setUseHttps", useHttps); }
	public static void setReportLocation(boolean reportLocation) { log("setReportLocation", reportLocation); }
	public static void setLogEvents(boolean logEvents) { log("setLogEvents", logEvents); }
	public static void setCaptureUncaughtExceptions(boolean capture) { log("setCaptureUncaughtExceptions", capture); }
	public static void setLogEnabled(boolean enabled) { log("setLogEnabled", enabled); }
	public static void onStartSession(Context context, String apiKey) { log("onStartSession", context, apiKey); }
	public static void onEndSession(Context context) { log("onEndSession", context); }
	public static void logEvent(String eventName, boolean timed) { log("logEvent", eventName, timed); }
	public static void logEvent(String eventName, Map<String, String> params, boolean timed) { log("logEvent", eventName, params, timed); }
	public static void endTimedEvent(String eventName) { log("endTimedEvent", eventName); }
	public static void endTimedEvent(String eventName, Map<String, String> params) { log("endTimedEvent", eventName, params); }
	public static void onError(String errorId, String message, String errorClass) { log("onError", errorId, message, errorClass); }
	public static void onPageView() { log("onPageView"); }
	public static void setUserId(String userId) { log("setUserId", userId); }
	public static void setAge(int age) { log("setAge", age); }
	public static void setGender(byte gender) { log("setGender", gender); }
	public static void setContinueSessionMillis(long millis) { log("setContinueSessionMillis", millis); }
	public static void setLocation(float latitude, float longitude) { log("setLocation", latitude, longitude); }
}
