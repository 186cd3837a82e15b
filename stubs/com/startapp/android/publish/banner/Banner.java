/*
 * Stand-in for StartApp's banner view: an empty view in the layout's place, showing no ad.
 */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void hideBanner() {
		setVisibility(GONE);
	}
}
