/*
 * Small replacement for the HListView library's horizontal list (it.sephiroth.android.library.widget),
 * which no registry here serves: it shows its adapter's views in a horizontally scrolling row and
 * reports a tap on one of them to its OnItemClickListener with the tapped position.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
	private final LinearLayout row;

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		scroll.addView(row);
		addView(scroll);
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View item = adapter.getView(position, null, row);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(v, position, adapter.getItemId(position));
				}
			});
			row.addView(item);
		}
	}
}
