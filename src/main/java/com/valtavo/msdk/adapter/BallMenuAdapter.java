/*
 * Backs a list of BallMenuModel entries: setData supplies the list and a selection listener, and
 * getView inflates a row found by resource name, sizes it from the screen and paints its icon and
 * label in the selected or normal style. A selection comes either through selectPosition or
 * through the BallMenuClickListener attached to each row. Both paths record the index, call
 * notifyDataSetChanged so every visible row is repainted, then pass the chosen model to the
 * listener. setData must run before the adapter is attached, because getCount reads the list
 * directly.
 */
package com.valtavo.msdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.util.List;

public class BallMenuAdapter extends BaseAdapter {
    private Context context;

    /**
     * Package-visible so BallMenuClickListener can read the entry for a tapped position; stays
     * null until setData is called.
     */
    List<BallMenuModel> items;
    /**
     * Index painted with the selected colour and selected icon; -1 matches no row, so no row is
     * highlighted.
     */
    private int selectedPosition = -1;
    /**
     * A value of 0 means no custom colour, and getView then uses a fixed hex colour instead;
     * normalColor follows the same rule.
     */
    private int selectedColor = 0;
    private int normalColor = 0;

    /**
     * Receives the chosen model; selectPosition and BallMenuClickListener call it without a null
     * check, so it must be set through setData before any selection.
     */
    BallMenuSelectListener listener;

    public interface BallMenuSelectListener {
        void onMenuSelected(BallMenuModel menu);
    }

    public BallMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BallMenuHolder holder;
        // Height is computed only when a row is first inflated, so a recycled row keeps the height
        // worked out from the item count at that moment.
        if (convertView == null) {
            holder = new BallMenuHolder();
            convertView = LayoutInflater.from(this.context).inflate(AppUtils.getResourceId(context, "layout", "xp_ball_item2"), parent, false);
            holder.layout = convertView.findViewById(AppUtils.getResourceId(context, "id", "xp_ll2"));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
            // Uses the shorter screen side, so the row height is the same in portrait and
            // landscape.
            int screenHeight = 0;
            if (ScreenUtil.getScreenHeight(context) > ScreenUtil.getScreenWidth(context)) {
                screenHeight = ScreenUtil.getScreenWidth(context);
            } else {
                screenHeight = ScreenUtil.getScreenHeight(context);
            }
            // Example: a 1080x2340 screen gives 1080, so with four or fewer items each row is 1080
            // / 4 = 270 px, and with five or more it is (int)(1080 / 4.5) = 240 px.
            if (getCount() <= 4) {
                layoutParams.height = screenHeight / 4;
            } else {
                layoutParams.height = (int) (screenHeight / 4.5d);
            }
            holder.layout.setLayoutParams(layoutParams);
            holder.icon = convertView.findViewById(AppUtils.getResourceId(context, "id", "xp_iv"));
            holder.nameView = convertView.findViewById(AppUtils.getResourceId(context, "id", "xp_tv"));
            convertView.setTag(holder);
        } else {
            holder = (BallMenuHolder) convertView.getTag();
        }
        BallMenuModel menu = this.items.get(position);
        // Both branches set the colour and the icon on every bind, because a recycled row may
        // still show another row's state.
        if (position == this.selectedPosition) {
            TextView textView = holder.nameView;
            int i = this.selectedColor;
            if (i == 0) {
                i = Color.parseColor("#ff2d35");
            }
            textView.setTextColor(i);
            ((RequestBuilder) Glide
                    .with(this.context).load(menu.getSelected_icon()).apply(RequestOptions.noAnimation())).into(holder.icon);
        } else {
            TextView textView = holder.nameView;
            int i = this.normalColor;
            if (i == 0) {
                i = Color.parseColor("#d1d1d1");
            }
            textView.setTextColor(i);
            ((RequestBuilder) Glide
                    .with(this.context).load(menu.getIcon()).apply(RequestOptions.noAnimation())).into(holder.icon);
        }
        // A new listener is made on each bind to capture the current position, since a recycled
        // row may have shown a different index before.
        holder.layout.setOnClickListener(new BallMenuClickListener(this,position));
        holder.nameView.setText(this.items.get(position).getMenu_name());
        return convertView;
    }

    /**
     * Only records the index; the caller must call notifyDataSetChanged afterwards to repaint the
     * rows.
     */
    final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setData(List<BallMenuModel> list, BallMenuSelectListener listener) {
        this.items = list;
        this.listener = listener;
    }

    /**
     * With an empty list only the index is stored; otherwise the rows are repainted and the
     * listener gets the entry, so position must be inside the list or get throws
     * IndexOutOfBoundsException.
     */
    public void selectPosition(int position) {
        this.selectedPosition = position;
        if (this.items.size() > 0) {
            notifyDataSetChanged();
            this.listener.onMenuSelected(this.items.get(position));
        }
    }

    /**
     * Keeps the three row views in the row's tag, so findViewById runs only when a row is
     * inflated.
     */
    private class BallMenuHolder {
        private ImageView icon;
        private TextView nameView;
        private LinearLayout layout;

    }
}
