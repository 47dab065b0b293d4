/*
 * ScrollView that keeps the parent's width spec but caps its measured height at the pixel value
 * given to the constructor.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.widget.ScrollView;

public class FixedWidthScrollView extends ScrollView {

    private int fixedWidth;

    public FixedWidthScrollView(Context context, int fixedWidth) {
        super(context);
        this.fixedWidth = fixedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 限制最大高度，宽度不变
        int maxHeightSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxHeightSpec);
    }
}
