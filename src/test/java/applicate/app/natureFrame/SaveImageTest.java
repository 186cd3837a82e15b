/*
 * Tests the editor's save, share and gallery buttons. Save and share do their work in an
 * AsyncTask, so every test sends AsyncTask work to a paused executor. finishTasks then runs that
 * work, and then the main looper, before the test checks the progress dialog, the written files,
 * the scanned paths and the started intents. Files land in AppConstant.storeFldrPath1, which setUp
 * empties first.
 */
package applicate.app.natureFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import oc.app.ui.ProgressHUD;

/** The share bar of the frame editor: save, share, and the way to the saved pictures. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {
	private final PausedExecutorService background = new PausedExecutorService();
	private MainActivity editor;

	@Before
	public void setUp() throws IOException {
		// Set before the editor opens, so any task it starts is held until finishTasks runs.
		ShadowPausedAsyncTask.overrideExecutor(background);
		MediaStoreProvider.register();
		editor = MainActivityTest.openEditor();
		for (File left : new File(AppConstant.storeFldrPath1).listFiles())
			left.delete(); // the folder's path is kept from the first test, and with it its files
	}

	/** Runs the AsyncTasks' background work, then what they post back to the main thread. */
	private void finishTasks() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Dialog progressShown() {
		// The latest dialog must be a ProgressHUD that is still showing, which shows that the
		// click started the work and that the work has not run yet.
		Dialog hud = ShadowDialog.getLatestDialog();
		assertTrue(hud instanceof ProgressHUD);
		assertTrue(hud.isShowing());
		return hud;
	}

	@Test
	public void savesThePictureAndScansIt() throws IOException {
		MainActivityTest.takePhoto(editor, 0);
		editor.findViewById(R.id.button_save).performClick();
		Dialog hud = progressShown();
		finishTasks();
		// Once the task has run, its progress dialog is no longer showing.
		assertFalse(hud.isShowing());
		File[] saved = new File(AppConstant.storeFldrPath1).listFiles();
		assertEquals(1, saved.length);
		// The only file written has a name of digits followed by .png.
		assertTrue(saved[0].getName().matches("\\d+\\.png"));
		assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
		// The saved file's path must be among those passed to MediaScannerConnection.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
	}

	@Test
	public void sharesThePicture() throws IOException {
		MainActivityTest.takePhoto(editor, 1);
		editor.findViewById(R.id.button_share).performClick();
		progressShown();
		finishTasks();
		File temp = new File(AppConstant.storeFldrPath1, "temp.png");
		assertNotNull(BitmapFactory.decodeFile(temp.getPath()));
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(temp), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void withoutAPhotoNothingIsWritten() {
		editor.findViewById(R.id.button_save).performClick();
		assertEquals("No image found", ShadowToast.getTextOfLatestToast());
		// Reset so that the second toast check cannot pass on the toast left behind by save.
		ShadowToast.reset();
		editor.findViewById(R.id.button_share).performClick();
		assertEquals("No image found", ShadowToast.getTextOfLatestToast());
		finishTasks();
		// Even after any queued tasks have run, no file exists and no share chooser was started.
		assertEquals(0, new File(AppConstant.storeFldrPath1).list().length);
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void galleryButtonOpensTheSavedPictures() {
		editor.findViewById(R.id.button_gallery).performClick();
		assertEquals(GalleryActivity.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}
}
