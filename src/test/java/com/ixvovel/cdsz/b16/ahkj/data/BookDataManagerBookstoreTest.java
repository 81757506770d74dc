/*
 * Exercises the static BookDataManager methods that fetch bookstore replies and parse them into
 * beans. Most checks compare book IDs joined in reply order, or single fields. Most tests call the
 * fetching overloads, which take query arguments. repliesFetchedElsewhereAreParsed instead passes
 * HttpManager.getUrlContent output or literal XML to the parsing overloads. The detail test first
 * stores a user ID in VipUserCache preferences. The failure test points http.proxyPort at a closed
 * port and restores it afterwards.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import static com.ixvovel.cdsz.b16.ahkj.data.BookDataManagerShelfTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.util.SparseArray;

import com.hor.common.HttpManager;
import com.ixvovel.cdsz.b16.ahkj.bean.AD;
import com.ixvovel.cdsz.b16.ahkj.bean.Book;
import com.ixvovel.cdsz.b16.ahkj.bean.BookCommentsList;
import com.ixvovel.cdsz.b16.ahkj.bean.BookMainCatagory;
import com.ixvovel.cdsz.b16.ahkj.bean.BookSum;
import com.ixvovel.cdsz.b16.ahkj.bean.Column;
import com.ixvovel.cdsz.b16.ahkj.bean.response.ForgetPwdValidCodeEntity;
import com.ixvovel.cdsz.b16.ahkj.constant.Constants;

/** BookDataManager's bookstore calls against the stub bookstore (stubs/bookstore.json). */
@RunWith(RobolectricTestRunner.class)
public class BookDataManagerBookstoreTest {

	/**
	 * Maps each element to one field and joins the results with commas, so both content and order
	 * show in a failed assertion; an empty list gives "".
	 */
	private static <T> String join(List<T> list, java.util.function.Function<T, String> field) {
		return list.stream().map(field).collect(Collectors.joining(","));
	}

	@Test
	public void bookListFillsEveryBookField() {
		// Takes the first recommended book to check every field the list parser fills.
		// mPurchaseTime is expected to be null for a plain list entry.
		Book book = BookDataManager.getRecommendList("9").get(0);
		assertEquals("1", book.mBookID);
		assertEquals("山河旧梦", book.mName);
		assertEquals("林远", book.mBookauthors);
		assertEquals("covers/1.png", book.mCoverurl);
		assertEquals("books/1.zip", book.mBookurl);
		assertEquals("一座江南小城三代人的故事。", book.mDescription);
		assertEquals(1, book.mBookType);
		assertEquals("25.00", book.mPrice);
		assertEquals("19.90", book.mPromotionPrice);
		assertEquals(10, book.mProbationRate);
		assertNull(book.mPurchaseTime);
	}

	@Test
	public void homeListsAndAdsFollowColumnPriceAndCode() {
		// Each home list is compared as IDs in reply order, so a parser that reorders or drops
		// entries fails here.
		assertEquals("1,4", ids(BookDataManager.getRecommendList("9")));
		assertEquals("2,4,7", ids(BookDataManager.getFreeList(0)));
		assertEquals("4", ids(BookDataManager.getSingleFreeList(1)));
		assertEquals("1,5", ids(BookDataManager.getSpecialList("2")));
		assertEquals("2,3", ids(BookDataManager.getNewestList("9")));
		assertEquals("3,6", ids(BookDataManager.getBookList(0, "70")));
		List<AD> ads = BookDataManager.getAdList();
		// The ad lists keep reply order; the second home ad's link is checked separately from the
		// image URLs.
		assertEquals("ads/home1.png,ads/home2.png", join(ads, a -> a.mImageUrl));
		assertEquals("http://books.example/ad/2", ads.get(1).mLinkUrl);
		assertEquals("http://books.example/ad/3", BookDataManager.getRecommendAdList().get(0).mLinkUrl);
		assertEquals("http://books.example/ad/4", BookDataManager.getLatestAdList().get(0).mLinkUrl);
		assertEquals("http://books.example/ad/5", BookDataManager.getCatagoryAdList().get(0).mLinkUrl);
	}

