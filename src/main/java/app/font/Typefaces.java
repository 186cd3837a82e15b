package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces made from the app's assets, each made once and kept.
 */
public class Typefaces {
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	/**
	 * Returns the typeface of the asset, or null where the asset can't be made into one.
	 */
	public static Typeface get(Context context, String assetPath) {
		synchronized (cache) {
			if (!cache.containsKey(assetPath)) {
				try {
					cache.put(assetPath, Typeface.createFromAsset(context.getAssets(), assetPath));
				} catch (RuntimeException e) {
					return null;
				}
			}
			return cache.get(assetPath);
		}
	}
}
