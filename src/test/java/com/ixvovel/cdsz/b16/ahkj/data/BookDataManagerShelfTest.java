/*
 * Exercises BookDataManager's on-device shelf through an Activity context: adding, listing,
 * looking up, updating, searching and deleting books, and the reading-history list. Before each
 * test, setUp builds a Robolectric activity and calls initBookList on it. ids is shared with the
 * bookstore test.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;

@RunWith(RobolectricTestRunner.class)
public class BookDataManagerShelfTest {
	private Activity me;

	@Before
	public void setUp() {
		me = Robolectric.buildActivity(Activity.class).setup().get();
		BookDataManager.initBookList(me);
	}

	/**
	 * Joins book IDs with commas in list order; an empty list gives "".
	 */
	static String ids(List<Book> books) {
		return books.stream().map(b -> b.mBookID).collect(Collectors.joining(","));
	}

	/**
	 * Builds a Book with only an ID and a name, which is all createNewBook needs here.
	 */
	private static Book book(String id, String name) {
		Book book = new Book();
		book.mBookID = id;
		book.mName = name;
		return book;
	}

	@Test
	public void shelfListsFindsUpdatesSearchesAndDeletesBooks() throws Exception {
		BookDataManager.createNewBook(me, book("1", "山河旧梦"));
		BookDataManager.createNewBook(me, book("2", "雾中行舟"));
		Book local = book("L1", "本地小说");
		local.mPath = "/sdcard/本地小说.txt";
		local.isLocal = "1";
		BookDataManager.createNewLocalBook(me, local);

		ArrayList<Book> shelf = BookDataManager.initBookList(me);
		// The shelf lists the most recently added book first. A store book gets the path
		// localbookbasepath + ID + "/book", while the local book keeps its own mPath.
		assertEquals("L1,2,1", ids(shelf));
		assertEquals(Constants.localbookbasepath + "2/book", shelf.get(1).mPath);
		assertEquals("/sdcard/本地小说.txt", shelf.get(0).mPath);
		assertEquals("雾中行舟", BookDataManager.getBookByID(me, "2").mName);
		assertNull(BookDataManager.getBookByID(me, "9"));
		assertTrue(BookDataManager.getBookIsExist(me, Constants.localbookbasepath + "1/book"));
		assertFalse(BookDataManager.getBookIsExist(me, Constants.localbookbasepath + "9/book"));

		Book one = BookDataManager.getBookByID(me, "1");
		// Each update call stores one value by book ID. getBookProgress reads them all back; the
		// probation rate stays 0 because it is never set on this Book.
		BookDataManager.updateBookState(me, "1", 1);
		BookDataManager.updateBookProgress(me, "1", "35");
		BookDataManager.updateBookDownloadProgress(me, "1", 80);
		one.mBookauthors = "林远";
		BookDataManager.UpdateBookAuthor(me, one);
		one.mCover = "/covers/1.png";
		BookDataManager.UpdateBookCover(me, one);
		BookDataManager.updateBookProbationrate(me, one);
		Book stored = BookDataManager.getBookProgress(me, "1");
		assertEquals(1, stored.state);
		assertEquals("35", stored.bookProgress);
		assertEquals(80, stored.mDownloadProgress);
		assertEquals("林远", stored.mBookauthors);
		assertEquals("/covers/1.png", stored.mCover);
		assertEquals(0, stored.mProbationRate);

		// Local search matches part of a book name and returns an empty list when nothing matches.
		assertEquals("2", ids(BookDataManager.getSearchLocalContent(me, "雾中")));
		assertEquals("", ids(BookDataManager.getSearchLocalContent(me, "算法")));

		// Creates a real file at the book's path, so the test shows that deleteBook removes it
		// from disk as well as from the shelf.
		File file = new File(one.mPath);
		file.getParentFile().mkdirs();
		assertTrue(file.createNewFile());
		BookDataManager.deleteBook(me, one);
		assertFalse(file.exists());
		assertNull(BookDataManager.getBookByID(me, "1"));
		assertEquals("L1,2", ids(BookDataManager.initBookList(me)));
	}

	@Test
	public void readingHistoryListsTheFourLatestReadBooks() {
		// Six books are created, and books 1 to 5 get read times of 1000 to 5000 ms. Book 2 is
		// then moved to 9000 through the Book overload. The history is newest first and capped at
		// four: 2, 5, 4, 3. Book 1 falls out as the oldest, and book 6 was never read.
		for (int i = 1; i <= 6; i++) {
			BookDataManager.createNewBook(me, book(String.valueOf(i), "书" + i));
		}
		for (int i = 1; i <= 5; i++) {
			BookDataManager.updateBookReadTime(me, String.valueOf(i), 1000L * i);
		}
		BookDataManager.updateBookReadTime(me, BookDataManager.getBookByID(me, "2"), 9000L);
		assertEquals("2,5,4,3", ids(BookDataManager.getTimeBookList(me)));
	}
}
