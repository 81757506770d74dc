/*
 * Robolectric tests of the button on a purchased-book row, driven through BookBuyListAdapter on a
 * plain Activity. A download changes the label from download to downloading, then to read, and
 * leaves the unpacked book on disk. A failed download, or one that is not a zip, returns to
 * download and shows a toast. The wifi-only setting refuses the download when there is no Wi-Fi,
 * and a book already on the shelf opens in a reader.
 */
package com.ixvovel.cdsz.b16.ahkj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.ixvovel.cdsz.b16.ahkj.R;
import com.ixvovel.cdsz.b16.ahkj.TestUtil;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;
import com.ixvovel.cdsz.b16.ahkj.data.BookDataManager;
import com.ixvovel.cdsz.b16.ahkj.data.VipUserCache;

@RunWith(RobolectricTestRunner.class)
public class BookBuyListAdapterTest {
	private Activity activity;
	private ArrayList<Book> books;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Initialised here as MainActivity does, before any list is fetched.
		BookDataManager.initBookList(activity);
		// 算法入门, bought by user 1001; its zip holds "第一章 插入排序。"
		books = BookDataManager.getHasPurchaseBookList("1001", "1", 0).mBookList;
	}

	private Button button() {
		// A new adapter for each call, with the same null third argument that MainActivity passes;
		// row 0 is book 6.
		BookBuyListAdapter adapter = new BookBuyListAdapter(activity, books, null);
		return (Button) adapter.getView(0, null, new ListView(activity)).findViewById(R.id.button1);
	}

	@Test
	public void downloadFetchesAndUnpacksTheBookThenOffersToReadIt() throws Exception {
		final Button button = button();
		assertEquals("下载", button.getText().toString());
		button.performClick();
		assertEquals("下载中", button.getText().toString());
		// The click sends a progress broadcast immediately, before any data arrives.
		assertEquals(Constants.ACTION_PROGRESS, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
		// A shelf row for book 6 exists with state 0 during the download, and its state becomes 1
		// once the download is done.
		assertEquals(0, BookDataManager.getBookProgress(activity, "6").state);

		TestUtil.waitUntil(() -> "阅读".equals(button.getText().toString()));
		assertEquals(1, BookDataManager.getBookProgress(activity, "6").state);
		// The zip is kept beside the unpacked book file, in the book's ID folder.
		File text = new File(Constants.localbookbasepath + "6/book");
		assertTrue(new File(Constants.localbookbasepath + "6/book.zip").isFile());
		assertEquals("第一章 插入排序。", new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void failedDownloadOffersTheDownloadAgain() throws Exception {
		// The stub cannot serve this path, so the download fails.
		books.get(0).mBookurl = "books/none.zip";
		final Button button = button();
		button.performClick();
		TestUtil.waitUntil(() -> "下载".equals(button.getText().toString()));
		assertEquals("算法入门下载失败，请重新下载。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadThatIsNoZipOffersTheDownloadAgain() throws Exception {
		// A downloaded file that is not a zip must also end with the failure toast.
		books.get(0).mBookurl = "covers/6.png";
		final Button button = button();
		button.performClick();
		// Waits for any label other than downloading, then checks that the label went back to
		// download and not to read.
		TestUtil.waitUntil(() -> !"下载中".equals(button.getText().toString()));
		assertEquals("下载", button.getText().toString());
		assertEquals("算法入门下载失败，请重新下载。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wifiOnlySettingWithoutWifiRefusesTheDownload() {
		// The test environment has no Wi-Fi connection, so this setting makes the click refuse the
		// download.
		activity.getSharedPreferences(VipUserCache.PREFS_NAME, 0).edit()
				.putBoolean(VipUserCache.KEY_WIFI_ONLY, true).commit();
		Button button = button();
		button.performClick();
		assertEquals("wifi没有连接，已设置只有在wifi情况下下载。", ShadowToast.getTextOfLatestToast());
		assertEquals("下载", button.getText().toString());
		// The download is refused before any shelf row for book 6 is created.
		assertNull(BookDataManager.getBookByID(activity, "6"));
	}

	@Test
	public void readHandsTheBookFileToAReaderAndRecordsTheReadTime() {
		// A shelf row for book 6, created before the row view, makes the button offer reading.
		Book shelved = new Book();
		shelved.mBookID = "6";
		BookDataManager.createNewBook(activity, shelved);
		Button button = button();
		assertEquals("阅读", button.getText().toString());
		button.performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The intent points at the unpacked book file, not the zip.
		assertEquals(Constants.localbookbasepath + "6/book", intent.getData().getPath());
		// The read time is stored when reading starts, which puts book 6 first in getTimeBookList.
		assertEquals("6", BookDataManager.getTimeBookList(activity).get(0).mBookID);
	}
}
