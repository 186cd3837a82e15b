/*
 * Static helpers for the storage folders, image files, media scanning and the pro-user flag, a
 * boolean in the private shared preferences named by PREFERENCES that isproUser reads as false
 * until setproUser writes true.
 */
package applicate.app.natureFrame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import java.io.File;

public class FunUtil {
	private static final String PREFERENCES = "nature_frame";
	private static final String PRO_USER = "pro_user";

	/**
	 * Each call also makes any missing parent directories, and a folder already there is left
	 * unchanged.
	 */
	public static void createFolder() {
		new File(AppConstant.storeFldrPath).mkdirs();
		new File(AppConstant.storeFldrPath1).mkdirs();
	}

	/**
	 * The value is scaled by screen density: 10 dp at a density of 2.0 gives 20 pixels.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The name comes from the current millisecond, so two calls within one millisecond give the
	 * same name.
	 */
	public static String getImageName() {
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static void ScanMedia(String path, Context context) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}

	public static boolean isproUser(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(PRO_USER, false);
	}

	/**
	 * commit writes at once and blocks until stored, and nothing here sets the flag back to false.
	 */
	public static void setproUser(Context context) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(PRO_USER, true).commit();
	}
}
