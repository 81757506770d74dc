/*
 * Keeps the bookshelf in a database table plus an in-memory static list, and fetches store data
 * from HTTP endpoints returned as XML. The local queries turn cursor rows into Book objects using
 * one fixed 16-column order, which the select and insert statements share. initBookList fills the
 * cached list; getBookList(Activity), getBookByID, deleteBook and the create methods then read or
 * change that list. The remote methods fetch text through HttpManager, wrap it in a UTF-8 stream
 * and pass it to decodeModel with a SAX handler that fills a list or object made by the caller.
 * startDownBook downloads and unzips a book on a worker thread, checks that every path stays under
 * the book base folder, and reports back through a Handler message.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Button;

import com.hor.common.DataUtils;
import com.hor.common.HttpManager;
import com.hor.common.StringUtils;
import com.ixvovel.cdsz.b16.ahkj.bean.AD;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.bean.BookCategory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookCommentsList;
import com.ixvovel.cdsz.b16.ahkj.bean.BookMainCatagory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookSum;
import com.ixvovel.cdsz.b16.ahkj.bean.Column;
import com.ixvovel.cdsz.b16.ahkj.bean.HotWord;
import com.ixvovel.cdsz.b16.ahkj.bean.Subject;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;
import com.mouee.common.FileUtils;
import com.mouee.common.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 书架应用书籍数据管理类，提供书籍的插入更新删除、书架书籍列表查询、获取搜索列表、首页推荐列表操作方法
 */
public class BookDataManager {
	/**
	 * Shared cache of shelf books. initBookList replaces it, the create methods add to it, and
	 * deleteBook removes from it. getBookList(Activity) hands out this same instance, not a copy,
	 * so any change a caller makes shows up everywhere.
	 */
	private static ArrayList<Book> books = new ArrayList<Book>();

	/**
	 * All four select statements here list the same 16 columns in the same order as the insert.
	 * The row-reading loops below read by index 0 to 15, so any column added or moved must change
	 * every statement and every loop together. This one returns the whole shelf with the highest
	 * bookorder first.
	 */
	private static String NReader_List_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress from table_book order by bookorder desc";
	/**
	 * Reading history: at most 4 books that have been opened at least once, newest last_read_time
	 * first.
	 */
	private static String NReader_TimeList_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress  from table_book where last_read_time  is not null order by last_read_time desc limit 4";
	/**
	 * The 16 placeholders bind in the same order as the Object arrays built in createNewBook and
	 * createNewLocalBook.
	 */
	public static String NReader_Insert_SQL = "insert into table_book(bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Returns a single aggregate row. getNextOrder adds one to it so that a new book sorts first
	 * under the list's descending order.
	 */
	public static String NReader_MaxOrder_SQL = "select max(bookorder) from table_book";
	private static String NReader_Delete_SQL = " delete from table_book where bookid=?";
	private static String NReader_Update_Book_ReadTime_SQL = " update table_book set last_read_time =? where bookid=?";
	private static String NReader_Update_Book_State_SQL = " update table_book set state=? where bookid=?";
	private static String NReader_Update_Book_Progress_SQL = " update table_book set book_progress=? where bookid=?";
	/**
	 * Always writes 0; no rate value is bound, only the book id.
	 */
	private static String NReader_Update_Book_Probationrate_SQL = " update table_book set probationrate=0 where bookid=?";
	private static String NReader_Progress_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress from table_book where bookid=?";
	private static String NReader_Exist_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress from table_book where bookPath=?";
	/**
	 * The caller supplies the LIKE pattern, wrapping the text in % for a substring match.
	 */
	private static String NReader_Search_SQL = " select bookorder,iconPath,bookPath,bookid,state,iconUrl,downUrl,bookdesc,bookname,booktype,book_progress,probationrate,last_read_time,is_local,book_author,download_progress from table_book where bookname like ?";
	private static String NReader_Update_Book_DownloadProgress_SQL = " update table_book set download_progress=? where bookid=?";

	/**
	 * 删除书籍
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void deleteBook(Activity me, Book book) {

		// The row delete, the cache update and the folder removal run under one lock on the cached
		// list, so the create methods, which take the same lock, cannot add to the list halfway
		// through a delete.
		synchronized (books) {
			// Marks the in-memory object as deleted before anything else. getBookByID skips state
			// -1, so anyone still holding this object sees it as gone even if it stays in some
			// other list.
			book.state = -1;

			Object[] p = { book.mBookID };
			DataUtils.execSQL(me, NReader_Delete_SQL, p);
			// getBookList(Activity) returns the cached list itself, so this line leaves books
			// pointing at the same list. The remove that follows works on that cache, matching by
			// Book.equals.
			books = getBookList(me);
			books.remove(book);
			// Removes the book's files on disk last, after the row and the cache entry are gone.
			FileUtils.delFolder(book.mPath);
		}
	}

	/** 获取书籍列表,不排序 */
	public static ArrayList<Book> getBookList(Activity me) {

		// Does no query and ignores the activity. The list is empty until initBookList has run.
		return books;
	}

