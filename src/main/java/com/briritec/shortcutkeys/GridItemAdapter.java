/*
 * Feeds a grid with cells that pair the label and the image resource at the same position,
 * inflating R.layout.grid_item or reusing a recycled view. The two arrays are parallel, so images
 * must have at least as many entries as labels.
 */
package com.briritec.shortcutkeys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridItemAdapter extends BaseAdapter {
	private Context context;
	private final String[] labels;
	private final int[] images;
	
	public GridItemAdapter(Context context, String[] labels, int[] images){
		this.context = context;
		this.images = images;
		this.labels = labels;
	}

	@Override
	public int getCount(){
		// The cell count follows labels alone, so a shorter images array makes getView fail at the
		// trailing positions.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView;
			LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A recycled view already holds both child views, so a new one is inflated only when none
		// is passed in.
		if(convertView == null){
			rootView = inflater.inflate(R.layout.grid_item, null);
		}
		else{
			rootView = convertView;
		}
		TextView labelTextView = rootView.findViewById(R.id.grid_text);
		ImageView imageView = rootView.findViewById(R.id.logo);
		
		labelTextView.setText(labels[position]);
		imageView.setImageResource(images[position]);
		return rootView;
	}
}
