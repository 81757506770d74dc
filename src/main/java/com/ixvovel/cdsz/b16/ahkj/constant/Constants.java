/*
 * Collects app-wide settings: server base addresses, request URLs assembled from them with the
 * fixed shelf and institution ids, message codes, broadcast actions, layout sizes, and a few
 * mutable static flags. Most URLs are complete once the class loads. Those ending in '=' or '%d'
 * expect the caller to append or format in a value before use. The non-final statics near the
 * bottom are process-wide state that any code can read and change.
 */
package com.ixvovel.cdsz.b16.ahkj.constant;

import android.os.Environment;

public class Constants {
	public static final int PORT = 2014;// 端口
	public static final String DOWNURL = "http://203.0.113.36/";// 下载地址
	
	/**
	 * Resolved once, when the class is first loaded, from the external storage directory at that
	 * moment.
	 */
	public static final String LOCAL_PATH=Environment.getExternalStorageDirectory().getPath()+"/cdszbook";
	
	public static final String BASEURL = "http://books.example:8080/alliance/front/";// 外网
	public static final String TEST_URL = "http://books.example:8080/alliance/paperbook/";//纸质书测试
	public static final String TEST_URL_DIANZISHU = "http://books.example:8080/alliance/ebooktrad/";//电子书测试


	/**
	 * shelfId and OFFICEID are built into most URLs below, so changing them changes every request
	 * made from those URLs.
	 */
	public static final String shelfId = "3";// 书架ID
	public static final String OFFICEID = "65";// 机构id
	public static final int pageSize = 9;// 每页条数
	/**
	 * Ends with pageSize=, so the caller appends a count. Appending pageSize gives
	 * ...&start=0&pageSize=9, which is always the first page because start is fixed at 0.
	 */
	public static final String AUDIOBOOKS__LIST=BASEURL+ "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId=" + OFFICEID
			+ "&pronullprice=&columnId=110&start=0&pageSize=";//有声读物
	public static final String CATEGORY_LIST = BASEURL + "book/getCatagoryList?bookShelfId=" + shelfId
			+"&twoLevel=false"+ "&officeId=" + OFFICEID;
	public static final String CATEGORY_MAIN_LIST = BASEURL + "book/getCatagoryList?bookShelfId=" + shelfId
			+"&twoLevel=true"+ "&officeId=" + OFFICEID;
	/**
	 * Carries only the shelf id; the caller must append column, range and office parameters with
	 * their own '&' separators.
	 */
	public static final String SUBJECT_SUB_LIST = BASEURL + "book/getBooksByColumId?bookShelfId=" + shelfId;
	/**
	 * Unlike the other URLs, userId and bookId are fixed at 1 here.
	 */
	public static final String ADD_PURCHASE = BASEURL + "userBook/addUserCart?userId=1&bookId=1&shelfId="+shelfId;
	public static final String BOOK_DETAIL_REL = BASEURL + "book/getRelBooks?bookShelfId=" + shelfId + "&bookId=";
	public static final String NEWEST_LIST = BASEURL + "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId=" + OFFICEID
			+ "&pronullprice=&columnId=64&start=0&pageSize=";//新书上架
	public static final String RECOMMEND_LIST = BASEURL + "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId=" + OFFICEID
			+ "&pronullprice=&columnId=62&start=0&pageSize=";//专栏推荐
	/**
	 * Filters by pronullprice=promotionPrice instead of a column id; FREE_LIST below uses
	 * nullPrice.
	 */
	public static final String SPECIAL_LIST = BASEURL + "book/getBooksByColumId?bookShelfId=" + shelfId + "&officeId=" + OFFICEID
			+ "&pronullprice=promotionPrice&start=0&pageSize=";//限时特惠
	public static final String FREE_LIST = BASEURL + "book/getBooksByColumId?bookShelfId=" + shelfId
			+ "&pronullprice=nullPrice" + "&officeId=" + OFFICEID;//限时免费
	public static final String BOOKSTORE_SUBJECT = BASEURL + "book/getColumnList?colId=61&officeId=" + OFFICEID;//课程资源
	public static final String AD_LIST= BASEURL + "ad/getADListByCode?adCode=1121&officeId=" + OFFICEID;
	public static final String MIDDLE_AD_LIST = BASEURL + "ad/getADListByCode?adCode=1122&officeId=" + OFFICEID;
	public static final String BOOTTOM_AD_LIST = BASEURL + "ad/getADListByCode?adCode=1123&officeId=" + OFFICEID;
	public static final String CATAGORY_AD_LIST = BASEURL + "ad/getADListByCode?adCode=1124&officeId=" + OFFICEID;
	public static final String HOT_WORD = BASEURL + "hotword/getHotWordList?shelfId=" + shelfId + "&officeId=" + OFFICEID;
	public static final String RANKING_BESTSELLER_LIST = BASEURL + "book/getBooksByRanking?bookShelfId=" + shelfId +"&rankType=1";//热销排行
	public static final String RANKING_PRAISED_LIST = BASEURL + "book/getBooksByRanking?bookShelfId=" + shelfId +"&rankType=2";//最受好评
	public static final String RANKING_LATEST_LIST = BASEURL + "book/getBooksByRanking?bookShelfId=" + shelfId +"&rankType=3";//最新上架
	public static final String RANKING_FREE_LIST = BASEURL + "book/getBooksByRanking?bookShelfId=" + shelfId +"&rankType=4";//免费排行
	/**
	 * Both category URLs end with cataId=, so the category id is appended last.
	 */
	public static final String SUB_CATEGORY_LIST= BASEURL +"book/getBookListByCatagoryCodeForFlipPage?bookShelfId="+shelfId+"&officeId=" + OFFICEID+"&cataId=";
	public static final String SUB_CHILD_CATEGORY_LIST= BASEURL +"book/getBookListBySeCatagoryCode?bookShelfId="+shelfId+"&officeId=" + OFFICEID+"&cataId=";
	public static final String BOOK_DETAIL = BASEURL + "book/getBookInforByBookIdAndUserId?bookShelfId=" + shelfId + "&special=true&bookId=";//书籍详情
	public static final String BOOK_DETAIL_COMMENT = BASEURL + "comments/getCommentsBySIdAndBId?shelfId=" + shelfId + "&start=0&pageSize=3&bookId=";//最近三条评论信息
	public static final String BOOK_DETAIL_ALLCOMMENTS = BASEURL + "comments/getCommentsBySIdAndBId?shelfId=" + shelfId;//所有评论信息
	public static final String WX_LOGIN_ACTION="com.ixvovel.cdsz.b16.ahkj.wxLoginResult";//微信登陆广播
	public static final String AD_URL="http://mp.weixin.qq.com/s?__biz=MzIxNjA2Mjc0Mw==&mid=402233610&idx=1&sn=227c6d3251af3cac29cb9ae98bd65a4b#rd";
	/**
	 * Built on TEST_URL, the paper-book base, rather than BASEURL.
	 */
	public static final String ALIPAY_TOBASE=TEST_URL+"alipay";//支付宝用
	public static final String ECEL_TOBASE=BASEURL+"iospay/payRequest";
	/**
	 * PURCHASE, BOOK_PURCHASE and CHECK_BOOK each end in an open parameter (userId or code) that
	 * the caller appends.
	 */
	public static final String PURCHASE=BASEURL+"userBook/addUserBook?shelfId="+shelfId+"&userId=";//购买资源
	public static final String BOOK_PURCHASE=BASEURL+"userBook/getUserCartByUserId?shelfId="+shelfId+"&userId=";//查询购买
	public static final String CHECK_BOOK=BASEURL+"userBook/selectCardBookList?shelfId="+shelfId+"&code=";//验证卡号是否可以使用

