/*
 * Stand-in for ironSource's MobileCore ad SDK: told when an ad unit is ready.
 */
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS adUnit);
}
