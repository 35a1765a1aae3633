/*
 * Backs a grid of GridItem cells: getView fetches each item and passes its icon resource and text
 * to bindItemView, which ShareAdapter also uses. bindItemView inflates the cell layout, looked up
 * by name through ResUtils, only when no recycled view is given. It caches the two child views in
 * a ViewHolder tag and rebinds icon and text on every call.
 */
package com.zenvovel.asdk.functionsdk.framework.function.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;

import java.util.List;

/**
 * GridDialog 的适配器：每个格子显示 GridItem 的图标和文字
 **/
public class GridAdapter extends BaseAdapter {

    private Context context;
    private List<GridItem> gridItems;

    public GridAdapter(Context context, List<GridItem> gridItems) {
        this.context = context;
        this.gridItems = gridItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return gridItems == null ? 0 : gridItems.size();
    }

    @Override
    public GridItem getItem(int position) {
        return gridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItem gridItem = getItem(position);
        return bindItemView(context, convertView, parent, gridItem.getDrawableResId(), gridItem.getContent());
    }

    /**
     * 格子视图（图标 + 文字），ShareAdapter 也用它
     */
    public static View bindItemView(Context context, View convertView, ViewGroup parent, int drawableResId, String content) {
        ViewHolder holder;
        // A cell is inflated only when no recycled view exists; otherwise the holder kept in its
        // tag is reused, which skips both the inflate and the view lookups.
        if (convertView == null) {
            // attachToRoot is false because the AdapterView attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item", "layout"), parent, false);
            holder = new ViewHolder();
            holder.iconIv = convertView.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item_iv", "id"));
            holder.contentTv = convertView.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item_tv", "id"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Icon and text are set on both paths, since a recycled cell still shows the previous
        // item's values.
        holder.iconIv.setImageResource(drawableResId);
        holder.contentTv.setText(content);
        return convertView;
    }

    /**
     * Holds the two child views so their lookup runs once per inflated cell.
     */
    private static class ViewHolder {
        ImageView iconIv;
        TextView contentTv;
    }
}
