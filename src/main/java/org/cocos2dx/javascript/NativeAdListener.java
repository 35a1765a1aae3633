/*
 * Receives native ad callbacks for a MyNativeAdHelper and writes the loaded views and ad data into
 * the helper's package fields. onAdLoaded swaps the view shown in the helper's root container.
 * renderAdView fills the icon, cover and name views found in the ad's layout. The other callbacks
 * only log.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.bumptech.glide.Glide;
import com.kwad.sdk.R;

class NativeAdListener implements ANativeAdListener {
    private static final String TAG = "MyNativeAdHelper";
    final MyNativeAdHelper helper;
    final Activity activity;

    NativeAdListener(MyNativeAdHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, AAdInfo aAdInfo) {
        Log.e(TAG, "onAdClicked");
    }

    @Override
    public void onAdDislikeButtonClick(View view, AAdInfo aAdInfo) {
        Log.e(TAG, "onAdDislikeButtonClick");
    }

    @Override
    public void onAdImpressed(View view, AAdInfo aAdInfo) {
        Log.e(TAG, "onAdImpressed");
    }

    @Override
    public void onAdLoaded(View view) {
        Log.e(TAG, "onAdLoaded");
        // A null view leaves the previously loaded ad in place.
        if (view == null) return;

        // The old ad view is detached from its current parent and from root before the new one
        // goes in, so only the newest loaded view from this path stays in root.
        if (helper.adView != null) {
            ((ViewGroup) helper.adView.getParent()).removeView(helper.adView);
            helper.root.removeView(helper.adView);
        }
        helper.adView = view;
        helper.root.addView(helper.adView);
    }

    @Override
    public void onAdVideoEnd(View view) {
        Log.e(TAG, "onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(View view, int progress) {
        Log.e(TAG, "onAdVideoProgress");
    }

    @Override
    public void onAdVideoStart(View view) {
        Log.e(TAG, "onAdVideoStart");
    }

    @Override
    public void onNativeAdLoadedFailed(AAdError aAdError) {
        Log.e(TAG, "onNativeAdLoadedFailed");
    }

    @Override
    public void renderAdView(View view, ANativeAd aNativeAd) {
        if (aNativeAd == null) {
            Log.e(TAG, "renderAdView,nativeAd == null");
            return;
        }
        Log.e(TAG, "renderAdView:" + aNativeAd.toString());
        // The three views are looked up by id in the passed view, so the layout given to
        // loadNativeAd must contain these ids; missing ids leave the fields null.
        helper.imageView = view.findViewById(R.id.ksad_app_icon);
        helper.frameLayout = view.findViewById(R.id.ksad_app_download_cover);
        helper.appNameView = view.findViewById(R.id.ksad_app_name);

        helper.aNativeAd = aNativeAd;
        helper.mediaView = helper.aNativeAd.getAdMediaView();
        // An express ad brings its own rendered media view: the name is hidden and the media view
        // is moved into the cover frame at full width.
        if (helper.aNativeAd.isNativeExpress()) {
            helper.appNameView.setVisibility(View.INVISIBLE);
            // A view can have only one parent, so the media view is detached first if it is
            // already attached; adding it while it still has a parent throws
            // IllegalStateException.
            if (helper.imageView != null && helper.mediaView.getParent() != null) {
                ((ViewGroup) (helper.mediaView.getParent())).removeView(helper.mediaView);
            }

            Log.e(TAG, "add mediaView ");
            helper.frameLayout.addView(helper.mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            helper.appNameView.setVisibility(View.VISIBLE);
            // Glide is skipped once the activity is destroyed, and on devices below API 17, where
            // isDestroyed is not available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isDestroyed()) {
                    Glide.with(activity).load(helper.aNativeAd.getMainImageUrl()).into(helper.imageView);
                }
            }
        }
    }
}
