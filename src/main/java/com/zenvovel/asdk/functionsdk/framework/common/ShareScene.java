/*
 * Integer share-target codes: 0 means all, and the others each pick a friend chat or a feed on one
 * platform.
 */
package com.zenvovel.asdk.functionsdk.framework.common;

public interface ShareScene {

    public static final int ALL = 0;
    public static final int WECHAT_SESSION = 1;  //分享好友
    public static final int WECHAT_TIMELINE = 2;  //分享朋友圈
    public static final int QQ_SESSION = 3;  //分享qq好友
    public static final int QQ_SPACE = 4;  //分享空间动态
}
