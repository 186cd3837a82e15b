/*
 * Stand-in for Google Play's in-app billing service: billing is not rebuilt here. Every purchase
 * answers unpaid; only a test's own call to answerPaidForTests may make it answer paid.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

public class IabHelper {

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean answerPaid = false;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(sku, answerPaid);
	}

	/** For tests only: no main code calls it. */
	public static void answerPaidForTests(boolean paid) {
		answerPaid = paid;
	}
}
