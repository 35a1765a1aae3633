/*
 * Backs the share dialog grid with ShareItem entries. Each cell is rendered through
 * GridAdapter.bindItemView, so share cells use the same layout, view recycling and ViewHolder as
 * the generic grid.
 */
package com.zenvovel.asdk.functionsdk.framework.function.share.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvovel.asdk.functionsdk.framework.function.base.GridAdapter;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;

import java.util.List;

/**
 * 分享对话框的适配器：每个格子显示 ShareItem 的图标和文字
 */
public class ShareAdapter extends BaseAdapter {

    private Context context;
    private List<ShareItem> shareItems;

    public ShareAdapter(Context context, List<ShareItem> shareItems) {
        this.context = context;
        this.shareItems = shareItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dialog shows no cells.
        return shareItems == null ? 0 : shareItems.size();
    }

    @Override
    public ShareItem getItem(int position) {
        return shareItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItem shareItem = getItem(position);
        // Passes the item's icon resource id and text; they are rebound on every call, whether or
        // not the view was recycled.
        return GridAdapter.bindItemView(context, convertView, parent, shareItem.getDrawableResId(), shareItem.getContent());
    }
}
