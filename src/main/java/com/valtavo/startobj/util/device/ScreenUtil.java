package com.valtavo.startobj.util.device;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * <p>
 * <b>屏幕相关工具</b>
 * <p>
 */
public final class ScreenUtil {

    /**
     * Non-positive means not read yet. Each metric is read once on the first call and cached, so
     * later calls return that first reading even after rotation or resizing.
     */
    private static float density = -1f;
    private static int screenHeight = -1;
    private static int screenWidth = -1;

    /**
     * 返回屏幕密度
     *
     * @param context 上下文
     * @return 屏幕密度
     */
    public static float getDensity(@NonNull final Context context) {
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;

    }

    /**
     * 返回屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(@NonNull final Context context) {
        if (screenHeight <= 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }

        return screenHeight;
    }

    /**
     * 返回屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(@NonNull final Context context) {
        if (screenWidth <= 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        return screenWidth;
    }

    /**
     * 是否横屏模式
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isLandscape(@NonNull final Context context) {
        // A square screen, where height equals width, counts as landscape.
        return context.getResources().getDisplayMetrics().heightPixels <= context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * dp to px
     *
     * @param context 上下文
     * @param dp      dp
     * @return 像素值
     */
    public static int dpToPx(@NonNull final Context context, final float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * 适配不同屏幕大小
     *
     * @param context 上下文
     * @param px      px
     * @return 像素值
     */
    public static int scaleByWidth(@NonNull final Context context, int px) {
        int sHeight = getScreenHeight(context);
        int sWidth = getScreenWidth(context);
        // This scales against the shorter side, so the result is the same in either orientation.
        float width = sHeight > sWidth ? sWidth : sHeight;
        // 540 is the reference short side. On a 1080-wide screen, px 100 becomes 100 * 1080 / 540
        // + 0.5 = 200.
        return (int) (((float) px * width) / 540.0f + 0.5f);
    }

    /**
     * 计算视图大小
     *
     * @param context 上下文
     * @param width   占用百分比
     * @param height  占用百分比
     * @return 大小
     */
    public static int[] getProportionalSize(@NonNull final Context context, final double width, final double height) {
        int h = getScreenHeight(context);
        int w = getScreenWidth(context);
        int viewWidth;
        int viewHeight;

        // Both percentages use the shorter side. Width 0.8 and height 0.5 on 1080x1920 give {864,
        // 540}, and the cast truncates any fraction.
        if (h > w) {
            viewWidth = (int) (w * width);
            viewHeight = (int) (w * height);
        } else {
            viewHeight = (int) (h * height);
            viewWidth = (int) (h * width);
        }

        return new int[]{viewWidth, viewHeight};
    }
}
