/*
 * A TextView that, when built with XML attributes, sets its typeface to the one returned by the
 * shared OpenSens instance.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontText extends TextView {


    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        Typeface tf = OpenSens.getInstance(getContext()).getAntipastoTypeFace();
        setTypeface(tf);
    }
}
