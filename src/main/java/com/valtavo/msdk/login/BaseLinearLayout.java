/*
 * Serves as the base for LinearLayout panels sized as a proportion of the screen. Each constructor
 * turns a two-element ratio array into a pixel size through ScreenUtil.getProportionalSize.
 * Subclasses supply buildContent; build() clears the children and then calls it, and rebuild() and
 * getView() both delegate to build().
 */
package com.valtavo.msdk.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.startobj.util.device.ScreenUtil;

public abstract class BaseLinearLayout extends LinearLayout {
    /**
     * sizeRatio must hold at least two entries, read at index 0 and index 1, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public BaseLinearLayout(Context context, double[] sizeRatio) {
        super(context);
        this.context = context;
        this.size = ScreenUtil.getProportionalSize(this.context, sizeRatio[0], sizeRatio[1]);
    }

    public BaseLinearLayout(Context context, AttributeSet attributeSet, double[] sizeRatio) {
        super(context, attributeSet);
        this.context = context;
        this.size = ScreenUtil.getProportionalSize(this.context, sizeRatio[0], sizeRatio[1]);
    }

    public BaseLinearLayout(Context context, AttributeSet attributeSet, int n, double[] sizeRatio) {
        super(context, attributeSet, n);
        this.context = context;
        this.size = ScreenUtil.getProportionalSize(this.context, sizeRatio[0], sizeRatio[1]);
    }

    /**
     * Removing all children first means calling this again does not stack a second copy of the
     * content.
     */
    public LinearLayout build() {
        this.removeAllViews();
        return this.buildContent();
    }

    /** Same as build(), under the name some callers use. */
    public LinearLayout rebuild() {
        return this.build();
    }

    /** Same as build(), under the name the hosts use when adding the view. */
    public LinearLayout getView() {
        return this.build();
    }

    public abstract LinearLayout buildContent();

    /**
     * The params are RelativeLayout ones, so the size and centering apply when the parent is a
     * RelativeLayout. size[0] is used as the width and size[1] as the height.
     */
    protected void applyCenterLayout(LinearLayout linearLayout) {
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size[0], this.size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
    }

    public Context context;
    /**
     * Set once in the constructor and not recomputed on rebuild.
     */
    protected int[] size;
}
