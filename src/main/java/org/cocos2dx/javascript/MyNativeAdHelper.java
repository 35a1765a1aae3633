/*
 * Owns a full-width container docked to the bottom of the activity window, into which native ad
 * views are placed. The constructor adds the container hidden and starts the first native ad load,
 * using a NativeAdListener that fills this helper's package fields. show makes the container
 * visible and tracks a view event. close hides it, tracks completion and starts loading the next
 * ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.minigame.MiniGameAd;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.bumptech.glide.Glide;
import com.kwad.sdk.R;

import java.util.HashMap;
import java.util.Map;

public class MyNativeAdHelper {

    private static final String TAG = "MyNativeAdHelper";
    private Activity activity;
    /**
     * The fields from aNativeAd down to adView are package-visible so that NativeAdListener can
     * set them during loading and rendering.
     */
    ANativeAd aNativeAd;
    FrameLayout root;
    View mediaView;
    FrameLayout.LayoutParams layoutParams;
    ImageView imageView;
    ImageView appNameView;
    FrameLayout frameLayout;
    View adView;
    private ANativeAdListener aNativeAdListener;


    public MyNativeAdHelper(Activity activity) {
        this.activity = activity;

        root = (FrameLayout) LayoutInflater.from(this.activity).inflate(R.layout.ksad_app_score, null);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, on a 1080x1920 display the container is 1080 wide and 1920/2 - 20 = 940
        // pixels high.
        layoutParams = new FrameLayout.LayoutParams(metrics.widthPixels, metrics
                .heightPixels / 2 - 20);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Added invisible so nothing shows until show is called, while ad loading can fill it in
        // the meantime.
        root.setVisibility(View.INVISIBLE);
        this.activity.getWindow().addContentView(root, layoutParams);

        aNativeAdListener = new NativeAdListener(this,activity);
        MiniGameAd.loadNativeAd(this.activity, R.layout.ksad_content_alliance_toast_2, aNativeAdListener);

    }

    public void close() {
        MiniGameTracker.onAdEvent("ad_feed_complete", null);
        root.setVisibility(View.INVISIBLE);
        // Loading again right after hiding keeps a new ad on its way for the next show.
        MiniGameAd.loadNativeAd(activity, R.layout.ksad_content_alliance_toast_2, aNativeAdListener);
    }

    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isDestroyed()) {
               // isDestroyed needs API 17, hence the version check; on older devices, Glide
               // requests are left running.
               Glide.with(activity).pauseRequests();
            }
        }
    }

    public void show() {
        MiniGameTracker.onAdEvent("ad_feed_view", null);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a tracker event with the ad type stored under the key af_adrev_ad_type.
     */
    private void reportAFEvent(String eventName, String adType) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("af_adrev_ad_type", adType);
        MiniGameTracker.onAFEvent(eventName, stringMap);
    }
}
