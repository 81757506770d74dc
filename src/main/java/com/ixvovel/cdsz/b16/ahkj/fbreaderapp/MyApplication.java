/*
 * Sets up the shared image loader once when the process starts. The options show temp_default_free
 * when a cover URL is empty or loading fails, and they cache images in memory. They are also the
 * loader's default display options.
 */
package com.ixvovel.cdsz.b16.ahkj.fbreaderapp;

import android.app.Application;

import com.ixvovel.cdsz.b16.ahkj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用：初始化图片加载器，options 为列表封面的显示方式
 */
public class MyApplication extends Application {
	public DisplayImageOptions options;

	@Override
	public void onCreate() {
		super.onCreate();
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.temp_default_free)
				.showImageOnFail(R.drawable.temp_default_free)
				.cacheInMemory(true).build();
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build());
	}
}
