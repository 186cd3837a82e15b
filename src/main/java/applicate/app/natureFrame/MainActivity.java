/*
 * Runs the photo-frame editor. Tapping a thumbnail in the horizontal list picks a frame, and
 * addFunnyView rebuilds the central FrameLayout with one PhotoView and an add and a delete button
 * for each photo slot, all sized as percentages of the screen. An add button stores its slot index
 * in position and opens a camera-or-gallery dialog; onActivityResult decodes the chosen file into
 * that slot and caches the bitmap in images, keyed by slot index, so switching frames can refill
 * matching slots. save and share snapshot the composed layout and pass it to SaveImage.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oc.app.funnycamera.adopter.BottomAdopter;
import uk.co.senab.photoview.PhotoView;

public class MainActivity extends Activity implements SaveImage.ImageAction {

	/**
	 * The two request codes let onActivityResult tell which picker returned.
	 */
	private static final int CAMERA_REQUEST_CODE = 10;
	private static final int GALLERY_REQUEST_CODE = 20;
	private BottomAdopter bottomAdopter;
	private HListView horizontalListView;
	private LinearLayout background;
	private FrameLayout view_layout;
	private SaveImage saveImage;
	/**
	 * Maps slot index to decoded bitmap and outlives frame changes. An entry is removed only by a
	 * delete button, and the map's size decides whether save and share proceed.
	 */
	private Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	/**
	 * Holds one holder per slot of the current frame, with the list index equal to the views' ids;
	 * addFunnyView clears and refills it.
	 */
	private ArrayList<ViewHolder> photolist = new ArrayList<ViewHolder>();
	public static int display_width = 0;
	/**
	 * Excludes the bottom list's height, so height percentages cover only the area above it.
	 */
	private int display_height = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Counts frame taps and drives how often the offer wall appears.
	 */
	int count = 0;
	
	OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				final int position, long id) {
			addFunnyView(position);
			// This must run after addFunnyView, because that method replaces the background view
			// with a new one.
			background
					.setBackgroundResource(FunnyList.funny_item[position]);
			// Refills the new frame's slots from the cache; cached bitmaps for slots beyond the
			// new frame's photo count stay in images but are not shown.
			setPreviousImage(FunnyList.photo_count[position]);
			// Because count starts at 0, non-pro users see the offer wall on the 1st, 6th, 11th
			// tap and so on.
			if(count%5 == 0 && !FunUtil.isproUser(MainActivity.this)){
			MobileCore.showOfferWall(MainActivity.this, null, true);	
			}
			count++;
		}
	};
	/**
	 * Slot index whose add button was tapped last; the camera and gallery results are placed into
	 * this slot.
	 */
	private int position = 0;
	/**
	 * Target file given to the camera; it is kept in a field because onActivityResult reads it
	 * later, not from the result intent.
	 */
	private String camera_path = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, AppConstant.DEVELOPER_KEY,
				AppConstant.ADS_KEY, true);
		MobileCore.init(MainActivity.this, AppConstant.DEV_HASH,
				LOG_TYPE.DEBUG, AD_UNITS.ALL_UNITS);
		setContentView(R.layout.activity_main);
		saveImage = new SaveImage(this);
		bottomAdopter = new BottomAdopter(MainActivity.this,
				FunnyList.bottom_item);
		horizontalListView = findViewById(R.id.bottom_list);
		horizontalListView.setAdapter(bottomAdopter);
		horizontalListView.setOnItemClickListener(onItemClickListener);
		FunUtil.createFolder();
		Display display = getWindowManager().getDefaultDisplay();
		// With a 1920-pixel-high display and a density of 3, the 80dp list is 240 pixels, so
		// display_height becomes 1680.
		int list_height = (int) FunUtil.convertDpToPixel(80, this);
		display_width = display.getWidth();
		display_height = display.getHeight() - list_height;
		view_layout = findViewById(R.id.photoview);
		// Must run before addFunnyView(0), which reads frame data through
		// FunnyList.getFunnyEffect.
		FunnyList.setFunnyList();
		addFunnyView(0);
		// background is null until addFunnyView has created it, so this line depends on the call
		// above.
		background.setBackgroundResource(R.drawable.fun_image_1);
		showAds(MainActivity.this);
	}

	/**
	 * Both branches hide the two banners; only non-pro users also get the slider.
	 */
	private void showAds(Context context) {
		if (!FunUtil.isproUser(context)) {
			StartAppAd.showSlider(this);
			Banner startAppBanner = findViewById(R.id.startAppBanner1);
			startAppBanner.hideBanner();
			Banner startAppBanner1 = findViewById(R.id.startAppBanner2);
			startAppBanner1.hideBanner();
		} else {
			Banner startAppBanner = findViewById(R.id.startAppBanner1);
			startAppBanner.hideBanner();
			Banner startAppBanner1 = findViewById(R.id.startAppBanner2);
			startAppBanner1.hideBanner();
		}
	}

	/**
	 * Builds photo_count[pos] slots from the FunnyData arrays, which must each hold at least that
	 * many entries. A FrameLayout draws children in the order added: photos first, then the
	 * full-size background frame, then the buttons, so the frame covers the photos and the buttons
	 * stay on top and tappable.
	 */
	private void addFunnyView(int pos) {
		photolist.clear();
		if (view_layout.getChildCount() > 0) {
			view_layout.removeAllViews();
		}
		FunnyData funnyData = FunnyList.getFunnyEffect(pos);
		for (int i = 0; i < FunnyList.photo_count[pos]; i++) {
			ViewHolder holder = new ViewHolder();
			holder.photoView = new PhotoView(MainActivity.this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			// Each margin and size is a percentage of the usable display, turned into pixels.
			params.leftMargin = getImageWidth(funnyData.left_margin[i]);
			params.topMargin = getImageHeight(funnyData.top_margin[i]);
			params.rightMargin = getImageWidth(funnyData.right_margin[i]);
			params.bottomMargin = getImageHeight(funnyData.bottom_margin[i]);
			params.width = getImageWidth(funnyData.photo_width[i]);
			params.height = getImageHeight(funnyData.photo_height[i]);
			params.gravity = funnyData.photo_gravity[i];
			// The id equals the slot index; the click handlers recover the slot through v.getId().
			holder.photoView.setId(i);
			holder.photoView.setLayoutParams(params);
			holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Lets the user zoom a photo out to half its fitted size.
			holder.photoView.setMinimumScale(.5f);
			view_layout.addView(holder.photoView);
			// Add Button
			holder.addButton = new ImageButton(MainActivity.this);
			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			params1.leftMargin = getImageWidth(funnyData.left_add_margin[i]);
			params1.topMargin = getImageHeight(funnyData.top_add_margin[i]);
			params1.rightMargin = getImageWidth(funnyData.right_add_margin[i]);
			params1.bottomMargin = getImageHeight(funnyData.bottom_add_margin[i]);
			params1.gravity = funnyData.add_gravity[i];
			holder.addButton.setId(i);
			holder.addButton.setLayoutParams(params1);
			holder.addButton.setImageResource(R.drawable.add_image);
			holder.addButton.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			holder.addButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					position = v.getId();
					showOptionDialog();
				}
			});
			// Delete Button
			holder.deleteButton = new ImageButton(MainActivity.this);
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			params2.leftMargin = getImageWidth(funnyData.left_delete_margin[i]);
			params2.topMargin = getImageHeight(funnyData.top_delete_margin[i]);
			params2.rightMargin = getImageWidth(funnyData.right_delete_margin[i]);
			params2.bottomMargin = getImageHeight(funnyData.bottom_delete_margin[i]);
			params2.gravity = funnyData.delete_gravity[i];
			holder.deleteButton.setId(i);
			holder.deleteButton.setLayoutParams(params2);
			holder.deleteButton.setImageResource(R.drawable.delete_button);
			// Stays hidden until the slot receives an image.
			holder.deleteButton.setVisibility(View.INVISIBLE);
			holder.deleteButton.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			holder.deleteButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Empties the slot and drops its cache entry, so save, share and later frame
					// switches no longer see it.
					ViewHolder vHolder = photolist.get(v.getId());
					vHolder.photoView.setImageBitmap(null);
					vHolder.addButton.setVisibility(View.VISIBLE);
					vHolder.deleteButton.setVisibility(View.GONE);
					if (images.size() > 0)
						images.remove(Integer.valueOf(v.getId()));
				}
			});
			photolist.add(holder);
		}
		// A new background view is created on each rebuild and replaces the field's previous one.
		background = new LinearLayout(MainActivity.this);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		background.setLayoutParams(params1);
		view_layout.addView(background);

		// Added after the background so the buttons are drawn above the frame image.
		for (int i = 0; i < FunnyList.photo_count[pos]; i++) {
			view_layout.addView(photolist.get(i).addButton);
			view_layout.addView(photolist.get(i).deleteButton);
		}
	}

	/**
	 * Groups the three views of one slot.
	 */
	static class ViewHolder {
		PhotoView photoView;
		ImageButton addButton, deleteButton;
	}

	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled pick leaves the slot unchanged.
		switch (resultCode) {
		case RESULT_OK:
			if (requestCode == CAMERA_REQUEST_CODE) {
				// The camera wrote its image to camera_path, so the path comes from the field
				// rather than from data.
				showImage(camera_path, position);
			} else if (requestCode == GALLERY_REQUEST_CODE) {
				getGalleryPath(data);
			}
			break;
		}
	}

	@SuppressWarnings("deprecation")
	public void getGalleryPath(Intent data) {
		// Resolves the picked content Uri to a file path through the DATA column. If that column
		// is absent (index -1), nothing is shown, and the cursor is closed in both cases.
		Uri photoUri = data.getData();
		// Get the cursor
		Cursor cursor = getContentResolver().query(photoUri, null, null, null, null);
		int actual_image_column_index = cursor
				.getColumnIndex(MediaStore.MediaColumns.DATA);
		if (actual_image_column_index >= 0) {
			cursor.moveToFirst();
			showImage(cursor.getString(actual_image_column_index), position);
		}
		cursor.close();
	}

	/**
	 * Decodes the file, caches the bitmap under the slot index, shows it, and swaps the add button
	 * for the delete button. Any exception is caught and dropped, so the steps after the one that
	 * failed are skipped.
	 */
	private void showImage(String path, int position) {
		try {
			Bitmap myBitmap = FunUtil.decodeFile(path);
			images.put(position, myBitmap);
			ViewHolder vHolder = photolist.get(position);
			vHolder.photoView.setImageBitmap(myBitmap);
			vHolder.addButton.setVisibility(View.GONE);
			vHolder.deleteButton.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * The argument is a slot count: slots 0 to position-1 are checked, and a slot with no cached
	 * bitmap keeps its add button.
	 */
	private void setPreviousImage(int position) {
		try {
			for (int i = 0; i < position; i++) {
				ViewHolder vHolder = photolist.get(i);
				if (images.get(i) != null) {
					vHolder.photoView.setImageBitmap(images.get(i));
					vHolder.addButton.setVisibility(View.GONE);
					vHolder.deleteButton.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
	}

	private void showOptionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_option);
		// The labels come from string resources, while the click handler compares them
		// case-insensitively with the literals "Camera" and "Gallery", so an option acts only when
		// its label text matches.
		final String type[] = { getResources().getString(R.string.smart_camera),
				getResources().getString(R.string.smart_gallery) };
		builder.setItems(type, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String option = type[which];
				if (option.equalsIgnoreCase("Camera")) {
					// The camera is given this file as EXTRA_OUTPUT and writes the full image
					// there.
					camera_path = AppConstant.storeFldrPath
							+ FunUtil.getImageName();
					Uri uri = Uri.fromFile(new File(camera_path));
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							uri);
					startActivityForResult(intent, CAMERA_REQUEST_CODE);
				} else if (option.equalsIgnoreCase("Gallery")) {
					Intent i = new Intent(Intent.ACTION_PICK);
					i.setType("image/*");
					startActivityForResult(i, GALLERY_REQUEST_CODE);
				}
			}
		});
		builder.show();

	}

	private int getImageWidth(int percentage) {
		// Integer arithmetic truncates: with display_width 1080 and percentage 25, this gives 270
		// pixels.
		return (display_width * percentage) / 100;
	}

	private int getImageHeight(int percentage) {
		return (display_height * percentage) / 100;
	}

	/**
	 * Used around snapshots so delete icons are not captured.
	 */
	private void invisibleDeleteButton() {
		for (int i = 0; i < photolist.size(); i++) {
			ViewHolder vHolder = photolist.get(i);
			vHolder.deleteButton.setVisibility(View.GONE);
		}
	}

	private void visibleDeleteButton() {
		for (int i = 0; i < photolist.size(); i++) {
			ViewHolder vHolder = photolist.get(i);
			vHolder.deleteButton.setVisibility(View.VISIBLE);
		}

	}

	static class LoadFunnyImage extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			return null;
		}
	}

	@Override
	public void save() {
		if (images.size() > 0) {
			// Delete icons are hidden before the drawing cache is built so they are left out of
			// the saved image, then made visible again.
			invisibleDeleteButton();
			view_layout.buildDrawingCache(true);
			view_layout.buildDrawingCache();
			Bitmap bmap = view_layout.getDrawingCache();
			saveImage.saveImageAction(bmap);
			visibleDeleteButton();
		} else {
			// Reached when no slot holds a cached bitmap.
			Toast.makeText(this, "No image found", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void share() {
		// Same snapshot sequence as save, but the bitmap goes to shareImageAction.
		if (images.size() > 0) {
			invisibleDeleteButton();
			view_layout.buildDrawingCache(true);
			view_layout.buildDrawingCache();
			Bitmap bmap = view_layout.getDrawingCache();
			saveImage.shareImageAction(bmap);
			visibleDeleteButton();
		} else {
			Toast.makeText(this, "No image found", Toast.LENGTH_SHORT).show();
		}
	}

	protected void onResume() {
		super.onResume();
		// Ad lifecycle hooks run only for non-pro users.
		if (!FunUtil.isproUser(this)) {
			startAppAd.onResume();
			AppConstant.showStickeezWhenReady(this);
		}
		
	}

	protected void onPause() {
		super.onPause();
		if (!FunUtil.isproUser(this))
			startAppAd.onPause();
		// The sticky overlay is hidden on pause regardless of pro status.
		if (MobileCore.isStickeeShowing()
				|| MobileCore.isStickeeShowingOffers()) {
			MobileCore.hideStickee();
		}
	}

	@Override
	protected void onDestroy() {
		if (!FunUtil.isproUser(this))
			startAppAd.onBackPressed();
		super.onDestroy();
	}

	@Override
	public void gallery() {
		// Opens GalleryActivity.
		Intent intent = new Intent(MainActivity.this, GalleryActivity.class);
		startActivity(intent);
	}
}
