/*
 * Tests FlurryPlugin under Robolectric by reading back the lines logged under tag FlurryAgent
 * after each plugin call. Every test starts from a fresh plugin, so session, key and user state
 * never carry over between tests. Several tests check calls made before configureSession, showing
 * which calls need it and which do not.
 */
package com.evvivan.u3d.plugins.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryPluginTest
{
	private Activity     activity;
	private FlurryPlugin plugin;
	
	@Before
	public void setUp() throws Exception
	{
		// currentActivity must be set and both permissions granted before newPlugin, because
		// getInstance checks permissions on that activity and logs each one that is missing.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		plugin = newPlugin();
	}
	
	private static FlurryPlugin newPlugin() throws Exception
	{
		// Clearing the private static instance makes the next getInstance build a new plugin and
		// rerun its permission checks.
		Field instance = FlurryPlugin.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return FlurryPlugin.getInstance();
	}
	
	private static List<String> logLines(String tag)
	{
		// Keeps only the message text of each entry under the tag, in logging order.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
	
	/** The lines FlurryAgent wrote since the last call, which are then forgotten. */
	private static List<String> sent()
	{
		List<String> lines = logLines("FlurryAgent");
		// Clearing after reading means each assertion sees only the calls made since the previous
		// sent().
		ShadowLog.clear();
		return lines;
	}
	
	private void configure()
	{
		// configureSession logs its own settings and onStartSession; sent() discards them so tests
		// see only what follows.
		plugin.configureSession("KEY", false, false, false, false, false);
		sent();
	}
	
	@Test
	public void getInstanceLogsEachMissingPermission() throws Exception
	{
		assertEquals(List.of(), logLines("PluginUtil"));
		assertSame(plugin, FlurryPlugin.getInstance());
		
		// With INTERNET still granted, rebuilding logs exactly one warning, for
		// ACCESS_NETWORK_STATE.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		newPlugin();
		assertEquals(List.of("android.permission.ACCESS_NETWORK_STATE is missing: flurry won't work"), logLines("PluginUtil"));
	}
	
	@Test
	public void configureSessionAppliesSettingsThenStarts()
	{
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.2";
		plugin.configureSession("KEY", true, false, false, true, false);
		// With the last flag false, the first line is setVersionName, read from the package's
		// versionName, and onStartSession comes last, after every setting.
		assertEquals(Arrays.asList("setVersionName(1.2)", "setUseHttps(true)", "setReportLocation(false)", "setLogEvents(false)", "setCaptureUncaughtExceptions(true)", "setLogEnabled(true)", "onStartSession(" + activity + ", KEY)"), sent());
		
		plugin.configureSession("KEY", false, false, false, false, true);
		// Setting the last flag puts setLogLevel(2) ahead of all other lines.
		assertEquals("setLogLevel(2)", sent().get(0));
	}
	
	@Test
	public void startAndEndSessionNeedConfigureSession()
	{
		plugin.startSession();
		plugin.endSession();
		// Without a prior configureSession, neither call reaches FlurryAgent.
		assertEquals(List.of(), sent());
		
		configure();
		plugin.endSession();
		plugin.logEvent("dropped", null, false);
		plugin.startSession();
		// After endSession, logEvent is dropped, and startSession reuses the key that
		// configureSession stored.
		assertEquals(Arrays.asList("onEndSession(" + activity + ")", "onStartSession(" + activity + ", KEY)"), sent());
	}
	
	@Test
	public void endSessionFromUnityEndsWithoutKey()
	{
		// Unlike endSession, this call needs no prior configureSession.
		plugin.endSessionFromUnity();
		assertEquals(List.of("onEndSession(" + activity + ")"), sent());
	}
	
	@Test
	public void logEventParsesParamsJoinedWithGetSeparator()
	{
		plugin.logEvent("before", null, false);
		assertEquals(List.of(), sent());
		
		configure();
		// " level " is trimmed to "level". "k"+separator+"v" becomes k=v. The entries without the
		// separator get keys param0 and param1, counted over those entries only, and null is
		// skipped.
		plugin.logEvent(" level ", new String[] { "k" + plugin.getSeparator() + "v", "plain", null, "other" }, true);
		// Blank and null names send nothing. A name with no params uses the two-argument logEvent.
		plugin.logEvent("  ", null, false);
		plugin.logEvent(null, null, false);
		plugin.logEvent("bare", null, false);
		assertEquals(Arrays.asList("logEvent(level, {k=v, param0=plain, param1=other}, true)", "logEvent(bare, false)"), sent());
	}
	
	@Test
	public void endTimedEventParsesParamsOrSendsNone()
	{
		// "|||" is written out here, so the test also pins getSeparator's value. endTimedEvent
		// needs no configureSession.
		plugin.endTimedEvent("level", new String[] { "k|||v", "plain" });
		plugin.endTimedEvent("level", null);
		assertEquals(Arrays.asList("endTimedEvent(level, {k=v, param0=plain})", "endTimedEvent(level)"), sent());
	}
	
	@Test
	public void logErrorAndPageViewReachFlurry()
	{
		plugin.logError("E1", "message", "trace");
		plugin.logPageView();
		assertEquals(Arrays.asList("onError(E1, message, trace)", "onPageView()"), sent());
	}
	
	@Test
	public void blankUserIdClearsAndSendsNothing()
	{
		plugin.setUserId("player");
		// A blank id sends nothing and sets the stored userId back to null.
		plugin.setUserId("  ");
		assertEquals(List.of("setUserId(player)"), sent());
		assertNull(plugin.userId);
	}
	
	@Test
	public void ageIsSentOnlyAboveZero()
	{
		// Zero is not sent; only 30 reaches FlurryAgent.
		plugin.setAge(0);
		plugin.setAge(30);
		assertEquals(List.of("setAge(30)"), sent());
	}
	
	@Test
	public void genderSendsMaleForBoy()
	{
		plugin.setGender(true);
		plugin.setGender(false);
		assertEquals(Arrays.asList("setGender(1)", "setGender(0)"), sent());
	}
	
	@Test
	public void sessionContinueSecondsAreSentAsMillisWithoutOverflow()
	{
		// 3,000,000 s × 1000 gives 3,000,000,000 ms, above the int maximum of 2,147,483,647, so
		// the product must be computed as a long.
		plugin.setSessionContinueSeconds(3000000);
		assertEquals(List.of("setContinueSessionMillis(3000000000)"), sent());
	}
	
	@Test
	public void setLocationReachesFlurry()
	{
		// Both values are exact in float, so the narrowed values print unchanged.
		plugin.setLocation(12.5, -3.25);
		assertEquals(List.of("setLocation(12.5, -3.25)"), sent());
	}
}
