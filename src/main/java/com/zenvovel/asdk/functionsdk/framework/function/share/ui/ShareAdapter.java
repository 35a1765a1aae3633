package com.zenvovel.asdk.functionsdk.framework.function.share.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;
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
        return shareItems == null ? 0 : shareItems.size();
    }

    @Override
    public ShareItem getItem(int position) {
        return shareItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Same cell layout as the bind-account grid.
            convertView = LayoutInflater.from(context).inflate(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item", "layout"), parent, false);
            holder = new ViewHolder();
            holder.iconIv = convertView.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item_iv", "id"));
            holder.contentTv = convertView.findViewById(ResUtils.getIdentifier("zenvovel_asdk_plugin_dialog_grid_item_tv", "id"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareItem shareItem = getItem(position);
        holder.iconIv.setImageResource(shareItem.getDrawableResId());
        holder.contentTv.setText(shareItem.getContent());
        return convertView;
    }

    private static class ViewHolder {
        ImageView iconIv;
        TextView contentTv;
    }
}
