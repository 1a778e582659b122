package com.evvivan.u3d.plugins.flurry;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Asks the Unity activity's package about permissions and the app's version.
 */
class PluginUtil
{
	private static final String TAG = "PluginUtil";
	
	/**
	 * Says whether UnityPlayer.currentActivity holds the permission; with logIfMissing set, logs
	 * the message when it doesn't.
	 */
	static boolean checkPermission(String permission, boolean logIfMissing, String message)
	{
		final boolean granted = UnityPlayer.currentActivity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		if (!granted && logIfMissing)
		{
			Log.w(TAG, permission + " is missing: " + message);
		}
		return granted;
	}
	
	/**
	 * The versionName of the app, or null when the package can't be found.
	 */
	static String getVersionName()
	{
		final Activity activity = UnityPlayer.currentActivity;
		try
		{
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
