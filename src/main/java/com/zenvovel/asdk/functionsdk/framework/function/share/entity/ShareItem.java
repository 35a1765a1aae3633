/*
 * Holds one share target for the share grid: an integer type, display text, an icon resource id
 * and a click callback. ShareDialog writes the type into its ShareInfo as the share scene and then
 * calls executeShare with that info.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.entity;

import com.zenvovel.asdk.functionsdk.framework.function.share.listener.ShareCallback;

public class ShareItem {

  //分享项的类型
  private int type;
  //分享项的内容
  private String content;
  //分享项的图标资源ID
  private int drawableResId;
  //当前item点击后分享回调
  private ShareCallback shareCallback;

  public ShareItem() {
  }

  public ShareItem(int type, String content, int drawableResId, ShareCallback shareCallback) {
    this.type = type;
    this.content = content;
    this.drawableResId = drawableResId;
    this.shareCallback = shareCallback;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getDrawableResId() {
    return drawableResId;
  }

  public void setDrawableResId(int drawableResId) {
    this.drawableResId = drawableResId;
  }

  public ShareCallback getShareCallback() {
    return shareCallback;
  }

  public void setShareCallback(ShareCallback shareCallback) {
    this.shareCallback = shareCallback;
  }

  public void executeShare(ShareInfo shareInfo) {
    // With no callback set, for example after the no-argument constructor, a tap does nothing and
    // the share info is dropped.
    if (shareCallback != null) {
      shareCallback.onShare(shareInfo);
    }
  }
}
