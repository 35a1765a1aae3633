/*
 * Stand-in for Glide (image loading library, served only as an AAR): one image request. The image
 * is read on a background thread from its URL (http/https through HttpURLConnection, or a file
 * path / file:// URL) and decoded with BitmapFactory; the listener and the target get it on the
 * main thread.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Glide, loads have no cache or size-based downsampling, and into() does not cancel an
 * earlier request for the same ImageView.
 */
public class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    private final RequestManager manager;
    private final boolean asBitmap;
    private String model;
    private RequestListener<T> listener;

    RequestBuilder(RequestManager manager, boolean asBitmap) {
        this.manager = manager;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String url) {
        this.model = url;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public Target<T> into(final ImageView imageView) {
        Target<T> target = new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
                if (resource instanceof Bitmap) {
                    imageView.setImageBitmap((Bitmap) resource);
                } else {
                    imageView.setImageDrawable((BitmapDrawable) resource);
                }
            }
        };
        start(target);
        return target;
    }

    /**
     * Loads for the listener only, with no target.
     */
    public void submit() {
        // Returns nothing here, unlike Glide, whose submit() gives a FutureTarget to wait on or
        // cancel.
        start(new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
            }
        });
    }

    private void start(final Target<T> target) {
        // A paused request is dropped for good, unlike Glide, where pauseRequests only holds
        // requests until resumeRequests.
        if (manager.isPaused()) {
            Log.i("Glide", "requests paused, not loading " + model);
            return;
        }
        final String url = model;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception cause = null;
                boolean remote = url != null && (url.startsWith("http://") || url.startsWith("https://"));
                try {
                    if (url == null || url.isEmpty()) {
                        throw new IllegalArgumentException("no image URL");
                    } else if (remote) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        try (InputStream in = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            connection.disconnect();
                        }
                    } else {
                        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
                        try (InputStream in = new FileInputStream(path)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    }
                } catch (Exception e) {
                    cause = e;
                }
                final Bitmap result = bitmap;
                final Exception error = cause;
                final DataSource dataSource = remote ? DataSource.REMOTE : DataSource.LOCAL;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(target, result, error, dataSource);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<T> target, Bitmap bitmap, Exception error, DataSource dataSource) {
        // The target gets nothing on failure, unlike Glide, which hands the failure to the target
        // when the listener returns false.
        if (bitmap == null) {
            GlideException e = new GlideException("Failed to load " + model, error);
            if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
                Log.w("Glide", e.getMessage(), error);
            }
            return;
        }
        T resource = asBitmap ? (T) bitmap : (T) new BitmapDrawable(manager.context.getResources(), bitmap);
        if (listener == null || !listener.onResourceReady(resource, model, target, dataSource, true)) {
            target.onResourceReady(resource);
        }
    }
}
