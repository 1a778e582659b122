// Stand-in for the old AdMob SDK's AdRequest, which can't be had here: keeps the test devices and
// network extras for the AdView stand-in's log line.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	private final List<String> testDevices = new ArrayList<String>();
	private AdMobAdapterExtras extras;
	
	public void addTestDevice(String testDevice)
	{
		testDevices.add(testDevice);
	}
	
	public void setNetworkExtras(AdMobAdapterExtras extras)
	{
		this.extras = extras;
	}
	
	@Override
	public String toString()
	{
		return "testDevices=" + testDevices + " extras=" + extras;
	}
}
