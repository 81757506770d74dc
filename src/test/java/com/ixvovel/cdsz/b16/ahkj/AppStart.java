package com.ixvovel.cdsz.b16.ahkj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The README's start (not part of the plain test run): signs in as -DuserId (default 1001, the stub's
 * user with purchases), starts the app in Robolectric against the stub bookstore and prints what the
 * launcher's lists show, row by row; a red (selected) category is marked with *.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Defaults to user 1001 when -DuserId is not given.
		MainActivity activity = MainActivityTest.start(System.getProperty("userId", "1001"));
		// Red text marks the selected category.
		int red = activity.getResources().getColor(R.color.red);
		String[] titles = { "已购书籍", "分类", "分类书籍" };
		int[] lists = { R.id.list_purchased, R.id.list_category, R.id.list_category_books };
		for (int i = 0; i < lists.length; i++) {
			System.out.println("== " + titles[i]);
			// Each adapter is already set, because start waits for the lists to load.
			int count = ((ListView) activity.findViewById(lists[i])).getAdapter().getCount();
			for (int position = 0; position < count; position++) {
				StringBuilder line = new StringBuilder();
				describe(MainActivityTest.row(activity, lists[i], position), red, line);
				System.out.println(line);
			}
		}
	}

	/**
	 * Walks the row depth-first and joins each TextView's text with " | " in layout order. Buttons
	 * are TextViews, so their labels print too.
	 */
	private static void describe(View view, int red, StringBuilder line) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Red text gets " *" appended.
			line.append(line.length() == 0 ? "" : " | ").append(text.getText())
					.append(text.getCurrentTextColor() == red ? " *" : "");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), red, line);
			}
		}
	}
}
