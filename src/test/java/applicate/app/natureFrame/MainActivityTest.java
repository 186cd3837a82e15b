/*
 * Exercises the frame editor through its own views, as a user would. The helpers find views in the
 * frame's FrameLayout by position. For n slots, children 0 to n-1 are the photo views and child n
 * is the frame background. After that come n pairs of add and delete buttons, one pair per slot,
 * so the child count is 3n+1. Photos arrive through a slot's add dialog: the test plays the camera
 * or gallery app and feeds the result back with receiveResult. The media store provider is
 * registered before each test so that content URIs resolve.
 */
package applicate.app.natureFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mobilcore.MobileCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoView;

/** The frame editor: frames, photos from the camera or the gallery in their slots, deleting them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MediaStoreProvider store;

	@Before
	public void setUp() {
		store = MediaStoreProvider.register();
	}

	/** Opens the frame editor from the main menu's camera button, as the user does. */
	static MainActivity openEditor() {
		MainMenu menu = MainMenuTest.startApp();
		menu.findViewById(R.id.camera_lens).performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	/** The frame's layout: the slots' photo views, the background, then each slot's add and delete button. */
	static FrameLayout frame(MainActivity editor) {
		return editor.findViewById(R.id.photoview);
	}

	static int slots(MainActivity editor) {
		// Inverts the 3n+1 child count: a two-slot frame has 7 children, and (7-1)/3 = 2.
		return (frame(editor).getChildCount() - 1) / 3;
	}

	static PhotoView photo(MainActivity editor, int slot) {
		return (PhotoView) frame(editor).getChildAt(slot);
	}

	static View addButton(MainActivity editor, int slot) {
		// For slot 1 of a two-slot frame the index is 2+1+2 = 5, the second add button; its delete
		// button follows at 6.
		return frame(editor).getChildAt(slots(editor) + 1 + 2 * slot);
	}

	static View deleteButton(MainActivity editor, int slot) {
		return frame(editor).getChildAt(slots(editor) + 2 + 2 * slot);
	}

	static void tapFrame(MainActivity editor, int position) {
		ViewGroup list = editor.findViewById(R.id.bottom_list);
		// The list's first child is its HorizontalScrollView, whose only child is the LinearLayout
		// row of frame thumbnails; position is the thumbnail's index in that row.
		ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		row.getChildAt(position).performClick();
	}

	/** Taps the slot's add button, picks the option in its dialog, and gives the intent that started. */
	static Intent choose(MainActivity editor, int slot, String option) {
		addButton(editor, slot).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must list Camera first; any option other than "Camera" clicks the second
		// item, which the tests use for the gallery.
		assertEquals("Camera", dialog.getListView().getAdapter().getItem(0));
		shadowOf(dialog).clickOnItem("Camera".equals(option) ? 0 : 1);
		// The editor starts the picker for a result; the intent returned here is the one the test
		// later answers with receiveResult.
		return shadowOf(editor).getNextStartedActivityForResult().intent;
	}

	/** The camera app, played by the test, writes its shot where it was asked to. */
	static void takePhoto(MainActivity editor, int slot) throws IOException {
		Intent capture = choose(editor, slot, "Camera");
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// Writes the picture through the content resolver to the URI the editor put in
		// EXTRA_OUTPUT, as a camera app would, before the result is reported as RESULT_OK.
		writeImage(editor.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
	}

	static void writeImage(OutputStream out) throws IOException {
		// A plain 40 by 30 red image; assertPhotoIn recognises it later by its width of 40.
		Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static Bitmap photoIn(MainActivity editor, int slot) {
		BitmapDrawable drawable = (BitmapDrawable) photo(editor, slot).getDrawable();
		// An empty slot has no drawable, so this gives null instead of failing on the cast.
		return drawable == null ? null : drawable.getBitmap();
	}

	static void assertPhotoIn(MainActivity editor, int slot) {
		// Checks all three signs of a filled slot: the test bitmap's width, a hidden add button
		// and a visible delete button.
		assertEquals(40, photoIn(editor, slot).getWidth());
		assertEquals(View.GONE, addButton(editor, slot).getVisibility());
		assertEquals(View.VISIBLE, deleteButton(editor, slot).getVisibility());
	}

	@Test
	public void framesLayOutTheirSlotsAndKeepPlacedPhotos() throws IOException {
		MainActivity editor = openEditor();
		assertEquals(2, slots(editor));
		// With two slots, child 2 is the background, which the first frame draws from fun_image_1.
		assertEquals(R.drawable.fun_image_1, shadowOf(frame(editor).getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, addButton(editor, 1).getVisibility());
		takePhoto(editor, 0);

		// The sixth thumbnail switches to a three-slot frame whose background, now child 3, is
		// fun_image_6; the photo already in slot 0 must survive the switch.
		tapFrame(editor, 5);
		assertEquals(3, slots(editor));
		assertEquals(R.drawable.fun_image_6, shadowOf(frame(editor).getChildAt(3).getBackground()).getCreatedFromResId());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photo(editor, 2).getLayoutParams();
		// Integer arithmetic: the third slot's width is 33 percent of the display width, rounded
		// down.
		assertEquals(MainActivity.display_width * 33 / 100, params.width);
		assertEquals(21, params.gravity);
		assertPhotoIn(editor, 0);

		// With the earlier tap, this makes six frame taps in all, after which the test expects
		// exactly two offer wall entries under the MobileCore tag.
		for (int tap = 2; tap <= 6; tap++)
			tapFrame(editor, 4);
		assertEquals(1, slots(editor));
		assertEquals(2, ShadowLog.getLogsForTag(MobileCore.TAG).size());
		FunUtil.setproUser(editor);
		// Once the user is pro, five more taps must not add any offer wall entry, so the count
		// stays at two.
		for (int tap = 7; tap <= 11; tap++)
			tapFrame(editor, 0);
		assertEquals(2, ShadowLog.getLogsForTag(MobileCore.TAG).size());
	}

	@Test
	public void cameraShotGoesIntoTheSlot() throws IOException {
		MainActivity editor = openEditor();
		takePhoto(editor, 1);
		assertPhotoIn(editor, 1);
		assertNull(photoIn(editor, 0));
	}

	@Test
	public void galleryPickGoesIntoTheSlot() throws IOException {
		String path = AppConstant.storeFldrPath + "picked.png";
		MainActivity editor = openEditor();
		// The picked image must exist on disk, because the provider's openFile opens whatever path
		// the row's _data column holds.
		writeImage(new FileOutputStream(path));
		Uri picked = store.add(path, 1);
		Intent pick = choose(editor, 0, "Gallery");
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertPhotoIn(editor, 0);
	}

	@Test
	public void galleryPickWithoutAFilePathLeavesTheSlotEmpty() {
		MatrixCursor picked = new MatrixCursor(new String[] { MediaStore.MediaColumns.DISPLAY_NAME });
		picked.addRow(new Object[] { "picked.png" });
		// Every query to the "photos" authority returns a row that holds only a display name, so
		// no file path can be found for the picked URI.
		ShadowContentResolver.registerProviderInternal("photos", new MediaStoreProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
				return picked;
			}
		});
		MainActivity editor = openEditor();
		Intent pick = choose(editor, 0, "Gallery");
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		assertNull(photoIn(editor, 0));
		// The editor must still close the cursor when it finds no path.
		assertTrue(picked.isClosed());
	}

	@Test
	public void deleteEmptiesTheSlot() throws IOException {
		MainActivity editor = openEditor();
		tapFrame(editor, 5);
		takePhoto(editor, 2);
		deleteButton(editor, 2).performClick();
		assertNull(photoIn(editor, 2));
		assertEquals(View.VISIBLE, addButton(editor, 2).getVisibility());
		assertEquals(View.GONE, deleteButton(editor, 2).getVisibility());
		// Saving then reports that there is no image, the same as for an editor that never had a
		// photo.
		editor.findViewById(R.id.button_save).performClick();
		assertEquals("No image found", ShadowToast.getTextOfLatestToast());
	}
}
