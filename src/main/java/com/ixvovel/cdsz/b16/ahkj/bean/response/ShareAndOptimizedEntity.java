/*
 * Carries an institution's sharing profile as returned by a query: description text, a cartoon
 * image address, share name and link, social platform key and secret pairs, and a long fetch
 * timestamp. It is a plain bean whose only logic is the share-link getter, which substitutes a
 * built-in default.
 */
package com.ixvovel.cdsz.b16.ahkj.bean.response;

import android.text.TextUtils;

/**
 * 机构基本信息查询返回实体类
 */
public class ShareAndOptimizedEntity {
	
	/**
	 * Fallback returned by getShare_url whenever no share link is stored.
	 */
	public static final String defShareURL = "https://www.pgyer.com/ycfo";
	
	/**
	 * 描述信息
	 */
	private String introduction;
	
	/**
	 * 卡通形象地址
	 */
	private String cartoon_url;
	
	/**
	 * 机构唯一编号
	 */
	private String officeId;
	
	/**
	 * 分享名称
	 */
	private String name;
	
	/**
	 * 分享连接
	 */
	private String share_url;
	
	/**
	 * 微博授权
	 */
	private String weibo_key;
	
	/**
	 * 微博私钥
	 */
	private String weibo_secret;
	
	/**
	 * 微信授权
	 */
	private String weixin_key;
	
	/**
	 * 微信私钥
	 */
	private String weixin_secret;

	/**
	 * 获取时的时间
	 */
	private long historyTime;
	
	public String getOfficeId() {
		return officeId;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Returns defShareURL when share_url is null or empty, so callers always get a non-empty link.
	 * setShare_url still stores whatever it is given, including null.
	 */
	public String getShare_url() {
		return TextUtils.isEmpty(share_url) ? defShareURL : share_url;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public String getWeibo_key() {
		return weibo_key;
	}
	public void setWeibo_key(String weibo_key) {
		this.weibo_key = weibo_key;
	}
	public String getWeibo_secret() {
		return weibo_secret;
	}
	public void setWeibo_secret(String weibo_secret) {
		this.weibo_secret = weibo_secret;
	}
	public String getWeixin_key() {
		return weixin_key;
	}
	public void setWeixin_key(String weixin_key) {
		this.weixin_key = weixin_key;
	}
	public String getWeixin_secret() {
		return weixin_secret;
	}
	public void setWeixin_secret(String weixin_secret) {
		this.weixin_secret = weixin_secret;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getCartoon_url() {
		return cartoon_url;
	}
	public void setCartoon_url(String cartoon_url) {
		this.cartoon_url = cartoon_url;
	}
	public long getHistoryTime() {
		return historyTime;
	}
	/**
	 * Only stores the value; nothing in this class reads or compares it, so its unit is whatever
	 * the caller uses.
	 */
	public void setHistoryTime(long historyTime) {
		this.historyTime = historyTime;
	}
	
	/**
	 * Includes both key and secret values verbatim in the output.
	 */
	@Override
	public String toString() {
		return "ShareAndOptimizedEntity [introduction=" + introduction
				+ ", cartoon_url=" + cartoon_url + ", officeId=" + officeId
				+ ", name=" + name + ", share_url=" + share_url
				+ ", weibo_key=" + weibo_key + ", weibo_secret=" + weibo_secret
				+ ", weixin_key=" + weixin_key + ", weixin_secret="
				+ weixin_secret + ", historyTime=" + historyTime + "]";
	}
}
