/*
 * Shows each drawable id in the given array as an image view, reusing a recycled view when the
 * list passes one in.
 */
package oc.app.funnycamera.adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter of the frame thumbnails: one image view for each drawable id.
 */
public class BottomAdopter extends BaseAdapter {
	private Context context;
	private int[] items;

	/**
	 * The array is kept by reference rather than copied, so changes made to it later change what
	 * the list shows.
	 */
	public BottomAdopter(Context context, int[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id matches the same item only while the array stays
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		imageView.setImageResource(items[position]);
		return imageView;
	}
}
