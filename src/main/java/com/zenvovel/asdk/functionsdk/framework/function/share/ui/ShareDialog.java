/*
 * Shows the given share items in a grid inside a bottom-anchored dialog and hands the share info
 * to whichever item is tapped. The constructor keeps what ShareInfo.copy() returns, and onCreate
 * builds the grid adapter and the two click handlers. show() sets bottom gravity and full screen
 * width on the window, then slides each visible grid cell in from below with a staggered delay. A
 * tap writes that item's type into the kept info as its share scene, runs the item's callback and
 * closes the dialog; the cancel text only closes it.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;

import java.util.List;

/**
 * 分享对话框
 */

public class ShareDialog extends Dialog {

    private GridView gridView;
    private TextView cancelTv;

    /**
     * Length in milliseconds of each cell's slide-in animator and of the layout animator.
     */
    private int animDuration = 500;

    private List<ShareItem> shareItems;
    private Context context;
    private ShareAdapter shareAdapter;
    private ShareInfo shareInfo;

    public ShareDialog(Context context, List<ShareItem> shareItems, ShareInfo shareInfo) {
        super(context, ResUtils.getIdentifier("zenvovel_sdk_dialog_style", "style"));
        this.context = context;
        this.shareItems = shareItems;
        // Each tap writes its scene into this kept object, not into the argument itself; a null
        // shareInfo throws here.
        this.shareInfo = shareInfo.copy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_share_layout", "layout"));
        setCancelable(true);

        gridView = findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_share_gv", "id"));
        cancelTv = findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_cancel_tv", "id"));

        shareAdapter = new ShareAdapter(context, shareItems);
        gridView.setAdapter(shareAdapter);
        shareAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The scene is set before the callback runs so the callback sees the tapped item's
                // type, e.g. tapping position 2 passes shareItems.get(2).getType() as the scene.
                shareInfo.setShareScene(shareItems.get(position).getType());
                shareItems.get(position).executeShare(shareInfo);
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // When getWindow returns null the gravity, width and window animation are skipped, but the
        // cell animations still run.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = getScreenPixelsWidth(context);
            window.setWindowAnimations(ResUtils.getIdentifier("popwindow_anim_style", "style"));
        }
        startAnimLayout();
        startAnim();
    }

    private int getScreenPixelsWidth(Context act) {
        DisplayMetrics displayMetrics = act.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    private void startAnimLayout() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
        valueAnimator.setDuration(animDuration);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.start();
    }

    private void startAnim() {

        // Only cells the grid has already created are counted; if there are none, both loops do
        // nothing.
        final int count = gridView.getChildCount();
        long startDelay = 0;
        // Every cell is first moved 600 px down and made transparent so none shows in place before
        // its own delayed animator starts.
        for (int i = 0; i < count; i++) {
            View view = gridView.getChildAt(i);
            view.setTranslationY(600);
            view.setAlpha(0);
        }
        for (int i = 0; i < count; i++) {
            final View child = gridView.getChildAt(i);
            // The value runs from 1 to 0: at 1 the cell sits 600 px down and is invisible, at 0 it
            // is in place and opaque; the overshoot interpolator briefly pushes the value below 0,
            // so the cell rises a little past its spot before settling.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.setDuration(animDuration);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float fraction = (float) animation.getAnimatedValue();
                    child.setTranslationY(600 * fraction);
                    child.setAlpha(1.0f - fraction);
                }
            });
            animator.setStartDelay(startDelay);
            animator.start();
            // Each cell starts 100 ms after the previous one, so with four cells the last starts
            // at 300 ms and ends at 800 ms.
            startDelay += 100;
        }
    }

}
