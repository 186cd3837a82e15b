package applicate.app.natureFrame;

import android.content.Context;

public class FullAds {
    public FullAds(Context context) {
    }
}
