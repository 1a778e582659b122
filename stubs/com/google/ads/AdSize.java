// Stand-in for the old AdMob SDK's AdSize, which can't be had here: the six sizes by name.
package com.google.ads;

public enum AdSize
{
	SMART_BANNER, BANNER, IAB_MRECT, IAB_BANNER, IAB_LEADERBOARD, IAB_WIDE_SKYSCRAPER
}
