package applicate.app.natureFrame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import java.io.File;

public class FunUtil {
	private static final String PREFERENCES = "nature_frame";
	private static final String PRO_USER = "pro_user";
	private static final int MAX_IMAGE_SIZE = 1024;

	public static void createFolder() {
		new File(AppConstant.storeFldrPath).mkdirs();
		new File(AppConstant.storeFldrPath1).mkdirs();
	}

	public static float convertDpToPixel(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
	}

	public static String getImageName() {
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	/**
	 * Decodes the image file at path, scaled down by powers of two to at most MAX_IMAGE_SIZE a side.
	 */
	public static Bitmap decodeFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 1;
		while (options.outWidth / scale > MAX_IMAGE_SIZE || options.outHeight / scale > MAX_IMAGE_SIZE)
			scale *= 2;
		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}

	public static void ScanMedia(String path, Context context) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}

	public static boolean isproUser(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(PRO_USER, false);
	}

	public static void setproUser(Context context) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(PRO_USER, true).commit();
	}
}
