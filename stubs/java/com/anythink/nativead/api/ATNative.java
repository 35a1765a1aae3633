/*
 * Stand-in for the TopOn/AnyThink ad SDK: a native placement. makeAdRequest fills at once (on the
 * main thread) with one self-rendered ad whose images are a plain placeholder picture in the app's
 * cache folder (a file:// URL); getNativeAd hands the loaded ad out once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd loadedAd;
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Every request fills with the same made-up ad and never calls onNativeAdLoadFail; the SDK
     * fetches ads from its ad sources and can fail.
     */
    public void makeAdRequest() {
        if (loading) {
            return;
        }
        loading = true;
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                TrackingInfo trackingInfo = new TrackingInfo(placementId, TrackingInfo.FORMAT_NATIVE);
                trackingInfo.extraInfo = localExtra;
                String imageUrl = placeholderImageUrl();
                CustomNativeAd ad = new CustomNativeAd();
                ad.setTitle("Stand-in native ad");
                ad.setDescriptionText("Native ad of placement " + placementId);
                ad.setCallToActionText("Open");
                ad.setAdFrom("AnyThink stand-in");
                ad.setIconImageUrl(imageUrl);
                ad.setMainImageUrl(imageUrl);
                ad.setImageUrlList(Collections.singletonList(imageUrl));
                ad.setStarRating(5.0);
                loadedAd = new NativeAd(trackingInfo, ad);
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }

    private String placeholderImageUrl() {
        File file = new File(context.getCacheDir(), "anythink_native_placeholder.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(255, 143, 0));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e("anythink", "native placeholder image not written: " + e);
            }
        }
        return "file://" + file.getAbsolutePath();
    }
}
