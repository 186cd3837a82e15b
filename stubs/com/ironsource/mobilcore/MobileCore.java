/*
 * Stand-in for ironSource's MobileCore ad SDK (com.ironsource.mobilcore): the ad service is not rebuilt.
 * It shows no ad, so no stickee is ever ready or showing; the offer wall only notes in the log that
 * the app asked for it.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public static final String TAG = "MobileCore";

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { ALL_UNITS, STICKEEZ }

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void showOfferWall(Activity activity, Object callback, boolean showToUser) {
		Log.i(TAG, "offer wall");
	}

	public static void setStickeezReadyListener(OnReadyListener listener) {
	}

	public static void showStickee(Activity activity) {
	}

	public static boolean isStickeeShowing() {
		return false;
	}

	public static boolean isStickeeShowingOffers() {
		return false;
	}

	public static void hideStickee() {
	}
}
