/*
 * Drives the gallery screen from end to end. Each test fills the media store, opens the frame
 * editor from the main menu and taps its gallery button. It then builds the GalleryActivity from
 * the intent that started, and runs the queued background loading and then the main-thread results
 * before it inspects the grid. Only images under AppConstant.storeFldrPath1 are expected to show;
 * an image under storeFldrPath is added as a control. Each cell carries its file path as its tag,
 * and a tap opens that image by its content URI.
 */
package applicate.app.natureFrame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The saved pictures: the media store's images in NaturePhoto, newest first. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	/**
	 * AsyncTask work is queued here instead of running at once, so each test decides when the
	 * gallery's loading happens.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private MediaStoreProvider store;

	@Before
	public void setUp() {
		// Must come before any activity is created, so the loading task the gallery starts lands
		// in the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		store = MediaStoreProvider.register();
	}

	/** Opens the gallery from the frame editor's share bar, and lets it load. */
	private GridView openGallery() {
		MainActivity editor = MainActivityTest.openEditor();
		editor.findViewById(R.id.button_gallery).performClick();
		GalleryActivity gallery = Robolectric
				.buildActivity(GalleryActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
		// Background first, then the main looper: results posted back to the main thread run only
		// when the looper idles.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return gallery.findViewById(R.id.gridView1);
	}

	@Test
	public void showsSavedPicturesNewestFirstAndViewsOne() {
		store.add(AppConstant.storeFldrPath1 + "1000.png", 1000);
		store.add(AppConstant.storeFldrPath1 + "3000.png", 3000);
		store.add(AppConstant.storeFldrPath + "IMG_2000.jpg", 2000);
		GridView grid = openGallery();
		assertEquals(2, grid.getCount());
		View cell = grid.getChildAt(0);
		assertEquals(AppConstant.storeFldrPath1 + "3000.png", cell.getTag());
		assertEquals(AppConstant.storeFldrPath1 + "1000.png", grid.getChildAt(1).getTag());
		assertEquals(R.drawable.default_image, shadowOf(((ImageView) cell).getDrawable()).getCreatedFromResId());
		grid.performItemClick(cell, 0, 0);
		Intent view = shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The newest picture was inserted second (1000.png got row 1, 3000.png row 2), so its
		// content URI ends in 2 even though it is shown first.
		assertEquals("content://media/external/images/media/2", view.getDataString());
	}

	@Test
	public void showsNothingWithoutSavedPictures() {
		store.add(AppConstant.storeFldrPath + "IMG_2000.jpg", 2000);
		GridView grid = openGallery();
		assertEquals(0, grid.getCount());
		// With no saved pictures the grid is empty, but the banner still shows because the user is
		// not marked pro.
		assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.startAppBanner1).getVisibility());
	}

	@Test
	public void hidesItsBannersForAProUser() {
		FunUtil.setproUser(RuntimeEnvironment.getApplication());
		View layout = (View) openGallery().getParent();
		assertEquals(View.GONE, layout.findViewById(R.id.startAppBanner1).getVisibility());
		assertEquals(View.GONE, layout.findViewById(R.id.startAppBanner2).getVisibility());
	}
}