	/**
	 * 更新书籍阅读进度
	 * 
	 * @param me
	 *            上下文
	 * @param bookid
	 *            书籍id
	 * @param progress
	 *            阅读进度
	 */
	public static void updateBookProgress(Activity me, String bookid,
			String progress) {
		// Binding order follows the statement: the new progress first, then the id in the where
		// clause. An id with no row updates nothing.
		Object[] obj = { progress, bookid };
		DataUtils.execSQL(me, NReader_Update_Book_Progress_SQL, obj);

	}

	/**
	 * 更新书籍状态
	 * 
	 * @param me
	 *            上下文
	 * @param bookid
	 *            书籍id
	 * @param state
	 *            书籍状态
	 */
	public static void updateBookState(Activity me, String bookid, int state) {
		// Only the database row changes. Any Book objects already in memory keep their old state
		// until the list is reloaded.
		Object[] p = { state, bookid };
		DataUtils.execSQL(me, NReader_Update_Book_State_SQL, p);
	}

	/**
	 * 更新书籍阅读时间
	 * 
	 * @param me
	 *            上下文
	 * @param bookID
	 *            书籍id
	 * @param readtime
	 *            最近一次阅读时间
	 */
	public static void updateBookReadTime(Activity me, String bookID,
			long readtime) {

		// The time is stored as its decimal string, which is the form initBookList reads back with
		// getString(12).
		Object[] p = { String.valueOf(readtime), bookID };
		DataUtils.execSQL(me, NReader_Update_Book_ReadTime_SQL, p);
	}

	/**
	 * 更新书籍阅读时间
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 * @param readtime
	 *            最近一次阅读时间
	 */
	public static void updateBookReadTime(Activity me, Book book, long readtime) {
		// Sets state 1 on the in-memory object only. The database update that follows writes just
		// last_read_time.
		book.state = 1;

		// Delegates to the id-based overload, so both versions write the row in the same way.
		updateBookReadTime(me, book.mBookID, readtime);
	}

	/**
	 * 更新书籍试读权限
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void updateBookProbationrate(Activity me, Book book) {
		// As in updateBookReadTime, the state change happens only in memory. The statement below
		// clears probationrate in the row and leaves the state column as it is.
		book.state = 1;
		Object[] p = { book.mBookID };
		DataUtils.execSQL(me, NReader_Update_Book_Probationrate_SQL, p);
	}

	/**
	 * 更新下载进度
	 * 
	 * @param me
	 *            上下文
	 * @param bookid
	 *            书籍id
	 * @param progress
	 *            进度百分比
	 */
	public static void updateBookDownloadProgress(Activity me, String bookid,
			int progress) {
		// Stored as a string. initBookList reads the column back with getInt(15).
		Object[] p = { String.valueOf(progress), bookid };
		DataUtils.execSQL(me, NReader_Update_Book_DownloadProgress_SQL, p);
	}

	/**
	 * 更新书籍作者
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void UpdateBookAuthor(Activity me, Book book) {
		// Only book_author goes into the ContentValues, so every other column in the matching row
		// is left as it is.
		ContentValues values = new ContentValues();
		values.put("book_author", book.mBookauthors);
		DataUtils.update(me, "table_book", values, "bookid=?",
				new String[] { book.mBookID });
	}

	/**
	 * 更新书籍封面路径
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void UpdateBookCover(Activity me, Book book) {
		// Writes the local cover path held in mCover to iconPath, the column that initBookList
		// reads into mCover.
		ContentValues values = new ContentValues();
		values.put("iconPath", book.mCover);
		DataUtils.update(me, "table_book", values, "bookid=?",
				new String[] { book.mBookID });
	}

	/**
	 * 初始化书籍列表
	 * 
	 * @param me
	 *            上下文
	 * @return
	 */
	public static ArrayList<Book> initBookList(Activity me) {
		// Two lists receive the same Book objects. The returned list belongs to the caller, while
		// books becomes the shared cache, so adding or removing in one does not change the other,
		// but edits to a Book show in both.
		ArrayList<Book> bookslist = new ArrayList<Book>();
		// Replaces the cache with a new empty list before querying. If the query fails, the cache
		// stays empty.
		books = new ArrayList<Book>();
		Cursor cursor = DataUtils.rawQuery(me, NReader_List_SQL);
		try {

			// A null cursor or an empty table gives an empty list, not null.
			while (cursor != null && cursor.moveToNext()) {
				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					// booktype is read as text and converted. A null or non-numeric value throws
					// here, and the inner catch leaves mBookType at its default so the row is
					// still loaded.
					book.mBookType = Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				bookslist.add(book);
				books.add(book);

			}
		} catch (Exception e) {
		} finally {
			// The finally block closes the cursor on every path, including the early stop above.
			if (cursor != null)
				cursor.close();
		}
		return bookslist;
	}

