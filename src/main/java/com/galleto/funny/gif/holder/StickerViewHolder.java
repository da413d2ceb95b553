/*
 * Holds an ImageView plus a drawable name and image id, each stored as-is by its setter.
 */
package com.galleto.funny.gif.holder;

import android.widget.ImageView;

public class StickerViewHolder
{

	public ImageView	imv;

	String				drawableName;
	int					imageId;

	public void setDrawableName(String drawableName)
	{
		this.drawableName = drawableName;
	}

	public void setImageId(int imageId)
	{
		this.imageId = imageId;
	}

}
