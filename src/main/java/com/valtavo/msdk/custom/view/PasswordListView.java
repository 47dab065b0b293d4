/*
 * Builds a scrolling list with one row for each saved account that has a password. Each row shows
 * the username and a delete icon, and a divider line follows it. Configure it with the chained
 * setters, then call refresh, which removes old children and rebuilds every row, because setters
 * alone change nothing on screen. Row taps reach the AccountCallback as onSelect, and delete taps
 * open a dialog that leads to onRemove. A value of -1 means unset and is replaced by a default,
 * mostly scaled from screenWidth.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class PasswordListView extends ScrollView {

	private int textColor = -1;

	/**
	 * -1 sizes names at 4.2% of screenWidth in pixels, so a width of 1080 gives 45 px.
	 */
	private int textSize = -1;

	/**
	 * Width of every row and divider. It has no default, so set it before refresh.
	 */
	private int itemWidth;

	private int removeIconRes = -1;

	/**
	 * The icon size applies only when both are set; otherwise the icon keeps default layout
	 * params.
	 */
	private int removeIconWidth = -1, removeIconHeight = -1;

	/**
	 * Used only when no divider resource is set. -1 is replaced by the default grey on the first
	 * build and stays replaced.
	 */
	private int lineColor = -1;

	private int lineResource = -1;

	/**
	 * Applies only to resource dividers, because color dividers are always 1 px high.
	 */
	private int lineHeight = 2;

	private int itemHeight = 50;

	/**
	 * Filled from screenWidth on the first row built and then kept, so a later setScreenWidth does
	 * not change it.
	 */
	private int leftMargin = -1;

	private List<UserModel> users;

	/**
	 * Read at click time by the row listener and the remove callback, so it can be changed after
	 * refresh.
	 */
	AccountCallback listener;

	Context context;

	/**
	 * After a build this holds only the last row's name view.
	 */
	private TextView nameView;

	private Typeface typeface;

	private int screenWidth;

	/**
	 * -1 leaves the default: no padding above or below the rows, and rows a quarter of itemHeight.
	 */
	private int topPadding = -1, bottomPadding = -1;

	private int rowHeight = -1;

	public PasswordListView(Context context) {
		super(context);
		this.context = context;
	}

	public PasswordListView setIconWidth(int removeIconWidth) {
		this.removeIconWidth = removeIconWidth;
		return this;
	}

	public PasswordListView setListHeight(int itemHeight) {
		this.itemHeight = itemHeight;
		return this;
	}

	public PasswordListView setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
		return this;
	}

	public PasswordListView setDivider(int lineResource) {
		this.lineResource = lineResource;
		return this;
	}

	public PasswordListView setDividerHeight(int lineHeight) {
		this.lineHeight = lineHeight;
		return this;
	}

	public PasswordListView setLineColor(int lineColor) {
		this.lineColor = lineColor;
		return this;
	}

	public PasswordListView setItemPadding(int leftMargin) {
		this.leftMargin = leftMargin;
		return this;
	}

	public PasswordListView setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	public PasswordListView setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}

	public PasswordListView setListWidth(int itemWidth) {
		this.itemWidth = itemWidth;
		return this;
	}

	public PasswordListView setUserList(List<UserModel> users) {
		this.users = users;
		return this;
	}

	public PasswordListView setIconHeight(int removeIconHeight) {
		this.removeIconHeight = removeIconHeight;
		return this;
	}

	public PasswordListView setCallback(AccountCallback listener) {
		this.listener = listener;
		return this;
	}

	public PasswordListView setTopPadding(int topPadding) {
		this.topPadding = topPadding;
		return this;
	}

	public PasswordListView setBottomPadding(int bottomPadding) {
		this.bottomPadding = bottomPadding;
		return this;
	}

	public PasswordListView setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		return this;
	}

	public PasswordListView setRemoveIconRes(int removeIconRes) {
		this.removeIconRes = removeIconRes;
		return this;
	}

	public PasswordListView setTypeface(Typeface typeface) {
		this.typeface = typeface;
		return this;
	}

	private void buildItems() {
		setOverScrollMode(View.OVER_SCROLL_NEVER);

		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setClickable(true);
		// -1 padding becomes 0, so by default the first row touches the top.
		layout.setPadding(0, topPadding == -1 ? 0 : topPadding, 0, bottomPadding == -1 ? 0 : bottomPadding);
		addView(layout);

		// A null list still leaves the empty container as the single child.
		if(users == null){
			return;
		}
		for (UserModel user : users) {

			// Accounts with an empty or null password get no row and no divider.
			if (TextUtils.isEmpty(user.getPassword())) {
				continue;
			}

			RelativeLayout view = new RelativeLayout(context);
			// Row height is a quarter of itemHeight unless setRowHeight set one. The default of 50
			// gives 12 px.
			layout.addView(view, new LinearLayout.LayoutParams(itemWidth, rowHeight == -1 ? itemHeight / 4 : rowHeight));
			view.setOnClickListener(new PasswordRowClickListener(this, user));

			// 布局缩放因子
			// --------------------左边间距
			if (leftMargin == -1) {
				// With 1080, 1080 × 0.034 = 36.72, which is truncated to 36 px.
				leftMargin = (int) (this.screenWidth * 0.034);
			}
			nameView = new TextView(context);
			nameView.setText(user.getUsername());
			if (textSize != -1) {
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			} else {
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.screenWidth * 0.042));
			}

			if (textColor != -1) {
				nameView.setTextColor(textColor);
			} else {
				nameView.setTextColor(Color.parseColor("#333333"));
			}

			if (typeface != null) {
				nameView.setTypeface(typeface);
			}

			RelativeLayout.LayoutParams nameViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			nameViewParam.leftMargin = leftMargin;
			nameViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			view.addView(nameView, nameViewParam);
			LinearLayout deleteLayout = new LinearLayout(context);
			deleteLayout.setGravity(Gravity.CENTER);
			// The same margin pads both sides of the delete area, and the click listener sits on
			// that whole area, not only on the icon.
			deleteLayout.setPadding(leftMargin, 0, leftMargin, 0);
			final RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params3.addRule(RelativeLayout.CENTER_VERTICAL);
			view.addView(deleteLayout, params3);

			ImageView remove = new ImageView(context);
			if (removeIconRes != -1) {
				remove.setImageResource(removeIconRes);
			} else {
				remove.setImageResource(AppUtils.getResourceId(context,"mipmap", "xp_icon_remove"));
			}

			if (removeIconHeight != -1 && removeIconWidth != -1) {
				remove.setLayoutParams(new RelativeLayout.LayoutParams(removeIconWidth, removeIconHeight));
			}
			deleteLayout.addView(remove);
			deleteLayout.setOnClickListener(new PasswordListRemoveClickListener(this, user));

			View line = new View(context);
			if (lineResource == -1) {
				if (lineColor == -1) {
					lineColor = Color.parseColor("#c7c7c7");
				}
				line.setBackgroundColor(lineColor);

				// With itemWidth 600, each side gets a 9 px margin.
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(itemWidth, 1);
				lineParams.leftMargin = (int) (itemWidth * 0.015);
				lineParams.rightMargin = (int) (itemWidth * 0.015);
				layout.addView(line, lineParams);
			} else {
				line.setBackgroundResource(lineResource);
				layout.addView(line, new LinearLayout.LayoutParams(itemWidth, lineHeight));
			}
		}
	}

	/**
	 * ScrollView allows only one direct child, so the old container must be removed before a new
	 * one is added.
	 */
	public void refresh() {
		removeAllViews();
		buildItems();
	}
}
