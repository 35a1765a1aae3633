package com.zenvovel.asdk.functionsdk.framework.function.share.entity;

import android.graphics.Bitmap;

/**
 * 分享信息：网页链接、标题、描述、消息扩展、缩略图和分享场景（见 ShareScene，0 = 弹窗选择）。
 * The game builds it; the share flow scales the bitmap unconditionally, so it must be set.
 */
public class ShareInfo {

    //网页链接
    private String url;
    //标题
    private String title;
    //描述
    private String description;
    //消息扩展
    private String msgExt;
    //缩略图
    private Bitmap bitmap;
    //分享场景
    private int shareScene;

    /**
     * Leaves every field at its default: null references and scene 0.
     */
    public ShareInfo() {
    }

    public ShareInfo(String url, String title, String description, String msgExt, Bitmap bitmap, int shareScene) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.msgExt = msgExt;
        this.bitmap = bitmap;
        this.shareScene = shareScene;
    }

    /**
     * An independent copy: the bitmap is copied too, so recycling or changing the copy leaves the
     * game's object untouched.
     */
    public ShareInfo copy() {
        Bitmap bitmapCopy = null;
        if (bitmap != null) {
            // getConfig can return null for some bitmap formats, and then ARGB_8888 is used; the
            // true flag makes the copy mutable.
            bitmapCopy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        // The strings are shared rather than copied, which is harmless because String is
        // immutable.
        return new ShareInfo(url, title, description, msgExt, bitmapCopy, shareScene);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMsgExt() {
        return msgExt;
    }

    public void setMsgExt(String msgExt) {
        this.msgExt = msgExt;
    }

    /**
     * Returns the held bitmap itself, not a copy; only copy() allocates a new one.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getShareScene() {
        return shareScene;
    }

    /**
     * Stored without a range check.
     */
    public void setShareScene(int shareScene) {
        this.shareScene = shareScene;
    }

    @Override
    public String toString() {
        // The bitmap is printed through its default toString, which names the object, not its
        // pixels.
        return "ShareInfo{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", msgExt='" + msgExt + '\'' +
                ", bitmap=" + bitmap +
                ", shareScene=" + shareScene +
                '}';
    }
}
