/*
 * Stand-in for StartApp's splash settings: there is no splash to show, so it keeps nothing.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme { SKY }

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
