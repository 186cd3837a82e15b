/*
 * Runs DataHandler.onFolderClick on a background thread and hands the resulting list to an
 * onLoadCompleteListener on the main thread; each constructor casts either the fragment or the
 * context to that listener.
 */
package applicate.app.natureFrame;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoadMyGalleryData extends AsyncTask<String ,Void,List<MediaData>>{
	private onLoadCompleteListener completeListener;
	/**
	 * Held weakly; if the context is collected before doInBackground runs, onFolderClick receives
	 * null, its exception is caught there, and an empty list is delivered.
	 */
	private WeakReference<Context> context;

	public LoadMyGalleryData(Context context,Fragment fragment) {
		this.context=new WeakReference<Context>(context);
		setCompleteListener((onLoadCompleteListener) fragment);
	}

	public LoadMyGalleryData(Context context) {
		this.context=new WeakReference<Context>(context);
		setCompleteListener((onLoadCompleteListener) context);
	}

	@Override
	protected List<MediaData> doInBackground(String... params) {
		return DataHandler.onFolderClick(context.get());
	}

	@Override
	protected void onPostExecute(List<MediaData> result) {
		super.onPostExecute(result);
		if(completeListener!=null){
			completeListener.onLoadComplte(result);
		}
	}

	public void setCompleteListener(onLoadCompleteListener completeListener) {
		this.completeListener = completeListener;
	}


	public interface onLoadCompleteListener {
		public  void onLoadComplte(List<MediaData> galleryList);
	}
}
