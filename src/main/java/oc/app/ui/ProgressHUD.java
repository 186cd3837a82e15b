/*
 * Builds and shows a progress dialog in one call. It stacks a spinner and an optional message in a
 * centred vertical layout, applies the cancel settings, shows the dialog and returns it for the
 * caller to dismiss.
 */
package oc.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog showing a spinner, with the message under it when there is one.
 */
public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context) {
		super(context);
	}

	public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
			boolean cancelable, OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context);
		// A window feature has to be requested before content is set, so this call comes before
		// setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		ProgressBar spinner = new ProgressBar(context);
		spinner.setIndeterminate(indeterminate);
		layout.addView(spinner);
		// A null or empty message adds no text view, so only the spinner shows.
		if (message != null && message.length() > 0) {
			TextView text = new TextView(context);
			text.setText(message);
			layout.addView(text);
		}
		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
