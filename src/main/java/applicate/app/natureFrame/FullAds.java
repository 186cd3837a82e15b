/*
 * Constructing one shows the MobileCore offer wall to non-pro users; the context must be an
 * Activity.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mobilcore.MobileCore;

public class FullAds {
    public FullAds(Context context) {
        if (!FunUtil.isproUser(context))
            MobileCore.showOfferWall((Activity) context, null, true);
    }
}
