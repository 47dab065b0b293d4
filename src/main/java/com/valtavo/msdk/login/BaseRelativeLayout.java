package com.valtavo.msdk.login;

import android.content.Context;
import android.widget.RelativeLayout;

import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * Size is fixed at construction from sizeRatio, which needs two entries; rebuild drops all
 * children first.
 */
public abstract class BaseRelativeLayout extends RelativeLayout {
    public BaseRelativeLayout(Context context, double[] sizeRatio) {
        super(context);
        this.context = context;
        this.size = ScreenUtil.getProportionalSize(this.context, sizeRatio[0], sizeRatio[1]);
    }

    public RelativeLayout build() {
        this.removeAllViews();
        return this.buildContent();
    }

    /** Same as build(), under the name some callers use. */
    public RelativeLayout rebuild() {
        return this.build();
    }

    /** Same as build(), under the name the hosts use when adding the view. */
    public RelativeLayout getView() {
        return this.build();
    }

    public abstract RelativeLayout buildContent();
    protected Context context;
    protected int[] size;
}
