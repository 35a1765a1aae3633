/*
 * Stand-in for Glide (image loading library, served only as an AAR): starts an activity's image
 * requests. load(url) gives a Drawable, asBitmap().load(url) a Bitmap; after pauseRequests no new
 * load starts.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;
    private volatile boolean paused;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(this, false).load(url);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, true);
    }

    public void pauseRequests() {
        paused = true;
    }

    boolean isPaused() {
        return paused;
    }
}
