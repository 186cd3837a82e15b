/*
 * Starts the app the way the launcher does: it resolves the package's launch intent and checks
 * that it names MainMenu before building that activity. The tests then cover the menu's buttons,
 * its share text and the paid removal of ads. Ad requests are counted through log entries tagged
 * StartAppAd.TAG and MobileCore.TAG, since those classes only log what the app asked for. The
 * purchase answer is a static flag on IabHelper, so one test sets it to paid and it is reset after
 * every test.
 */
package applicate.app.natureFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.vending.billing.IabHelper;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import gt.inappbilling.StartUpActivity;

/** Starts the app as Android does, from its launcher activity, and runs the main menu's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static MainMenu startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("applicate.app.natureFrame");
		// Fails early if the manifest's launcher activity is not MainMenu, since the other test
		// classes also start the app through this method.
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, launch).setup().get();
	}

	@Test
	public void startsWithItsButtonsAndAds() {
		MainMenu menu = startApp();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.startAppBanner1).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.startAppBanner2).getVisibility());
		// Each StartAppAd request logs one line, so two entries mean two ad requests were made
		// while the menu started.
		assertEquals(2, ShadowLog.getLogsForTag(StartAppAd.TAG).size());
		menu.findViewById(R.id.camera_lens).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.button_removeads).performClick();
		assertEquals(StartUpActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sharesTheApp() {
		MainMenu menu = startApp();
		menu.findViewById(R.id.button_share).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Hey,\nfind this cool app on https://play.google.com/store/apps/details?id="
				+ "applicate.app.natureFrame&feature=search_result", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void removesTheAdsOnlyOncePaid() {
		MainMenu menu = startApp();
		menu.findViewById(R.id.button_removeads).performClick();
		StartUpActivity shop = Robolectric.buildActivity(StartUpActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		View buy = shop.findViewById(R.id.button_purchase);
		buy.performClick();
		// With the unpaid answer the shop shows a toast and stays open, and a freshly started menu
		// still shows its banners.
		assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
		assertFalse(shop.isFinishing());
		assertEquals(View.VISIBLE, startApp().findViewById(R.id.startAppBanner1).getVisibility());

		IabHelper.answerPaidForTests(true);
		buy.performClick();
		assertTrue(shop.isFinishing());
		// Clears the log so that the counts below cover only the menu started after the purchase.
		ShadowLog.reset();
		MainMenu proMenu = startApp();
		assertEquals(View.GONE, proMenu.findViewById(R.id.startAppBanner1).getVisibility());
		assertEquals(View.GONE, proMenu.findViewById(R.id.startAppBanner2).getVisibility());
		proMenu.onBackPressed();
		// A pro user's menu, including its back press, makes no ad request of either kind.
		assertTrue(ShadowLog.getLogsForTag(StartAppAd.TAG).isEmpty());
		assertTrue(ShadowLog.getLogsForTag(MobileCore.TAG).isEmpty());
	}

	@After
	public void unpaid() {
		// Runs after each test: the paid answer is static and would otherwise carry over into the
		// tests that run after removesTheAdsOnlyOncePaid.
		IabHelper.answerPaidForTests(false);
	}

	@Test
	public void backShowsTheExitAd() {
		MainMenu menu = startApp();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		// showOfferWall is the only MobileCore call that logs, so this single entry means the back
		// press asked once for the offer wall.
		assertEquals(1, ShadowLog.getLogsForTag(MobileCore.TAG).size());
	}
}
