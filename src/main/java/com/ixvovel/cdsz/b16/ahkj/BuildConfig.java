package com.ixvovel.cdsz.b16.ahkj;

/**
 * 系统参数构建
 */
public final class BuildConfig {

    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG = false;

}