	@Test
	public void searchAndHotWords() {
		// Keyword search on page 0 for user "1001"; an author-like keyword and a subject keyword
		// match different books.
		assertEquals("4,5", ids(BookDataManager.getSearchContent("周清", 0, "1001")));
		assertEquals("6", ids(BookDataManager.getSearchContent("算法", 0, "1001")));
		assertEquals("山河,周清,算法", join(BookDataManager.getHotWords(), w -> w.mName));
	}

	@Test
	public void bookDetailRelatedBooksAndComments() {
		Context me = RuntimeEnvironment.getApplication();
		// Writes user "1001" with commit so it is stored before the detail call; the expected
		// purchase time on book 3, and its absence on book 2, depend on this user.
		me.getSharedPreferences(VipUserCache.PREFS_NAME, 0).edit().putString(VipUserCache.KEY_USER_ID, "1001").commit();
		Book bought = BookDataManager.getBookDetail("3", me);
		assertEquals("边地来信", bought.mName);
		assertEquals("2026-06-02", bought.mPurchaseTime);
		assertNull(BookDataManager.getBookDetail("2", me).mPurchaseTime);
		// An unknown ID still yields a Book object whose mBookID is null, not a null result.
		assertNull(BookDataManager.getBookDetail("99", me).mBookID);
		assertEquals("2,3", ids(BookDataManager.getRelBookDetail("1")));

		// The show-comment call reports mTotal 4 but lists only three comments, while
		// getBookDetailComment below returns all four for the same book.
		BookCommentsList latest = BookDataManager.getBookDetailShowComment(0, "1");
		assertEquals(4, latest.mTotal);
		assertEquals("青青,老周,小雨", join(latest.mCommentList, c -> c.mUserName));
		// Checks that the ampersand in the content comes through as a plain "&".
		assertEquals("第二遍读 & 仍然感动。", latest.mCommentList.get(0).mContent);
		assertEquals("2026-09-09 12:00", latest.mCommentList.get(0).mTime);
		assertEquals(4, BookDataManager.getBookDetailComment(0, "1").mCommentList.size());
	}

	@Test
	public void rankings() {
		// The first three rankings hold the same eight books in different orders; the free ranking
		// holds only three.
		assertEquals("4,1,2,6,3,7,5,8", ids(BookDataManager.getRankingBestsellerList(0)));
		assertEquals("1,3,6,2,7,4,5,8", ids(BookDataManager.getRankingPraisedList(0)));
		assertEquals("8,7,3,2,5,6,1,4", ids(BookDataManager.getRankingLatestList(0)));
		assertEquals("4,2,7", ids(BookDataManager.getRankingFreeList(0)));
	}

	@Test
	public void categoriesAndTheirBooks() {
		// Category code and name pairs are read in reply order.
		assertEquals("01:文学,02:科技", join(BookDataManager.getCategoryList(), c -> c.mCatagoryCode + ":" + c.mCatagoryName));
		BookMainCatagory science = BookDataManager.getCategoryMainList().get(1);
		assertEquals("科技", science.mCatagoryName);
		assertEquals("0201:计算机,0202:数学", join(science.mChildList, c -> c.mChildCatagoryCode + ":" + c.mChildCatagoryName));
		assertEquals("1,2,3,4,5", ids(BookDataManager.getBookCatagoryList("01")));
		// The order argument changes the sequence of the same five books in category "01".
		assertEquals("4,1,2,3,5", ids(BookDataManager.getBookCatagoryByOrderList("01", "2", 0)));
		assertEquals("3,2,1", ids(BookDataManager.getBookChildCatagoryByOrderList("0101", "1", 0)));
	}

	@Test
	public void subjectsAndTheirBooks() {
		assertEquals("11:小说精选,12:散文精选", join(BookDataManager.getLeftSubjectList("1"), s -> s.mSubjectId + ":" + s.mSubjectName));
		assertEquals("7,8", ids(BookDataManager.getThemeSubjectBookList(1, "21")));
	}

	@Test
	public void usersCartPurchasesFavouritesAndReadingCard() {
		assertEquals("5", ids(BookDataManager.getPurchaseBookList("1001")));
		// The purchased list for user "1001": mTotal stays 3 on both page 0 and page 2. Each page
		// returns only its own books, and the first book carries its purchase time.
		BookSum bought = BookDataManager.getHasPurchaseBookList("1001", "1", 0);
		assertEquals(3, bought.mTotal);
		assertEquals("6,3,1", ids(bought.mBookList));
		assertEquals("2026-09-30", bought.mBookList.get(0).mPurchaseTime);
		BookSum lastPage = BookDataManager.getHasPurchaseBookList("1001", "1", 2);
		assertEquals(3, lastPage.mTotal);
		assertEquals("1", ids(lastPage.mBookList));
		assertEquals("2,7", ids(BookDataManager.getCollectionBookList("1001", 0)));
		assertEquals("2,4", ids(BookDataManager.getCheckBook("CARD2026")));
		// An unknown reading-card code gives an empty list rather than null.
		assertEquals("", ids(BookDataManager.getCheckBook("NOPE")));
	}