	/**
	 * 获取阅读记录
	 * 
	 * @param me
	 *            上下文
	 * @return
	 */
	public static ArrayList<Book> getTimeBookList(Activity me) {
		// This local list hides the static cache, so reading the history never touches books.
		ArrayList<Book> books = new ArrayList<Book>();
		Cursor cursor = DataUtils.rawQuery(me, NReader_TimeList_SQL);

		try {
			while (cursor != null && cursor.moveToNext()) {
				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType = Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				books.add(book);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return books;
	}

	/**
	 * 获取书籍阅读进度
	 * 
	 * @param me
	 *            上下文
	 * @param bookid
	 *            书籍ID
	 * @return
	 */
	public static Book getBookProgress(Activity me, String bookid) {
		// Always returns a Book. When no row matches the id, the result is a new Book with default
		// fields, so callers cannot test for null to detect a missing book.
		Book book = new Book();
		Cursor cursor = DataUtils.rawQuery(me, NReader_Progress_SQL, bookid);
		try {
			// Only the first row is read, because the id is used as a unique key.
			if (cursor != null && cursor.moveToNext()) {
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);
				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType = Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return book;
	}

	/**
	 * 判断书籍是否存在
	 * 
	 * @param me
	 *            上下文
	 * @param bookPath
	 *            书籍路径
	 * @return
	 */
	public static boolean getBookIsExist(Activity me, String bookPath) {
		// Matches on the stored bookPath, not the id.
		Cursor cursor = DataUtils.rawQuery(me, NReader_Exist_SQL, bookPath);
		try {
			if (cursor != null && cursor.moveToNext()) {
				// The finally block still closes the cursor after this return.
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		// Reached only when reading the cursor throws, so a read error is reported as "not
		// present".
		return false;
	}

	/**
	 * 添加、更新书籍数据
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void createNewBook(Activity me, Book book) {
		// The order comes from the database, not from the cache. For example, if the largest
		// stored bookorder is 5, the new book gets 6 and appears first in the descending shelf
		// list.
		book.mOrder = getNextOrder(me);
		// Overwrites any mPath the caller set with the download location derived from the id.
		setBookPath(me, book);
		synchronized (books) {
			// Removes any equal entry from the cache first, so an update does not leave the book
			// in the cache twice. The database insert below does not delete anything first.
			books.remove(book);
			Log.d("mouee", "add new book");
			books.add(book);
			Object[] p = { book.mOrder, book.mCover, book.mPath, book.mBookID,
					book.state, book.mCoverurl, book.mDownurl, book.mDesc,
					book.mName, book.mBookType, book.bookProgress,
					book.mProbationRate, book.mLastReadTime, book.isLocal,
					book.mBookauthors, book.mDownloadProgress };
			// Each value is bound in the column order of NReader_Insert_SQL.
			DataUtils.execSQL(me, NReader_Insert_SQL, p);
		}
	}

	/**
	 * 添加本地书籍
	 * 
	 * @param me
	 *            上下文
	 * @param book
	 *            书籍
	 */
	public static void createNewLocalBook(Activity me, Book book) {
		// Unlike createNewBook, keeps the caller's mPath, which for a local book points to an
		// existing file, and adds to the cache without removing an earlier equal entry.
		book.mOrder = getNextOrder(me);
		synchronized (books) {
			Log.d("mouee", "add new book");
			books.add(book);
			Object[] p = { book.mOrder, book.mCover, book.mPath, book.mBookID,
					book.state, book.mCoverurl, book.mDownurl, book.mDesc,
					book.mName, book.mBookType, book.bookProgress,
					book.mProbationRate, book.mLastReadTime, book.isLocal,
					book.mBookauthors, book.mDownloadProgress };
			DataUtils.execSQL(me, NReader_Insert_SQL, p);
		}
	}

	/**
	 * 获取排序字段
	 * 
	 * @param me
	 *            上下文
	 * @return
	 */
	public static int getNextOrder(Activity me) {
		// Stays 0 if the cursor gives no row at all.
		int order = 0;
		Cursor cursor = DataUtils.rawQuery(me, NReader_MaxOrder_SQL);
		try {
			// The max() aggregate yields one row, so this loop runs once. It does not check for a
			// null cursor, unlike the other queries.
			while (cursor.moveToNext()) {
				order = cursor.getInt(0) + 1;
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return order;
	}

	/**
	 * 设置书籍本地路径
	 * 
	 * @param me
	 */
	public static void setBookPath(Activity me, Book book) {

		// For example, an id of "42" gives the base path followed by "42/book". This is the folder
		// startDownBook unzips into, since its folder is the base path plus the id.
		book.mPath = Constants.localbookbasepath + book.mBookID + "/book";
	}

	/** 根据书籍ID获取书籍 */
	public static Book getBookByID(Activity me, String id) {
		// An empty or null id returns null without a scan.
		if (!StringUtils.isEmpty(id)) {
			// Searches only the in-memory cache, so it finds nothing until initBookList or a
			// create method has filled it.
			for (Book book : getBookList(me)) {
				if (book != null && book.mBookID != null
						&& book.mBookID.equals(id)) {
					// Skips entries that deleteBook marked with state -1. Only the first live
					// match is returned.
					if (book.state != -1) {
						return book;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 开始下载书籍
	 * 
	 * @param book
	 *            随消息返回的书籍
	 * @param downbook
	 *            要下载的书籍
	 * @param handler
	 * @param v
	 */
	public static void startDownBook(final Book book, final Book downbook,
			final Handler handler, final Button v) {

		// Uses the same id-based folder as setBookPath, with the archive placed beside the book
		// folder.
		final String zipPath = Constants.localbookbasepath + downbook.mBookID + "/book.zip";
		new Thread() {
			public void run() {
				// Stays null if the path check fails or the download throws. HttpManager's return
				// value is passed on unchanged otherwise.
				String result = null;
				try {
					// Canonical-path check: the archive is downloaded only if its path resolves
					// inside the book base folder. An id containing ".." that escapes the base
					// therefore downloads nothing.
					if (isInsideFolder(new File(Constants.localbookbasepath), new File(zipPath))) {
						result = HttpManager.downLoadResource(Constants.DOWNURL + downbook.mDownurl, zipPath);
					}
				} catch (IOException e) {
					Log.d("mouee", e.toString());
				}

				// Extraction is attempted whatever the download outcome. A missing or unreadable
				// archive makes ZipFile throw here, and result is cleared.
				try {
					String folder = Constants.localbookbasepath + downbook.mBookID;
					if (!isInsideFolder(new File(Constants.localbookbasepath), new File(folder))) {
						throw new IOException("Invalid book folder: " + folder);
					}
					// Every entry name is checked before anything is written, so one entry that
					// escapes the folder stops the whole unzip and nothing is extracted.
					checkZipEntries(zipPath, folder);
					ZipUtil.UnZipFolder(zipPath, folder);
				} catch (Exception e) {
					// Any check or unzip failure turns a successful download into a null result,
					// so the handler sees one signal for "book not usable".
					result = null;
					Log.d("This is ZipUtil Exception : ", e.toString());
				}

				// The handler must unpack obj as an Object array in this order: the result string
				// (null on failure), the book passed back to the caller, and the button.
				Object[] objects = new Object[] { result, book, v };
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = objects;
				// The message goes to the handler's own looper thread, where the button can be
				// updated. The worker thread ends after this send.
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Compares canonical paths, which resolve "..", "." and symbolic links. The base must either
	 * equal the target or be followed by a separator. For example, with base /d/books, /d/books/9
	 * is inside, while /d/books2 and /d/books/../x, which resolves to /d/x, are outside.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The added separator stops a sibling folder that merely shares the prefix, such as books2
		// next to books, from passing.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Checks entry names only and writes nothing to disk. The archive is closed in the finally
	 * block even when an entry fails the check.
	 */
	private static void checkZipEntries(String zipPath, String folder) throws IOException {
		File dest = new File(folder);
		ZipFile zip = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Each name is resolved against the destination folder, so a name such as
				// "../../x" resolves outside it and the whole archive is refused.
				if (!isInsideFolder(dest, new File(dest, entry.getName()))) {
					throw new IOException("Invalid zip entry: " + entry.getName());
				}
			}
		} finally {
			zip.close();
		}
	}

	/** 搜索,返回对应页书籍列表 */
	public static ArrayList<Book> getSearchContent(String key, int start,
			String userId) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		Map<String, String> params = new HashMap<String, String>();
		// Sent as form parameters through postDataToUrl, so the search key is not placed into the
		// query string by hand here. The page is 9 results starting at the start offset.
		params.put("bookShelfId", Constants.shelfId);
		params.put("userId", userId);
		params.put("start", String.valueOf(start));
		params.put("pageSize", "9");
		params.put("key", key);
		String url = "http://bookstore.example:8080/alliance/front/book/search?officeId=1";

		String content = HttpManager.postDataToUrl(url, params);
		// An empty response gives null. A non-empty one that fails to parse also gives null,
		// because decodeModel rethrows as IllegalStateException into the catch below.
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				// The handler adds parsed books to bookList, the same list this method returns.
				BookListXMLHandler handler = new BookListXMLHandler(bookList);

				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取热词列表 */
	public static ArrayList<HotWord> getHotWords() {
		// Same pattern as the search, but uses GET with fixed query parameters and a hot-word
		// handler.
		ArrayList<HotWord> hotWordList = new ArrayList<HotWord>();

		String url = "http://bookstore.example:8080/alliance/front/hotword/getHotWordList?shelfId=3&officeId=65";

		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			hotWordList = null;
		else {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				HotWordXMLHandler handler = new HotWordXMLHandler(hotWordList);
				decodeModel(in, handler);

			} catch (Exception e) {
				hotWordList = null;
				e.printStackTrace();
			}
		}
		return hotWordList;
	}

	/** 搜索本地书籍 */
	public static ArrayList<Book> getSearchLocalContent(Activity me,
			String text) {
		// Hides the static cache; the results are new Book objects unrelated to it.
		ArrayList<Book> books = new ArrayList<Book>();
		// The text is wrapped as %text% for a substring match. A null text becomes the literal
		// "%null%", and any % or _ in the text act as LIKE wildcards.
		Cursor cursor = DataUtils
				.rawQuery(me, NReader_Search_SQL, "%" + text + "%");

		try {
			while (cursor != null && cursor.moveToNext()) {

				Book book = new Book();
				book.mOrder = cursor.getInt(0);
				book.mCover = cursor.getString(1);
				book.mPath = cursor.getString(2);

				book.mBookID = cursor.getString(3);
				book.state = cursor.getInt(4);
				book.mCoverurl = cursor.getString(5);
				book.mDownurl = cursor.getString(6);
				book.mDesc = cursor.getString(7);
				book.mName = cursor.getString(8);
				try {
					book.mBookType = Integer.valueOf(cursor.getString(9));
				} catch (Exception e) {
				}
				book.bookProgress = cursor.getString(10);
				book.mProbationRate = cursor.getInt(11);
				book.mLastReadTime = cursor.getString(12);
				book.isLocal = cursor.getString(13);
				book.mBookauthors = cursor.getString(14);
				book.mDownloadProgress = cursor.getInt(15);
				books.add(book);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return books;
	}

	/**
	 * 获取首页免费列表
	 * 
	 * @param start
	 * @return
	 */
	public static ArrayList<Book> getFreeList(int start) {

		// Fetches 9 books per page from the start offset. Unlike the search, a parse failure is
		// swallowed, so the caller gets the list as the handler left it, not null. Null means only
		// an empty response.
		ArrayList<Book> contentList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&pronullprice=nullPrice&officeId=65&start="
				+ start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {
				ByteArrayInputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {
			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/**
	 * 获取单个免费书籍
	 * 
	 * @param start
	 * @return
	 */
	public static ArrayList<Book> getSingleFreeList(int start) {

		// Same request as getFreeList but with a page size of 1, so the list holds at most one
		// book when the server honours the size.
		ArrayList<Book> contentList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&pronullprice=nullPrice&officeId=65&start="
				+ start + "&pageSize=1";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {
				ByteArrayInputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {
			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 对数据进行解析。 */
	public static void decodeModel(InputStream in, ContentHandler handler) {
		// A null stream is ignored: no parsing, no exception, and the target object is left as it
		// was.
		if (in != null) {
			try {
				// A new factory and parser are made on every call, so no parser state is shared
				// between concurrent fetches.
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				XMLReader reader = parser.getXMLReader();
				// 不加载外部实体
				reader.setEntityResolver(new EntityResolver() {
					public InputSource resolveEntity(String publicId,
							String systemId) {
						// Answers every external entity with an empty document, so a DTD or entity
						// reference in the server's XML reads no file or network resource.
						return new InputSource(new StringReader(""));
					}
				});
				// The handler is the only result channel. decodeModel returns nothing and the
				// handler fills the object it was built with.
				reader.setContentHandler(handler);
				reader.parse(new InputSource(in));
			} catch (Exception e) {
				Log.e("mouee", e.getMessage(), e);
				// 解析失败抛给调用方，由调用方决定返回什么
				throw new IllegalStateException(e);
			} finally {
				try {
					// The stream is closed after both success and failure. A failure to close is
					// only printed, so it never hides the parse outcome.
					in.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取首页推荐列表
	 * 
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getRecommendList(String pageSize) {
		// The columnId in the query picks which column's books are returned. The page size is
		// passed as text straight from the caller.
		ArrayList<Book> contentList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=65&pronullprice=&columnId=62&start=0&pageSize="
				+ pageSize;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);

				decodeModel(in, handler);

			} catch (Exception e) {
			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 解析书籍列表 */
	public static ArrayList<Book> getBookList(String content) {
		// Parses XML the caller has already fetched. This overload differs from
		// getBookList(Activity) by its argument type and has nothing to do with the shelf cache.
		ArrayList<Book> contentList = new ArrayList<Book>();

		if (!StringUtils.isEmpty(content)) {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);
				decodeModel(in, handler);

			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/**
	 * 获取首页特惠列表
	 * 
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getSpecialList(String pageSize) {
		// Same as getRecommendList except for the pronullprice value and the missing columnId.
		ArrayList<Book> contentList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=65&pronullprice=promotionPrice&start=0&pageSize="
				+ pageSize;
		String content = HttpManager.getUrlContent(url, "utf-8");

		if (!StringUtils.isEmpty(content)) {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/**
	 * 获取首页最新列表
	 * 
	 * @param pageSize
	 * @return
	 */
	public static ArrayList<Book> getNewestList(String pageSize) {
		ArrayList<Book> contentList = new ArrayList<Book>();
		// Same as getRecommendList but with a different columnId.
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&officeId=65&pronullprice=&columnId=64&start=0&pageSize="
				+ pageSize;
		String content = HttpManager.getUrlContent(url, "utf-8");

		if (!StringUtils.isEmpty(content)) {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(contentList);

				decodeModel(in, handler);

			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取首页广告 */
	public static ArrayList<AD> getAdList() {
		// The adCode in the query selects the ad group. The ad methods differ only in that code,
		// and all parse with AdXMLHandler.
		ArrayList<AD> contentList = new ArrayList<AD>();
		String url = "http://bookstore.example:8080/alliance/front/ad/getADListByCode?adCode=1121&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取首页广告 */
	public static ArrayList<AD> getAdList(String content) {
		// Parses ad XML the caller already holds. An empty string gives null and a parse failure
		// returns the list as the handler left it.
		ArrayList<AD> contentList = new ArrayList<AD>();

		if (!StringUtils.isEmpty(content)) {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取首页推荐广告 */
	public static ArrayList<AD> getRecommendAdList() {
		ArrayList<AD> contentList = new ArrayList<AD>();
		String url = "http://bookstore.example:8080/alliance/front/ad/getADListByCode?adCode=1122&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(contentList);

				decodeModel(in, handler);

			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取首页分类广告 */
	public static ArrayList<AD> getCatagoryAdList() {
		ArrayList<AD> contentList = new ArrayList<AD>();
		String url = "http://bookstore.example:8080/alliance/front/ad/getADListByCode?adCode=1124&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取首页最新广告 */
	public static ArrayList<AD> getLatestAdList() {
		ArrayList<AD> contentList = new ArrayList<AD>();
		String url = "http://bookstore.example:8080/alliance/front/ad/getADListByCode?adCode=1123&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (!StringUtils.isEmpty(content)) {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				AdXMLHandler handler = new AdXMLHandler(contentList);
				decodeModel(in, handler);
			} catch (Exception e) {

			}
		} else {
			contentList = null;
		}
		return contentList;
	}

	/** 获取校验书籍列表 */
	public static ArrayList<Book> getCheckBook(String code) {
		// The code is appended to the query string as given, with no encoding.
		ArrayList<Book> bookList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/userBook/selectCardBookList?shelfId=3&code="
				+ code;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);

				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取书籍详情 */
	public static Book getBookDetail(String bookId, Context me) {
		// Starts with an empty Book that BookDetailXMLHandler fills in place. Null is returned
		// when the response is empty or parsing fails.
		Book book = new Book();
		String url = "http://bookstore.example:8080/alliance/front/book/getBookInforByBookIdAndUserId?bookShelfId=3&special=true&bookId="
				+ bookId + "&userId=" + new VipUserCache(me).getUserId();
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			book = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookDetailXMLHandler handler = new BookDetailXMLHandler(book);
				decodeModel(in, handler);

			} catch (Exception e) {
				book = null;
				e.printStackTrace();
			}
		}
		return book;
	}

	/** 获取书籍详情 */
	public static Book getBookDetail(String content) {
		// Parses detail XML the caller already holds. The handler fills the new Book in place, and
		// null is returned for empty input or a parse failure.
		Book book = new Book();
		if (StringUtils.isEmpty(content))
			book = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookDetailXMLHandler handler = new BookDetailXMLHandler(book);
				decodeModel(in, handler);

			} catch (Exception e) {
				book = null;
				e.printStackTrace();
			}
		}
		return book;
	}

	/** 获取相关书籍 */
	public static ArrayList<Book> getRelBookDetail(String bookid) {
		// Related books for one id. Null covers both an empty response and a parse failure.
		ArrayList<Book> bookList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getRelBooks?bookShelfId=3&bookId="
				+ bookid;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取评论列表 */
	public static BookCommentsList getBookDetailComment(int start,
			String bookId) {
		// A page of 9 comments from start. getBookDetailShowComment makes the same request with a
		// page size of 3.
		String url = "http://bookstore.example:8080/alliance/front/comments/getCommentsBySIdAndBId?shelfId=3&start="
				+ start + "&pageSize=9&bookId=" + bookId;
		// Filled in place by BookCommentsXMLHandler and replaced by null on empty input or a parse
		// failure.
		BookCommentsList commentsList = new BookCommentsList();
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			commentsList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));

				BookCommentsXMLHandler handler = new BookCommentsXMLHandler(
						commentsList);
				decodeModel(in, handler);

			} catch (Exception e) {
				commentsList = null;
				e.printStackTrace();
			}

		}
		return commentsList;
	}

	/** 获取前三条评论 */
	public static BookCommentsList getBookDetailShowComment(int start,
			String bookId) {
		String url = "http://bookstore.example:8080/alliance/front/comments/getCommentsBySIdAndBId?shelfId=3&start="
				+ start + "&pageSize=3&bookId=" + bookId;
		// Same flow as getBookDetailComment; only pageSize=3 differs.
		BookCommentsList commentsList = new BookCommentsList();
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			commentsList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookCommentsXMLHandler handler = new BookCommentsXMLHandler(
						commentsList);
				decodeModel(in, handler);

			} catch (Exception e) {
				commentsList = null;
				e.printStackTrace();
			}
		}
		return commentsList;
	}

	/** 获取前三条评论 */
	public static BookCommentsList getBookDetailShowComment(String content) {

		// Parses comment XML the caller already fetched, with the same null rules as the fetching
		// versions.
		BookCommentsList commentsList = new BookCommentsList();

		if (StringUtils.isEmpty(content))
			commentsList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookCommentsXMLHandler handler = new BookCommentsXMLHandler(
						commentsList);
				decodeModel(in, handler);

			} catch (Exception e) {
				commentsList = null;
				e.printStackTrace();
			}
		}
		return commentsList;
	}

	/** 获取列表 */
	public static ArrayList<Book> getBookList(int start, String columnId) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// Same endpoint as the home-page lists, but the caller chooses the columnId and the page
		// is fixed at 9.
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByColumId?bookShelfId=3&start="
				+ start + "&pageSize=9&columnId=" + columnId;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取热销榜 */
	public static ArrayList<Book> getRankingBestsellerList(int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		// The ranking methods differ only in rankType. Each fetches 9 books from start and gives
		// null on empty input or a parse failure.
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=1&start="
				+ start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取书籍评论榜 */
	public static ArrayList<Book> getRankingPraisedList(int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=2&start="
				+ start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取最新榜 */
	public static ArrayList<Book> getRankingLatestList(int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=3&start="
				+ start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取免费书籍榜 */
	public static ArrayList<Book> getRankingFreeList(int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		String url = "http://bookstore.example:8080/alliance/front/book/getBooksByRanking?bookShelfId=3&rankType=4&start="
				+ start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取分类列表数据 */
	public static ArrayList<BookCategory> getCategoryList() {
		// A parse failure is swallowed here, so the caller gets whatever categories the handler
		// added. Only an empty response gives null.
		ArrayList<BookCategory> categoryList = new ArrayList<BookCategory>();
		// twoLevel=false here, while getCategoryMainList asks for twoLevel=true and parses with a
		// different handler.
		String url = "http://bookstore.example:8080/alliance/front/book/getCatagoryList?bookShelfId=3&twoLevel=false&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			categoryList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				CategoryXMLHandler handler = new CategoryXMLHandler(categoryList);
				decodeModel(in, handler);

			} catch (Exception e) {
			}
		}
		return categoryList;
	}

	/** 获取主分类列表数据 */
	public static ArrayList<BookMainCatagory> getCategoryMainList() {
		ArrayList<BookMainCatagory> categoryList = new ArrayList<BookMainCatagory>();
		String url = "http://bookstore.example:8080/alliance/front/book/getCatagoryList?bookShelfId=3&twoLevel=true&officeId=65";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			categoryList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				CategoryMainXMLHandler handler = new CategoryMainXMLHandler(
						categoryList);
				decodeModel(in, handler);

			} catch (Exception e) {
			}
		}
		return categoryList;
	}

	/** 获取主分类列表数据 */
	public static ArrayList<BookMainCatagory> getCategoryMainList(String content) {
		// Parses a main-category document the caller already holds. An empty string gives null and
		// parse failures are ignored.
		ArrayList<BookMainCatagory> categoryList = new ArrayList<BookMainCatagory>();

		if (StringUtils.isEmpty(content))
			categoryList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				CategoryMainXMLHandler handler = new CategoryMainXMLHandler(
						categoryList);
				decodeModel(in, handler);

			} catch (Exception e) {
			}
		}
		return categoryList;
	}

	/** 获取左侧主题列表数据 */
	public static ArrayList<Subject> getLeftSubjectList(String type) {
		ArrayList<Subject> subjectList = new ArrayList<Subject>();
		// The type is appended as given. A parse failure is swallowed, so the list may be partly
		// filled instead of null.
		String url = "http://bookstore.example:8080/alliance/front/subjectbook/shelfSubject?shelfId=3&officeId=65&type="
				+ type;

		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			subjectList = null;
		else {
			try {
				InputStream  in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				SubjectXMLHandler handler = new SubjectXMLHandler(subjectList);
				decodeModel(in, handler);

			} catch (Exception e) {
			}
		}
		return subjectList;
	}

	/** 获取左侧主题列表数据 */
	public static ArrayList<Subject> getLeftSubjectContentList(String content) {
		// Parses subject XML the caller already holds, with the same rules as getLeftSubjectList.
		ArrayList<Subject> subjectList = new ArrayList<Subject>();
		if (StringUtils.isEmpty(content))
			subjectList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				SubjectXMLHandler handler = new SubjectXMLHandler(subjectList);

				decodeModel(in, handler);

			} catch (Exception e) {
			}
		}
		return subjectList;
	}

	/** 获取购物车列表 */
	public static ArrayList<Book> getPurchaseBookList(String userId) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// The user id is appended to the query unencoded. Null covers both an empty response and a
		// parse failure.
		String url = "http://bookstore.example:8080/alliance/front/userBook/getUserCartByUserId?shelfId=3&userId="
				+ userId;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取已购列表 */
	public static BookSum getHasPurchaseBookList(String userId, String type,
			int page) {
		// BookHasBuyListXMLHandler fills this BookSum in place. The page argument is sent as the
		// start offset, with 9 items per request.
		BookSum bookSum = new BookSum();

		String url = "http://bookstore.example:8080/alliance/front/book/getBuyBooksByuserId?shelfId=3&userId="
				+ userId + "&orderType=" + type + "&start=" + page + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookSum = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookHasBuyListXMLHandler handler = new BookHasBuyListXMLHandler(
						bookSum);

				decodeModel(in, handler);

			} catch (Exception e) {
				bookSum = null;
				e.printStackTrace();
			}
		}
		return bookSum;
	}

	/**
	 * Parses purchased-book XML the caller already holds. An empty string or a parse failure gives
	 * null.
	 */
	public static BookSum getHasPurchaseBookList(String content) {
		BookSum bookSum = new BookSum();
		if (StringUtils.isEmpty(content))
			bookSum = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookHasBuyListXMLHandler handler = new BookHasBuyListXMLHandler(
						bookSum);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookSum = null;
				e.printStackTrace();
			}
		}
		return bookSum;
	}

	/** 获取收藏列表 */
	public static ArrayList<Book> getCollectionBookList(String userId,
			int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// A page of 9 favourites for the user from start. Null covers both an empty response and a
		// parse failure.
		String url = "http://bookstore.example:8080/alliance/front/userBook/getUserFavoriteBooks?shelfId=3&userId="
				+ userId + "&start=" + start + "&officeId=65&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取分类书籍列表 */
	public static ArrayList<Book> getBookCatagoryList(String catagoryCode) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// Sends the category id with no paging or sort parameters, so the server's defaults decide
		// which books come back.
		String url = "http://bookstore.example:8080/alliance/front/book/getBookListByCatagoryCodeForFlipPage?bookShelfId=3&officeId=65&cataId="
				+ catagoryCode;
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {

				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 按排序方式获取分类书籍列表 */
	public static ArrayList<Book> getBookCatagoryByOrderList(
			String catagoryCode, String type, int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// Adds the sort type and paging (9 from start) to the same endpoint as
		// getBookCatagoryList.
		String url = "http://bookstore.example:8080/alliance/front/book/getBookListByCatagoryCodeForFlipPage?bookShelfId=3&officeId=65&cataId="
				+ catagoryCode + "&orderType=" + type + "&start=" + start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 按排序方式获取二级分类书籍列表 */
	public static ArrayList<Book> getBookChildCatagoryByOrderList(
			String catagoryCode, String type, int start) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// Same parameters as getBookCatagoryByOrderList but sent to the second-level category
		// endpoint.
		String url = "http://bookstore.example:8080/alliance/front/book/getBookListBySeCatagoryCode?bookShelfId=3&officeId=65&cataId="
				+ catagoryCode + "&orderType=" + type + "&start=" + start + "&pageSize=9";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取主题下书籍 */
	public static ArrayList<Book> getThemeSubjectBookList(int start,
			String subjectCode) {
		ArrayList<Book> bookList = new ArrayList<Book>();

		// The parameters are joined in a different order from the other endpoints. Only names
		// matter in a query string, so this does not change the request.
		String url = "http://bookstore.example:8080/alliance/front/subjectbook/getBooksBySubject?subjectId="
				+ subjectCode
				+ "&start="
				+ start
				+ "&pageSize=9"
				+ "&shelfId=3";
		String content = HttpManager.getUrlContent(url, "utf-8");
		if (StringUtils.isEmpty(content))
			bookList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				BookListXMLHandler handler = new BookListXMLHandler(bookList);
				decodeModel(in, handler);

			} catch (Exception e) {
				bookList = null;
				e.printStackTrace();
			}
		}
		return bookList;
	}

	/** 获取专栏数据 */
	public static SparseArray<Column> getColumnList(String content) {
		// A SparseArray is keyed by int. Which key each Column gets is decided by
		// ColumnListXMLHandler, and an empty string or a parse failure gives null.
		SparseArray<Column> columnList = new SparseArray<Column>();
		if (StringUtils.isEmpty(content))
			columnList = null;
		else {
			try {
				InputStream in = new ByteArrayInputStream(
						content.getBytes("utf-8"));
				ColumnListXMLHandler handler = new ColumnListXMLHandler(
						columnList);
				decodeModel(in, handler);
			} catch (Exception e) {
				columnList = null;
				e.printStackTrace();
			}
		}
		return columnList;
	}
}
