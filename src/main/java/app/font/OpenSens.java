package app.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Process-wide holder for the app typeface. Only the first Context passed to getInstance is kept;
 * later callers' contexts are ignored.
 */
public class OpenSens {
	private Context context;
	private static OpenSens instance;

	private OpenSens(Context context) {
		this.context = context;
	}

	public static OpenSens getInstance(Context context) {
		// Locking on the class ensures concurrent first calls create only one instance.
		synchronized (OpenSens.class) {
			if (instance == null) {
				instance = new OpenSens(context);
			}
			return instance;
		}
	}

	/**
	 * Returns the app's type face; it can be set on any text view.
	 */
	public Typeface getAntipastoTypeFace() {
		// The font file name must match the asset that Typefaces.get loads.
		return Typefaces.get(context, "gulim.ttc");
	}
}
