/*
 * Robolectric checks of the launcher against the stubbed bookstore data. start signs a user in by
 * writing the preferences key that VipUserCache reads, builds MainActivity, and waits for its
 * background fetch. row, pixel and text read a list row, one pixel of its cover, and a text view.
 * start and row are also used by other test code.
 */
package com.ixvovel.cdsz.b16.ahkj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovel.cdsz.b16.ahkj.data.VipUserCache;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Signs in as userId, starts the launcher and waits for its lists. */
	static MainActivity start(String userId) throws InterruptedException {
		// commit writes synchronously, so the user ID is already stored when onCreate reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(VipUserCache.PREFS_NAME, 0).edit()
				.putString(VipUserCache.KEY_USER_ID, userId).commit();
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waiting on this one list is enough, because showLists sets all three adapters in the
		// same UI runnable.
		TestUtil.waitUntil(() -> ((ListView) activity.findViewById(R.id.list_category_books)).getAdapter() != null);
		return activity;
	}

	static View row(MainActivity activity, int list, int position) {
		ListView listView = (ListView) activity.findViewById(list);
		// Asks the adapter for a new view without a recycled convertView, so the row reflects the
		// adapter's current data.
		return listView.getAdapter().getView(position, null, listView);
	}

	static int pixel(View row) {
		Drawable cover = ((ImageView) row.findViewById(R.id.imageView1)).getDrawable();
		// Reads pixel (1,1) of the cover bitmap. A result of 0 means there is no bitmap yet; a
		// solid cover never gives 0, since its alpha is FF.
		return cover instanceof BitmapDrawable ? ((BitmapDrawable) cover).getBitmap().getPixel(1, 1) : 0;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsTheUsersPurchasesTheFirstCategoryAndItsBooks() throws Exception {
		// User 1001 is the stub user who has purchases.
		MainActivity activity = start("1001");
		assertEquals(3, ((ListView) activity.findViewById(R.id.list_purchased)).getAdapter().getCount());
		int gray = activity.getResources().getColor(R.color.item_gray_bg);
		// Expected rows in adapter order: name, author, and purchase date.
		String[][] purchased = { { "算法入门", "王博", "2026-09-30" }, { "边地来信", "何川", "2026-06-02" },
				{ "山河旧梦", "林远", "2026-01-15" } };
		for (int i = 0; i < purchased.length; i++) {
			View row = row(activity, R.id.list_purchased, i);
			assertEquals(purchased[i][0], text(row, R.id.textView_name));
			assertEquals(purchased[i][1], text(row, R.id.textView_author));
			assertEquals("购买日期：" + purchased[i][2], text(row, R.id.textView_content));
			assertEquals("下载", text(row, R.id.button1));
			// Row backgrounds alternate, white at even positions and gray at odd ones.
			assertEquals(i % 2 == 0 ? Color.WHITE : gray,
					((ColorDrawable) row.findViewById(R.id.item_layout).getBackground()).getColor());
		}
		// 边地来信 has no cover: temp_default_free, a solid 0x4A78A8 placeholder
		assertEquals(0xFF4A78A8, pixel(row(activity, R.id.list_purchased, 1)));
		// 算法入门's cover is fetched from the cover address: stubs/covers/5.png, solid 0x2E4053
		final View first = row(activity, R.id.list_purchased, 0);
		// The cover is loaded asynchronously by the image loader, so the pixel is polled until the
		// fetched image appears.
		TestUtil.waitUntil(() -> pixel(first) == 0xFF2E4053);

		ListAdapter categories = ((ListView) activity.findViewById(R.id.list_category)).getAdapter();
		assertEquals(2, categories.getCount());
		// Category rows are plain TextViews, so the row view itself is cast.
		TextView selected = (TextView) row(activity, R.id.list_category, 0);
		TextView other = (TextView) row(activity, R.id.list_category, 1);
		assertEquals("小说", selected.getText().toString());
		assertEquals("散文", other.getText().toString());
		// Only the first category is red, and its books fill the third list.
		assertEquals(activity.getResources().getColor(R.color.red), selected.getCurrentTextColor());
		assertEquals(Color.BLACK, other.getCurrentTextColor());

		// Expected rows in adapter order: name, author, and description.
		String[][] books = { { "边地来信", "何川", "一位邮差的二十年。" }, { "雾中行舟", "苏晴", "江上渡口的人间烟火。" },
				{ "山河旧梦", "林远", "一座江南小城三代人的故事。" } };
		assertEquals(3, ((ListView) activity.findViewById(R.id.list_category_books)).getAdapter().getCount());
		for (int i = 0; i < books.length; i++) {
			View row = row(activity, R.id.list_category_books, i);
			assertEquals(books[i][0], text(row, R.id.textView_name));
			// In this list the author carries a prefix, which the purchased rows do not have.
			assertEquals("作者:" + books[i][1], text(row, R.id.textView_author));
			assertEquals(books[i][2], text(row, R.id.textView_content));
		}
	}
}
