/*
 * Shows an array of strings as rows of a layout found by resource name, and reports a tapped row's
 * string through a StringResultCallback. getView binds the text of each row and attaches a
 * ConfigItemClickListener that carries the row's position. setItems replaces the array and
 * repaints the list.
 */
package com.valtavo.msdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.StringResultCallback;

public class ConfigListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so ConfigItemClickListener can read the tapped string.
     */
    String[] items;
    private LayoutInflater inflater;
    StringResultCallback callback;

    public ConfigListAdapter(Context context, String[] items, StringResultCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfigHolder holder;
        if (convertView == null) {
            // With a null root, the layout_ attributes on the item layout's root are not applied,
            // so the row takes the parent's default layout params.
            convertView = inflater.inflate(AppUtils.getResourceId(context, "layout", "xp_config_listitem"), null);
            holder = new ConfigHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ConfigHolder) convertView.getTag();
        }
        holder.nameView.setText(items[position]);
        // The listener is replaced on each bind, because a recycled row may have held another
        // position.
        convertView.setOnClickListener(new ConfigItemClickListener(this,position));
        return convertView;
    }

    /**
     * Null or empty input leaves an empty array: with items {"a","b"}, setItems(null) gives length
     * 0. Non-empty input is stored by reference, so later changes to the caller's array show after
     * the next repaint.
     */
    public void setItems(String[] items) {
        if (this.items.length > 0) {
            this.items = new String[0];
        }
        if (items != null && items.length > 0) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's text view once per inflation and is kept in the row's tag.
     */
    public class ConfigHolder {
        public TextView nameView;

        public ConfigHolder(View convertView) {
            nameView = convertView.findViewById(AppUtils.getResourceId(context, "id", "xp_tv_configlist_name"));
        }
    }
}
