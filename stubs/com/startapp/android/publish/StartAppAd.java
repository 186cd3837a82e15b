/*
 * Stand-in for StartApp's ad SDK (com.startapp.android.publish): the ad service is not rebuilt.
 * It shows no ad; each call only notes in the log which ad the app asked for.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "slider");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i(TAG, "splash");
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
