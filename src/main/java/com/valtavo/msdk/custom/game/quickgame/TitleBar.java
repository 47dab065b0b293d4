package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DismissListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

public class TitleBar extends BaseRelativeLayout
{
	com.valtavo.msdk.callback.ClickCallback titleClickListener;
	private String title;
	/**
	 * The value -1 in width, height, topMargin, titleTextSize and serviceTextSize means
	 * buildContent uses its size-based default instead.
	 */
	private int width = -1;
	private int height = -1;
	private int topMargin = -1;
	private int titleTextSize = -1;
	private int serviceTextSize = -1;
	private boolean showCancel = true;
	private boolean showService = true;
	private RelativeLayout cancelLayout;
	DismissListener cancelCallback;

	public TitleBar(Context context)
	{
		super(context, LayoutRatios.QG);
	}

	public TitleBar setWidth(int width)
	{
		this.width = width;
		return this;
	}

	public RelativeLayout getCancelLayout()
	{
		return cancelLayout;
	}

	public TitleBar setTitle(String title)
	{
		this.title = title;
		return this;
	}

	@Override
	public RelativeLayout buildContent()
	{
		// The default width is 0.6178 of size[0] and the default height is 0.075 of size[1]; size
		// {1000, 1600} gives 617 by 120.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				this.width == -1 ? ((int) (this.size[0] * 0.6178)) : this.width,
				this.height == -1 ? ((int) (this.size[1] * 0.075)) : this.height
		);
		// The default top margin is 0.169 of size[1], which is 270px for size[1]=1600.
		if (this.topMargin != -1)
		{
			params.topMargin = this.topMargin;
		} else
		{
			params.topMargin = ((int) (this.size[1] * 0.169));
		}
		setLayoutParams(params);
		// When showCancel is false, cancelLayout is not rebuilt here, so getCancelLayout returns
		// null unless an earlier build set it.
		if (this.showCancel)
		{
			this.cancelLayout = new RelativeLayout(this.context);
			this.cancelLayout.setGravity(Gravity.CENTER);
			// The cancel tap area is 0.0697 of size[0] wide and as tall as the bar.
			RelativeLayout.LayoutParams layoutParamsCancelImg = new RelativeLayout.LayoutParams(((int) (this.size[0] * 0.0697)), RelativeLayout.LayoutParams.MATCH_PARENT);
			this.cancelLayout.setLayoutParams(layoutParamsCancelImg);
			ImageView cancelImg = new ImageView(this.context);
			cancelImg.setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_qg_icon_cancel"));
			// The square icon, 0.046 of size[0], is centered inside the wider tap area; for
			// size[0]=1000 that is a 46px icon in a 69px-wide area.
			RelativeLayout.LayoutParams cancelImgParams = new RelativeLayout.LayoutParams(
					(int) (this.size[0] * 0.046),
					(int) (this.size[0] * 0.046)
			);
			cancelImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			this.cancelLayout.addView(cancelImg, cancelImgParams);
			addView(this.cancelLayout);
			this.cancelLayout.setOnClickListener(new DialogCancelListener(this));
		}
		TextView titleText = new TextView(this.context);
		// For size[0]=1000 the title is at least 454px wide with 80px of padding on each side.
		titleText.setMinWidth((int) (this.size[0] * 0.454));
		titleText.setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_qg_bg_title"));
		titleText.setPadding((int) (this.size[0] * 0.08), 0, (int) (this.size[0] * 0.08), 0);
		titleText.setText(this.title);
		titleText.setGravity(Gravity.CENTER);
		titleText.setIncludeFontPadding(false);
		// The default title text size is 0.036 of size[0], 36px for size[0]=1000.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize == -1 ? ((int) (this.size[0] * 0.036)) : this.titleTextSize);

		titleText.setTextColor(Color.parseColor("#FFFFFF"));
		titleText.setTypeface(FontHolder.getNumberTypeface(this.context));

		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(titleText, titleTextParams);

		// The title click handler is attached only if titleClickListener was set before this
		// build.
		if (this.titleClickListener != null)
		{
			titleText.setOnClickListener(new DialogClickListener(this));
		}
		// The service link needs showService, a loaded config and a non-empty service URL; if any
		// one is missing, the right side stays empty.
		ConfigModel configModel = SdkSettings.getConfig();
		if ((this.showService) && (configModel != null) && !TextUtils.isEmpty(configModel.getService_url()))
		{
			LinearLayout serviceLayout = new LinearLayout(this.context);
			serviceLayout.setOrientation(LinearLayout.HORIZONTAL);
			serviceLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			// Aligned to the parent's right edge and 0.111 of size[0] wide, which is 111px for
			// size[0]=1000.
			RelativeLayout.LayoutParams serviceParams = new RelativeLayout.LayoutParams(
					(int) (this.size[0] * 0.111), RelativeLayout.LayoutParams.MATCH_PARENT);
			serviceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			addView(serviceLayout, serviceParams);
			TextView customService = new TextView(this.context);
			customService.setIncludeFontPadding(false);
			customService.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_usercenter_service")));
			// A serviceTextSize of -1 falls back to 0.033 of size[0], which is 33px for
			// size[0]=1000.
			if (this.serviceTextSize != -1)
			{
				customService.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.serviceTextSize);
			} else
			{
				customService.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.033));
			}
			customService.setTextColor(Color.parseColor("#C98555"));
			customService.setTypeface(FontHolder.getNumberTypeface(this.context));

			serviceLayout.addView(customService);
			// ServiceClickListener receives this bar and the config read above.
			serviceLayout.setOnClickListener(new ServiceClickListener(this, configModel));
		}
		return this;
	}

	public TitleBar setHeight(int height)
	{
		this.height = height;
		return this;
	}

	public TitleBar setShowCancel(boolean showCancel)
	{
		this.showCancel = showCancel;
		return this;
	}

	public TitleBar setCancelCallback(DismissListener listener)
	{
		this.cancelCallback = listener;
		return this;
	}

	public TitleBar setTitleClickListener(com.valtavo.msdk.callback.ClickCallback listener)
	{
		this.titleClickListener = listener;
		return this;
	}

	public TitleBar setShowService(boolean showService)
	{
		this.showService = showService;
		return this;
	}

	public TitleBar setTopMargin(int topMargin)
	{
		this.topMargin = topMargin;
		return this;
	}
}
