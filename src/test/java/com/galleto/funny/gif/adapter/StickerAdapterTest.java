/*
 * Puts a StickerAdapter in a two-column GridView under Robolectric and checks each cell's first
 * pixel, size and view reuse. The grid must follow the adapter's list through remove and both
 * addAll forms. The colour helper reads cells through the grid field the test sets.
 */
package com.galleto.funny.gif.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.galleto.funny.gif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerAdapterTest
{

	GridView	grid;

	@Test
	public void gridShowsStickersAndFollowsTheList() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		grid = new GridView(activity);
		grid.setNumColumns(2);
		StickerAdapter adapter = new StickerAdapter(activity, 0, new ArrayList<>(List.of("sticker_1", "sticker_2")), 40, 30, 2);
		grid.setAdapter(adapter);
		activity.setContentView(grid);

		assertEquals(0xFFFF0000, colour(0));
		assertEquals(0xFF0000FF, colour(1));
		View first = grid.getChildAt(0);
		assertEquals(30, first.getHeight());
		assertEquals(40, first.getLayoutParams().width);

		adapter.remove("sticker_1");
		assertEquals(0xFF0000FF, colour(0));
		// After removal the remaining sticker moves to position 0 yet keeps the same child view.
		assertSame(first, grid.getChildAt(0));

		adapter.addAll(List.of("none", "sticker_1"));
		adapter.addAll("sticker_2");
		// Entry "none" at position 1 must end with no drawable, which colour reports as 0.
		assertEquals(0, colour(1));
		assertEquals(0xFFFF0000, colour(2));
		assertEquals(0xFF0000FF, colour(3));
	}

	int colour(int position) throws InterruptedException
	{
		shadowOf(Looper.getMainLooper()).idle();
		ImageView imv = grid.getChildAt(position).findViewById(R.id.img);
		// Polls up to 50 times, 20 ms apart, idling the looper each time, until a bitmap drawable
		// appears.
		for (int i = 0; i < 50 && !(imv.getDrawable() instanceof BitmapDrawable); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return imv.getDrawable() == null ? 0 : ((BitmapDrawable) imv.getDrawable()).getBitmap().getPixel(0, 0);
	}

}
