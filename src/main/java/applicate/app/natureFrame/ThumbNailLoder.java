/*
 * Loads media-store mini thumbnails for image file paths on one background thread and caches them
 * in memory by path. DisplayImage serves a cached bitmap at once; otherwise it queues the request
 * and shows the default drawable. queuePhoto pushes the request onto a shared stack, notifies the
 * worker, and starts it on first use. The worker pops the newest request, loads it, caches the
 * result even if it is null, and posts it to the UI thread only while the view's tag still equals
 * the path. Callers must set each ImageView's tag to its path as a String.
 */
package applicate.app.natureFrame;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Stack;

public class ThumbNailLoder 
{		
	/**
	 * The request stack is shared by callers and the worker; its monitor guards push, pop and
	 * wait.
	 */
	PhotosQueue photosQueue = new PhotosQueue();  
	/**
	 * Only one worker exists; it is started only from the NEW state, so once it is stopped it
	 * never runs again.
	 */
	PhotosLoader photoLoaderThread = new PhotosLoader();  
	public ThumbNailLoder(Context context)
	{
		contentResolver = context.getContentResolver();
		defaultimage =BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
	}
	public void DisplayImage( String path,Context context, ImageView imageView)  
	{  
		// On a cache hit the view is set synchronously on the calling thread.
		if(cache.containsKey(path))  
			imageView.setImageBitmap(cache.get(path));  
		else  
		{  
			queuePhoto(path,context, imageView);  
			imageView.setImageResource(R.drawable.default_image);
		}  
	}
		
	private void queuePhoto( String path,Context context, ImageView imageView)  
	{
		// Drops older pending requests for the same view, so a reused view loads only its latest
		// path.
		photosQueue.Clean(imageView);  
		PhotoToLoad p=new PhotoToLoad( path, imageView);  
		synchronized(photosQueue.photosToLoad)  
		{  
			photosQueue.photosToLoad.push(p);  
			photosQueue.photosToLoad.notifyAll();  
		}  

		   //start thread if it's not started yet  
		   if(photoLoaderThread.getState()==Thread.State.NEW)
		   {
			   photoLoaderThread.start();
		   }
	}
	public void stopThread()
	{
		photoLoaderThread.interrupt();
	} 
	/**
	 * An unbounded map that the worker thread writes and callers read; it is emptied only by
	 * clearCache.
	 */
	private HashMap<String, Bitmap> cache=new HashMap<String, Bitmap>();
	final Bitmap defaultimage;
	final int stub_id=R.drawable.default_image; 
	ContentResolver contentResolver;
	/**
	 * Finds the media-store row whose DATA column equals the path, takes its _ID and requests the
	 * MINI_KIND thumbnail; any exception yields null. The 100 ms sleep delays every lookup.
	 */
	public Bitmap showImageThumNail(String path)
	{
		Bitmap bitmap = null;
		try 
		{
			try 
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e) 
			{
			}
			int imageId = 0;
			String where_data = MediaStore.Images.Media.DATA+ "=?";
			Cursor cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },where_data, new String[] { path }, null);
			if (cur != null)
			  {
				cur.moveToFirst();
				// With no matching row, getInt fails and the outer catch returns null.
				imageId = cur.getInt(0);
				cur.close();
			  }
			   bitmap =MediaStore.Images.Thumbnails.getThumbnail(contentResolver,imageId, MediaStore.Images.Thumbnails.MINI_KIND,null);
		  } 
			catch (Exception e) 
			{
			}
			return bitmap;
		} 
			private class PhotoToLoad  
			{  
				public String path;  
				public ImageView imageView;  
				public PhotoToLoad(String p, ImageView i)  
				{  
					path=p;  
					imageView=i;		 
				}  
			}  

			class PhotosLoader extends Thread  
			{  
				public void run() 
				{ 
					try  
					{  
						while(true)  
						{  
							// Size is checked again after waking because the stack may still be
							// empty.
							if(photosQueue.photosToLoad.size()==0)
							{
								synchronized(photosQueue.photosToLoad)  
								{  
									photosQueue.photosToLoad.wait();  
								}
							}  
							if(photosQueue.photosToLoad.size()!=0) 
							{  
								PhotoToLoad photoToLoad;  
								synchronized(photosQueue.photosToLoad)  
								{  
									// pop takes the latest push, so the most recently requested
									// view loads first.
									photoToLoad=photosQueue.photosToLoad.pop();  
								}
								Bitmap bmp = showImageThumNail(photoToLoad.path);
								cache.put(photoToLoad.path, bmp);  
								// Skips display when the view has since been tagged with another
								// path.
								if(((String)photoToLoad.imageView.getTag()).equals(photoToLoad.path))  
								{  
									BitmapDisplayer bd=new BitmapDisplayer(bmp, photoToLoad.imageView);  
									Activity a=(Activity)photoToLoad.imageView.getContext();  
									a.runOnUiThread(bd);  
								}  
							}  
							// interrupted() clears the flag; an interrupt during wait ends the
							// loop through the catch instead.
							if(Thread.interrupted())  
								break;  
						}  
					}  
					catch(InterruptedException e)
					{
					}
				}
			}
			
				class PhotosQueue  
				{  
					private Stack<PhotoToLoad> photosToLoad=new Stack<PhotoToLoad>();  

						/**
						 * j advances only when nothing is removed, because removal shifts later
						 * entries down; for example, removing A from [A,B,A] gives [B,A] and then
						 * [B].
						 */
						public void Clean(ImageView image)  
						{  
							if(photosToLoad.size()>0)
							{
								for(int j=0 ;j<photosToLoad.size();){  
									if(photosToLoad.get(j).imageView==image)  
										photosToLoad.remove(j);  
									else  
										++j;  
								}
							}
						}  
					}  

					class BitmapDisplayer implements Runnable  
					{  
						Bitmap bitmap;  
						ImageView imageView;  
						public BitmapDisplayer(Bitmap b, ImageView i){bitmap=b;imageView=i;}  
						public void run()  
						{  
							   // A null result falls back to the default drawable.
							   if(bitmap!=null)  
								   imageView.setImageBitmap(bitmap);  
							   else  
								   imageView.setImageResource(R.drawable.default_image);
						}  
					}  
					
					 public void clearCache()
					 {  
						 if(cache.size()>0)
							 cache.clear();  
					 }
	 		}
