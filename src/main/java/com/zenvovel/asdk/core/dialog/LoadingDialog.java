/*
 * Shows a modal loading indicator whose style, layout and image view come from ids resolved
 * through ResUtils, and starts the image's frame animation once the content is created.
 */
package com.zenvovel.asdk.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.zenvovel.asdk.core.util.ResUtils;

public class LoadingDialog extends Dialog {
    Context context;

    public LoadingDialog(Context context) {
        super(context, ResUtils.getIdentifier("zenvovel_sdk_dialog_style", "style"));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getIdentifier("zenvovel_sdk_dialog_loading", "layout"));
        // Back presses and outside taps cannot close it, so whoever shows it must dismiss it.
        setCancelable(false);
        ImageView iv = findViewById(ResUtils.getIdentifier("zenvovel_sdk_dialog_loading_iv", "id"));
        // The layout's image must carry a frame-animation drawable; any other drawable type makes
        // this cast throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getDrawable();
        animationDrawable.start();
    }
}
