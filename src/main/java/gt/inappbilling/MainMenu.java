/*
 * Callback that receives the clicked view of a purchase item.
 */
package gt.inappbilling;

import android.view.View;

public interface MainMenu {
	public void onPurchaseItemClick(View v);
}
