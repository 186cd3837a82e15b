/*
 * Stand-in for StartApp's ad SDK (com.startapp.android.publish): the ad service is not rebuilt.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