	/**
	 * Four distinct integer codes; keep them unique if more are added so that receivers can tell
	 * them apart.
	 */
	public static final int MSG_PROGRESS 		= 100001;
	public static final int MSG_DOWN_OVER		= 100002;
	public static final int MSG_BOOK_PAUSE		= 100003;
	public static final int MSG_BOOK_START		= 100004;
	public static final String ACTION_PROGRESS= "action_progress";
	public static final String ACTION_PURCHASE= "action_purchase";
	
	/** 同步数据广播Action */
	public static final String CHANGE = "com.ixvovel.change";
	
	/** 同步收藏Action */
	public static final String COLLECTION = "com.ixvovel.collection";
	/** 修改绑定手机号码路径*/
	public static final String CHANGE_CODE = BASEURL + "reg/checkBoundingPhone";
	/** 判断手机号是否注册了 */
	public static final String checkPhoneRegistered = BASEURL + "login/isRes";
	/** 忘记密码获取验证码URL*/
	public static final String GETKEY = "http://203.0.113.36:8080/alliance/front/reg/getcode?phone=%d";
	
	/**
	 * GETKEY above is a String.format pattern with %d, so it needs an integer-type argument, and a
	 * phone number beyond int range needs a long. GETCODE is the same path with no query.
	 */
	public static final String GETCODE = "http://203.0.113.36:8080/alliance/front/reg/getcode";
	
	public static final String REGISTER_OFFICEID = BASEURL + "reg/userForm";
	
	public static final String notify_url = BASEURL+"pay/android/NotifyReceiver";
	
	/**
	 * Plain integer layout sizes with no unit attached here; whatever uses them decides the
	 * conversion.
	 */
	public static final int DESIGN_WIDTH = 640;
	public static final int TITLE_HEIGHT = 90;
	public static final int BACKBTN_WIDTH = 49;
	public static final int BACKBTN_HEIGHT = 54;
	public static final int RIGHTBTN_WIDTH = 98;
	public static final int RIGHTBTN_HEIGHT = 52;
	public static final int TITLE_SIZE = 34;
	public static final int ITEM_HEIGHT = 226;
	public static final int COVER_HEIGHT = 172;
	public static final int COVER_WIDTH = 121;
	public static final int RIGHT_TITLE_SIZE = 28;

	public static final String EXTRA_BOOK_ID	 = "bookID";
	public static final String EXTRA_TYPE		 = "type";
	public static final String wifi_receiver = "com.ndajia.app.action.filereceiver";  //wifi传输结果通知
	public static final String book_filter = "com.ndajia.app.action.info";  //下载信息发送
	public static final String book_download_progress_filter = "com.ndajia.app.action.downloadprogress";  //下载进度通知
	/**
	 * isRunning and the fields below are not final. They act as switches and paths shared across
	 * the process, without synchronization.
	 */
	public static boolean isRunning=true;
	/**
	 * Uses getAbsolutePath while LOCAL_PATH uses getPath, and it points at a different directory.
	 * Keep the trailing slash when appending file names.
	 */
	public static String localbookbasepath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/dajia/book/";
	
	//支付宝相关参数
	public static int PAY_CODE=300;
	/**
	 * PAY_CODE and PAY_RESULT_CODE are mutable ints, so a reassignment anywhere changes them for
	 * every later comparison.
	 */
	public static int PAY_RESULT_CODE=400;
	public static boolean MSG_DOWN_STATE_CHANGE=false;
	//阅读界面
	public static String type = "";
	
	/**
	 * Starts false; nothing in this class updates it.
	 */
	public static boolean isLogin1 = false;
	
	
}
