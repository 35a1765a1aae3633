/*
 * Glide request listener for a head-icon image. When the bitmap is ready, it is stored in the
 * activity's headIconBitmap field and logged; a failed load is swallowed.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HeadIconRequestListener implements RequestListener {
    final AppActivity activity;

    HeadIconRequestListener(AppActivity activity) {this.activity = activity;}

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The raw RequestListener hands over an Object, so the resource is cast to Bitmap before
        // delegating. The request must therefore load a bitmap.
        return this.onHeadIconReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }

    public boolean onHeadIconReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        try {
            this.activity.headIconBitmap = resource;
            Log.d("addTimeWatermark", "onResourceReady!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! " + this.activity.headIconBitmap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning true tells Glide the failure is handled, so the target's own failure callback
        // is not called.
        return true;
    }
}