	@Test
	public void repliesFetchedElsewhereAreParsed() {
		// The parsing overloads take raw reply text. getColumnList keys its SparseArray by column
		// ID, so get(70) and get(71) work.
		SparseArray<Column> columns = BookDataManager.getColumnList(HttpManager.getUrlContent(Constants.BOOKSTORE_SUBJECT, "utf-8"));
		assertEquals(2, columns.size());
		assertEquals("语文", columns.get(70).mColumnName);
		assertEquals("4,7", ids(columns.get(71).mBookList));
		assertEquals("2,3", ids(BookDataManager.getBookList(HttpManager.getUrlContent(Constants.NEWEST_LIST + "9", "utf-8"))));
		assertEquals(1, BookDataManager.getAdList(HttpManager.getUrlContent(Constants.MIDDLE_AD_LIST, "utf-8")).size());
		assertEquals("山河旧梦", BookDataManager.getBookDetail(HttpManager.getUrlContent(Constants.BOOK_DETAIL + "1", "utf-8")).mName);
		assertEquals(3, BookDataManager.getBookDetailShowComment(HttpManager.getUrlContent(Constants.BOOK_DETAIL_COMMENT + "1", "utf-8")).mCommentList.size());
		assertEquals(2, BookDataManager.getCategoryMainList(HttpManager.getUrlContent(Constants.CATEGORY_MAIN_LIST, "utf-8")).get(0).mChildList.size());
		// Even a minimal hand-written reply with one SUBJECTID element parses into a subject.
		assertEquals("21", BookDataManager.getLeftSubjectContentList("<SUBJECTS><SUBJECT><SUBJECTID>21</SUBJECTID></SUBJECT></SUBJECTS>").get(0).mSubjectId);
		// TOTAL is taken as given (7) rather than counted from the BOOK elements. The non-numeric
		// BOOKTYPE "?" becomes 0 instead of throwing.
		BookSum sum = BookDataManager.getHasPurchaseBookList("<BOOKSUM><TOTAL>7</TOTAL><BOOK><BOOKID>x</BOOKID><BOOKTYPE>?</BOOKTYPE></BOOK></BOOKSUM>");
		assertEquals(7, sum.mTotal);
		assertEquals(0, sum.mBookList.get(0).mBookType);
	}

	@Test
	public void emptyOrUnreachableRepliesGiveNull() throws Exception {
		// Empty or null reply text makes the parsers return null.
		assertNull(BookDataManager.getBookList(""));
		assertNull(BookDataManager.getColumnList(null));
		assertNull(BookDataManager.getHasPurchaseBookList(""));
		// Binds a free port and releases it at once, then uses that port as http.proxyPort. The
		// fetches in the try block therefore cannot connect, and each must return null.
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			assertNull(BookDataManager.getHotWords());
			assertNull(BookDataManager.getSearchContent("山河", 0, "1001"));
			assertNull(BookDataManager.getBookDetail("1", RuntimeEnvironment.getApplication()));
		} finally {
			// Puts the previous proxy port back so later tests reach the bookstore replies again.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void forgotPasswordStatusMessages() {
		// Status codes 1 to 3 map to their own messages; a reply with an ERROR element gives the
		// general retry message.
		assertEquals("手机号不存在!", ForgetPwdValidCodeEntity.getStatus("<STATUS>1</STATUS>"));
		assertEquals("手机号不能为空!", ForgetPwdValidCodeEntity.getStatus("<STATUS>2</STATUS>"));
		assertEquals("没有绑定过的手机号!", ForgetPwdValidCodeEntity.getStatus("<STATUS>3</STATUS>"));
		assertEquals("获取短信验证码失败, 请重试!", ForgetPwdValidCodeEntity.getStatus("<ERROR>1</ERROR>"));
	}
}
