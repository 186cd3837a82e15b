/*
 * Shows media items as image views. setList swaps in a new list and refreshes the grid, and
 * getView tags each cell with its item's path before passing the cell to the thumbnail loader,
 * which fills it.
 */
package oc.app.funnycamera.adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import applicate.app.natureFrame.MediaData;
import applicate.app.natureFrame.ThumbNailLoder;

/**
 * Adapter of the saved pictures' grid: each cell an image view tagged with its image's path,
 * filled by the thumbnail loader.
 */
public class GalleryAdapter extends BaseAdapter {
	private Context context;
	private ThumbNailLoder loder;
	/**
	 * The list starts empty, so the grid has no cells until setList is called.
	 */
	private List<MediaData> list = new ArrayList<MediaData>();

	public GalleryAdapter(Context context, ThumbNailLoder loder) {
		this.context = context;
		this.loder = loder;
	}

	public void setList(List<MediaData> list) {
		// The given list is kept by reference, so later changes to it show only after the data is
		// next reported changed.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// The image is cropped to fill the cell, not letterboxed.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String path = list.get(position).getPath();
		// The tag is set before the load, so a recycled cell carries its current item's path when
		// DisplayImage receives it.
		imageView.setTag(path);
		loder.DisplayImage(path, context, imageView);
		return imageView;
	}
}
