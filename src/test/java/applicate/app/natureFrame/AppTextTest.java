/*
 * Checks two kinds of app-wide text handling under Robolectric. First, the typeface reached
 * through OpenSens is the same cached object that Typefaces returns for its asset, and inflated
 * layouts put it on their text views. Second, AppConstant.setColorSpanable gives every character
 * exactly one foreground colour, cycling through eight colour resources in order.
 */
package applicate.app.natureFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.font.OpenSens;
import app.font.Typefaces;

/** The app's typeface on its text views, and its coloured text. */
@RunWith(RobolectricTestRunner.class)
public class AppTextTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void fontViewsTakeTheAppTypeface() {
		Typeface face = OpenSens.getInstance(context).getAntipastoTypeFace();
		assertNotNull(face);
		// assertSame rather than assertEquals, because Typefaces keeps one object per asset path,
		// so a second lookup of the same asset must return the identical instance.
		assertSame(face, Typefaces.get(context, "gulim.ttc"));
		View layout = LayoutInflater.from(context).inflate(R.layout.start_up, null);
		assertSame(face, ((TextView) layout.findViewById(R.id.button_purchase)).getTypeface());
		// An asset that can't be loaded gives null rather than an exception.
		assertNull(Typefaces.get(context, "missing.ttf"));
	}

	@Test
	public void colorsEachLetterInTurn() {
		int[] colors = { R.color.color1, R.color.color2, R.color.color3, R.color.color4,
				R.color.color5, R.color.color6, R.color.color7, R.color.color8 };
		SpannableString text = AppConstant.setColorSpanable(context, new SpannableString("Nature Frame"));
		for (int i = 0; i < text.length(); i++) {
			ForegroundColorSpan[] spans = text.getSpans(i, i + 1, ForegroundColorSpan.class);
			assertEquals(1, spans.length);
			// "Nature Frame" has 12 characters, so the index wraps: character 8 takes colors[0]
			// again, and character 11 takes colors[3].
			assertEquals(context.getColor(colors[i % 8]), spans[0].getForegroundColor());
		}
	}
}
