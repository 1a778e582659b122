/*
 * Tests AdMobBanner.createBanner under Robolectric by inspecting the views added under the
 * activity's content view and the lines logged under tags AdView and AdMobBanner. Called on the UI
 * thread, runOnUiThread runs its task at once, so each result can be checked right after the call.
 */
package com.evvivan.u3d.plugins.google.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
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
public class AdMobBannerTest
{
	private ViewGroup   content;
	private AdMobBanner banner;
	
	@Before
	public void setUp() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		content = activity.findViewById(android.R.id.content);
		Field instance = AdMobBanner.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		banner = AdMobBanner.getInstance();
	}
	
	private RelativeLayout container()
	{
		// Asserts there is exactly one container, so a rebuild must reuse its layout rather than
		// add another.
		assertEquals(1, content.getChildCount());
		return (RelativeLayout) content.getChildAt(0);
	}
	
	private static List<String> logLines(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
	
	private static void assertPlaced(View adView, int[] margins, int... rules)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		// Margins are compared in left, top, right, bottom order, and each given rule must be set
		// to TRUE.
		assertEquals(Arrays.toString(margins), Arrays.toString(new int[] { params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin }));
		for (int rule : rules)
		{
			assertEquals(RelativeLayout.TRUE, params.getRules()[rule]);
		}
	}
	
	@Test
	public void createBannerPlacesAndLoadsAd()
	{
		// adType 2 selects IAB_MRECT. Position 5 is bottom-right, so margin 10 becomes the right
		// margin and margin 20 the bottom margin.
		banner.createBanner("unit", true, "device", false, 2, 5, 10, 20);
		
		View adView = container().getChildAt(0);
		assertEquals(AdView.class, adView.getClass());
		assertPlaced(adView, new int[] { 0, 0, 10, 20 }, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(List.of("loadAd unit IAB_MRECT testDevices=[device] extras=null"), logLines("AdView"));
		// Logged because loadAd calls the shared listener.
		assertEquals(List.of("onReceiveAd"), logLines("AdMobBanner"));
	}
	
	@Test
	public void secondCallReplacesAdViewInSameContainer()
	{
		banner.createBanner("unit", true, "device", false, 1, 1, 10, 20);
		RelativeLayout first = container();
		View firstAdView = first.getChildAt(0);
		// Position 1 is top-left, so the margins go to left (10) and top (20).
		assertPlaced(firstAdView, new int[] { 10, 20, 0, 0 }, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
		ShadowLog.clear();
		
		// adType 9 falls back to smart. Position 8 is center-right, giving top 20 and right 10.
		// hidden gives GONE, and with testMode false no test device is added.
		banner.createBanner("unit2", false, "device", true, 9, 8, 10, 20);
		assertSame(first, container());
		assertEquals(1, first.getChildCount());
		View adView = first.getChildAt(0);
		assertNotSame(firstAdView, adView);
		assertPlaced(adView, new int[] { 0, 20, 10, 0 }, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT);
		assertEquals(View.GONE, adView.getVisibility());
		// The old AdView is destroyed, logged under its own unit id, before the new one loads.
		assertEquals(Arrays.asList("destroy unit", "loadAd unit2 SMART_BANNER testDevices=[] extras=null"), logLines("AdView"));
	}
}
