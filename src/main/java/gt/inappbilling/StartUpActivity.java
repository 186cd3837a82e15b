/*
 * onCreate must run first, because it makes the billing helper that each purchase click uses. A
 * paid answer sets the pro-user flag and closes the screen, while any other answer shows a short
 * toast and keeps the screen open.
 */
package gt.inappbilling;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;

import applicate.app.natureFrame.FunUtil;
import applicate.app.natureFrame.R;

/**
 * The remove-ads screen: buys Passport.SKU through Google Play's billing and records the pro user.
 */
public class StartUpActivity extends Activity implements MainMenu {
	private IabHelper billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_up);
		// One helper is made for each creation of the screen, and every later purchase click
		// reuses it.
		billing = new IabHelper(this, AppProperties.BASE_64_KEY);
	}

	@Override
	public void onPurchaseItemClick(View v) {
		billing.launchPurchaseFlow(this, Passport.SKU, new IabHelper.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(String sku, boolean paid) {
				if (paid) {
					FunUtil.setproUser(StartUpActivity.this);
					finish();
				} else {
					Toast.makeText(StartUpActivity.this, "The purchase did not go through", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
