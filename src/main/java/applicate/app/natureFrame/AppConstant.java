/*
 * Holds app-wide settings: storage folder paths, ad SDK keys, a helper that shows the MobileCore
 * Stickeez unit once it is ready, and a helper that colours text character by character.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

public class AppConstant {

    /**
     * Both paths are built once, when the class is first loaded, from the external storage root;
     * the second is a subfolder of the first.
     */
    public static final String storeFldrPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/NatureCamera/";
    public static final String storeFldrPath1 =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/NatureCamera/NaturePhoto/";

    public static String ADS_KEY = "YOUR_STARTAPP_APP_ID";
    public static String DEVELOPER_KEY = "YOUR_STARTAPP_DEVELOPER_ID";

    public static final String DEV_HASH = "YOUR_MOBILECORE_DEV_HASH";


    public static void showStickeezWhenReady(final Activity activity) {

        MobileCore.setStickeezReadyListener(new OnReadyListener() {
            @Override
            public void onReady(MobileCore.AD_UNITS adUnit) {

                // The listener may fire for other ad units; only the Stickeez unit is shown.
                if (adUnit == MobileCore.AD_UNITS.STICKEEZ) {
                    MobileCore.showStickee(activity);
                }
            }
        });
    }

    public static SpannableString setColorSpanable(Context context, SpannableString spannableString) {
        Resources resources = context.getResources();
        int color[] = new int[]{resources.getColor(R.color.color1), resources.getColor(R.color.color2), resources.getColor(R.color.color3),
                resources.getColor(R.color.color4), resources.getColor(R.color.color5), resources.getColor(R.color.color6),
                resources.getColor(R.color.color7), resources.getColor(R.color.color8)};
        for (int i = 0; i < spannableString.length(); i++) {
            // Colours repeat every eight characters: for a 10-character string, characters 0 to 7
            // get color1 to color8 and characters 8 and 9 get color1 and color2; an empty string
            // gets no spans.
            spannableString.setSpan(new ForegroundColorSpan(color[i % color.length]), i, i + 1, 0);
        }
        return spannableString;
    }
}
