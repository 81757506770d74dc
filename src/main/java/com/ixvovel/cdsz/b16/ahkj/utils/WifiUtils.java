/*
 * Reports true only when an active network exists, is connected and is of the Wi-Fi type; with no
 * active network the result is false.
 */
package com.ixvovel.cdsz.b16.ahkj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * wifi 状态
 */
public class WifiUtils {

	/** 当前连接的网络是否为 wifi */
	@SuppressWarnings("deprecation")
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
