/*
 * Reads the signed-in user's settings from the private vip_user preferences file. The key names
 * are public constants, so other code, such as the tests, writes under the same names.
 */
package com.ixvovel.cdsz.b16.ahkj.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的缓存信息（应用的 SharedPreferences，由登录与设置写入）
 */
public class VipUserCache {
	public static final String PREFS_NAME = "vip_user";
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_WIFI_ONLY = "wifiIsOpen";

	private final SharedPreferences mPrefs;

	public VipUserCache(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** 登录用户的ID，未登录时为空串 */
	public String getUserId() {
		return mPrefs.getString(KEY_USER_ID, "");
	}

	/** 是否只在 wifi 下下载 */
	public boolean getWifiIsOpen() {
		// Defaults to false, so downloads are allowed on any network until this setting is stored.
		return mPrefs.getBoolean(KEY_WIFI_ONLY, false);
	}
}
