/*
 * Shows a list of GridItems in a grid inside a dialog. Tapping an entry runs that item's callback
 * with the dialog's state and then closes the dialog. The style, layout and view ids are looked up
 * by name at runtime through ResUtils. Subclasses override getTitle to change the heading.
 * setState must be called before the user taps, or the item receives null.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;

import java.util.List;

/**
 * 基础的GridView弹窗
 **/
public class GridDialog extends Dialog {
    private Context context;

    private TextView titleTv;
    private GridView gridView;

    private List<GridItem> gridItems;
    private GridAdapter gridAdapter;
    /**
     * Passed to each tapped item; it stays null if setState was never called.
     */
    private String state;


    public GridDialog(Context context, List<GridItem> gridItems) {
        super(context, ResUtils.getIdentifier("zenvovel_sdk_dialog_style", "style"));
        this.context = context;
        this.gridItems = gridItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_layout", "layout"));
        setCancelable(true);

        titleTv = findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_title_tv", "id"));
        gridView = findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_bind_login_gv", "id"));

        // The heading comes from the overridable getTitle and is read once, during creation.
        titleTv.setText(getTitle());

        gridAdapter = new GridAdapter(context, gridItems);
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that was given to the adapter, so that list
                // must not change while the dialog is open.
                GridItem gridItem = gridItems.get(position);
                gridItem.executeCallback(state);
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        // After super.show(), the width is set to 80 percent of the screen: a 1080-pixel-wide
        // display gives (int)(1080 * 0.8) = 864 pixels, and the height is left as the layout sets
        // it.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        dialogWindow.setAttributes(layoutParams);
    }

    protected String getTitle() {
        return "Zenvovel Default Dialog";
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public GridDialog setState(String state) {
        this.state = state;
        return this;
    }
}
