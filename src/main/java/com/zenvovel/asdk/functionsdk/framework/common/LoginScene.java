/*
 * Integer codes for the login platform a request targets, with 0 meaning all.
 */
package com.zenvovel.asdk.functionsdk.framework.common;

public interface LoginScene {

    public static final int ALL = 0;
    public static final int WECHAT = 1;
    public static final int QQ = 2;
    public static final int MICRO_BLOG = 3;
}
