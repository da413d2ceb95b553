/*
 * Shows sticker images in a list or grid, where each entry is the name of a drawable resource.
 * getView inflates a fixed-size row once, caches its ImageView in a StickerViewHolder stored as
 * the row's tag, and reuses that holder when the row is recycled. On every call it turns the name
 * into a drawable id and has Glide load it with the appearing transition.
 */
package com.galleto.funny.gif.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.galleto.funny.gif.R;
import com.galleto.funny.gif.holder.StickerViewHolder;

import java.util.Collection;
import java.util.List;

public class StickerAdapter extends ArrayAdapter
{

	/**
	 * getView reads entries straight from this list, so every element must be a String.
	 */
	List				items;

	/**
	 * Together with height, sets each new row's pixel size through AbsListView.LayoutParams.
	 */
	int					width;
	int					height;
	Activity			activity;

	public StickerAdapter(Context context, int textViewResourceId, List objects, int width, int height, int numColumns)
	{
		super(context, textViewResourceId, objects);

		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		this.items = objects;

		this.width = width;
		this.height = height;
	}

	public void addAll(Collection collection)
	{
		super.addAll(collection);
	};

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		StickerViewHolder holder = null;

		if (row == null)
		{
			row = activity.getLayoutInflater().inflate(R.layout.indiv_sticker, null);

			RelativeLayout stickerRow = (RelativeLayout) row.findViewById(R.id.sticker_row);
			// Size and the start animation are applied only when a row is first inflated; recycled
			// rows keep them.
			stickerRow.setLayoutParams(new AbsListView.LayoutParams(width, height));

			holder = new StickerViewHolder();
			holder.imv = (ImageView) row.findViewById(R.id.img);
			holder.imv.setScaleType(ImageView.ScaleType.FIT_XY);

			Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.apearing_animation);

			holder.imv.setAnimation(animation);
			holder.imv.startAnimation(animation);

			row.setTag(holder);
		}
		else
		{
			holder = (StickerViewHolder) row.getTag();
		}

		String drawableName = (String) items.get(position);
		holder.setDrawableName(drawableName);

		// getIdentifier returns 0 when no drawable has this name.
		int imageId = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
		holder.setImageId(imageId);

		// Glide loads into the recycled ImageView, replacing the image from the row's earlier
		// position.
		Glide.with(activity).load(imageId)
				.transition(GenericTransitionOptions.with(R.anim.apearing_animation))
				.into(holder.imv);

		return row;
	}

	public void remove(Object object)
	{
		super.remove(object);
	}

	public void setDropDownViewResource(int resource)
	{
		super.setDropDownViewResource(resource);
	}

	public void addAll(Object... items)
	{
		super.addAll(items);
	}

}
