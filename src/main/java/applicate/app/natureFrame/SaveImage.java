/*
 * Connects three buttons inside the host activity's share view to the activity's own ImageAction
 * callbacks, and runs background tasks that write a bitmap as a PNG into
 * AppConstant.storeFldrPath1. The constructor casts the activity to ImageAction and looks up the
 * buttons at once, so the activity must implement that interface and already have its layout set.
 * saveImageAction writes a file named from the clock, registers it with FunUtil.ScanMedia and then
 * opens an offer wall. shareImageAction overwrites temp.png and opens a share chooser for it. Both
 * tasks show the progress HUD before working and cancel it afterwards through the one shared
 * mProgressHUD field.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;

import com.ironsource.mobilcore.MobileCore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import oc.app.ui.ProgressHUD;

public class SaveImage {
	
	/**
	 * Held weakly so this helper does not keep the activity alive; each use dereferences it with
	 * get().
	 */
	private WeakReference<Activity> mcontext;
	private ProgressHUD mProgressHUD;
	private ImageAction imageAction;
	private ImageButton save;
	private ImageButton share;
	private ImageButton gallery;
	
	/**
	 * Dispatches by comparing the clicked view's identity with the three stored buttons; a click
	 * from any other view does nothing, and cancel is never triggered here.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v) {
			if(v == save)
				imageAction.save();		
			else if(v == share)
				imageAction.share();
			else if(v == gallery)
				imageAction.gallery();
			
		}
		
	};
	
	public interface ImageAction{
		void save();
		void share();
		void cancel();
		void gallery();
	}
	
	private void setImageAction(ImageAction action){
		imageAction =action;
	}
	
	/**
	 * A ClassCastException is thrown here if the activity does not implement ImageAction.
	 */
	public SaveImage(Activity context){
		setImageAction((ImageAction)context);
		mcontext = new WeakReference<Activity>(context);
		init();
	}
	private void init()
	{
		// The buttons are looked up inside the R.id.share container, not the whole window.
		View v = mcontext.get().findViewById(R.id.share);
		save = v.findViewById(R.id.button_save);
		save.setOnClickListener(onClickListener);
		share = v.findViewById(R.id.button_share);	
		share.setOnClickListener(onClickListener);
		gallery = v.findViewById(R.id.button_gallery);	
		gallery.setOnClickListener(onClickListener);
	}	
	private void saveImage(String folderPath, String image_name,Bitmap  bmp)
	{
		FileOutputStream out = null;
		// Compresses a copy made by createBitmap; PNG is lossless, so the quality value 100 has no
		// effect.
		Bitmap Bm = Bitmap.createBitmap(bmp);
		String path = folderPath+ image_name;

		try {
			out = new FileOutputStream(new File(path));
			Bm.compress(Bitmap.CompressFormat.PNG, 100, out);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Throwable ignore) {
			}
		}
	}
	
	/**
	 * Does the same write as saveImage, but returns the target path even when the write failed.
	 */
	private String getShareImagePath(String folderPath, String image_name,Bitmap  bmp)
	{
		FileOutputStream out = null;
		Bitmap Bm = Bitmap.createBitmap(bmp);
		String path = folderPath+ image_name;

		try {
			out = new FileOutputStream(new File(path));
			Bm.compress(Bitmap.CompressFormat.PNG, 100, out);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Throwable ignore) {
			}
		}
		return path;
	}
	
	
	private void shareImage(String path)
	{
		Uri imageUri = Uri.parse("file://" + path);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		mcontext.get().startActivity(Intent.createChooser(share, "Share"));
	}
	
	private void showDialog()
	{
		mProgressHUD = ProgressHUD.show(mcontext.get(), "", false, false, null);
	}
	private void dismissDialog()
	{
		mProgressHUD.cancel();
	}

	/**
	 * Each step runs in AsyncTask order: HUD on the UI thread, file write in the background, then
	 * media scan and HUD dismissal back on the UI thread.
	 */
	class SaveImageinSdCard extends AsyncTask<Bitmap, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog();
		}

		@Override
		protected String doInBackground(Bitmap... params) {
			// The name comes from the current millisecond count; for example, a clock value of
			// 1234 gives 1234.png.
			String image_name = System.currentTimeMillis() + ".png";
			saveImage(AppConstant.storeFldrPath1, image_name, params[0]);
			return  AppConstant.storeFldrPath1+ image_name;
		}

		@Override
		protected void onPostExecute(String result) {
			// Registers the new file with FunUtil.ScanMedia before the HUD is dismissed.
			FunUtil.ScanMedia(result,mcontext.get());
			super.onPostExecute(result);
			dismissDialog();
			MobileCore.showOfferWall(mcontext.get(), null, true);
		}
	}
	class ShareImageinSocial extends AsyncTask<Bitmap, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog();
		}
		
		@Override
		protected String doInBackground(Bitmap... params) {
			// The fixed name means each share overwrites the file written by the previous share.
			String path=getShareImagePath(AppConstant.storeFldrPath1,"temp.png" , params[0]);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return path;
		}

		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			dismissDialog();
			System.out.println("<<<vlaue="+result);
			shareImage(result);
			MobileCore.showOfferWall(mcontext.get(), null, true);
		}
	}

	/**
	 * A new task is built per call because an AsyncTask instance can execute only once.
	 */
	public void saveImageAction(Bitmap bitmap){
		new SaveImageinSdCard().execute(bitmap);
	}

	public void shareImageAction(Bitmap bitmap){
		new ShareImageinSocial().execute(bitmap);
	}
}
