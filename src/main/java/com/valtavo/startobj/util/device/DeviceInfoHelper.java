/*
 * Gathers app, build, network and identifier values into a SODeviceEntity, and also configures
 * full-screen window modes and detects display cutouts. collectDeviceInfo pulls from the static
 * helpers here plus ImeiHelper, DeviceUuidUtil and ScreenUtil, so its result depends on their
 * caching and on the permissions the app holds. Cutout detection prefers the platform inset API on
 * Android P and later, and otherwise falls back to reflective or feature-based vendor checks
 * chosen by Build.MANUFACTURER. The window helpers only set flags and attributes and keep no state
 * between calls.
 */
package com.valtavo.startobj.util.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * 设备信息收集帮助类
 *
 * <p>
 * 单例模式
 */

@SuppressLint("NewApi")
public class DeviceInfoHelper {

    /**
     * Lazily created shared instance; volatile so that a thread which sees it non-null also sees
     * the finished construction in the double-checked getInstance.
     */
    private static volatile DeviceInfoHelper instance;

    public static DeviceInfoHelper getInstance() {

        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (instance == null) {
                    instance = new DeviceInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获得当前App版本号
     */
    public static int getVersionCode(@NonNull Context context) {

        // Looks up this app's own package with no extra flags; if the lookup throws, the trace is
        // printed and 0 is returned.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获得当前App版本（显示）号
     */
    public static String getVersionName(@NonNull Context context) {

        // Same lookup as getVersionCode, returning the empty string when it throws.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取网络连接状态
     */
    @NonNull
    public static String getNetworkType(@NonNull Context context) {

        // Only the active network is read: none, or one that is not connected, yields the empty
        // string, and a connected type that is neither Wi-Fi nor mobile also falls through with
        // the empty string.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        String typeName = "";
        if (info == null || !info.isConnected()) {
            typeName = "";
        } else if (info.getType() == (ConnectivityManager.TYPE_WIFI)) {
            typeName = "WIFI";
        } else if (info.getType() == (ConnectivityManager.TYPE_MOBILE)) {
            int subType = info.getSubtype();
            // The subtype name is stored first so unmatched subtypes keep it; for example subtype
            // LTE becomes "4G", an unlisted subtype reported as "wcdma" (any case) becomes "3G" in
            // the default branch, and any other unlisted subtype is returned as its raw name.
            typeName = info.getSubtypeName();
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    typeName = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    typeName = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    typeName = "4G";
                    break;
                default:
                    // TD-SCDMA、WCDMA、CDMA2000 归为3G，其它返回子类型名称
                    if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("WCDMA")
                            || typeName.equalsIgnoreCase("CDMA2000")) {
                        typeName = "3G";
                    }
                    break;
            }
        }

        return typeName;
    }

    /**
     * 是否支持 vivo FtFeature 特性 0x08
     *
     * @param activity Activity
     * @return true 支持, false 不支持
     */
    private static boolean hasFtFeature8(@NonNull Activity activity) {
        boolean isVivoNotch = false;
        try {
            // Reflectively calls the static isFeatureSupport(int) on the vendor class with flag
            // 0x08; a missing class or method, or any other failure, prints the trace and yields
            // false.
            Class<?> FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            isVivoNotch = (boolean) get.invoke(FtFeature, 0x00000008);
            return isVivoNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否有小米刘海屏
     *
     * @param activity Activity
     * @return true 有刘海, false 无刘海
     */
    private static boolean hasMiuiNotch(@NonNull Activity activity) {

        //获取 refect Class:SystemProperties
        Class clz = null;
        try {
            // Reads the system property through the hidden SystemProperties.getInt with default 0;
            // the result is true only when the value is exactly 1, and any reflection failure
            // gives false.
            clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("getInt", String.class, int.class);
            return (int) method.invoke(clz, "ro.miui.notch", 0) == 1 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否有华为刘海屏
     *
     * @param activity Activity
     * @return true 有刘海, false 无刘海
     */
    private static boolean hasHuaweiNotch(@NonNull Activity activity) {
        boolean ret = false;
        try {
            // Loads the vendor utility through the activity's class loader and calls its static
            // no-argument method; every exception is swallowed silently, leaving false.
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 是否有Oppo刘海屏
     *
     * @param activity Activity
     * @return true 有刘海, false 无刘海
     */
    private static boolean hasOppoNotch(@NonNull Activity activity) {
        // Decided only by whether the package manager reports the vendor system feature, without
        // reflection.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 收集用户设备信息
     */
    public SODeviceEntity collectDeviceInfo(@NonNull Context context) {

        // Fields are filled in a fixed order; only the Android ID read is guarded here, so a
        // failure there leaves that field unset while an exception from a later call is not caught
        // by this method.
        SODeviceEntity deviceInfoDTO = new SODeviceEntity();

        try {
            deviceInfoDTO.setAndroidID(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
        }
        // Both IMEI values come from the same singleton, which read them when it was first
        // created; calling getInstance again refreshes only its stored context, not the values.
        deviceInfoDTO.setImei1(ImeiHelper.getInstance(context).getImei1());
        deviceInfoDTO.setImei2(ImeiHelper.getInstance(context).getImei2());
        // The identifier is recomputed on every call rather than stored, so it stays the same only
        // as long as its inputs do.
        deviceInfoDTO.setKid(DeviceUuidUtil.generateDeviceUuid(context));
        deviceInfoDTO.setManufacturer(Build.MANUFACTURER);
        deviceInfoDTO.setModel(Build.MODEL);
        deviceInfoDTO.setSerial(Build.SERIAL);
        deviceInfoDTO.setOSVersionCode(String.valueOf(Build.VERSION.SDK_INT));
        deviceInfoDTO.setOSVersionName(Build.VERSION.RELEASE);
        // ScreenUtil keeps the first positive width and height it reads, so this string reflects
        // the orientation at first measurement, e.g. 1080x2340 even if later called in landscape.
        deviceInfoDTO.setScreen(ScreenUtil.getScreenWidth(context) + "x" + ScreenUtil.getScreenHeight(context));
        deviceInfoDTO.setNetwork(getNetworkType(context));
        deviceInfoDTO.setVersionCode(getVersionCode(context));
        deviceInfoDTO.setVersionName(getVersionName(context));
        deviceInfoDTO.setPackageName(context.getPackageName());

        return deviceInfoDTO;
    }

    /**
     * Hides the soft keyboard, hides the status and navigation bars in sticky immersive mode while
     * laying content out behind them, and makes the status bar transparent.
     */
    public static void setImmersiveWindow(@NonNull Window window) {

        View decorView = window.getDecorView();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(flags);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // On Android P and later the cutout mode is written on the window's current attributes
        // object so content may extend into short-edge cutouts; earlier versions have no such
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * 是否支持 vivo FtFeature 特性 0x20
     *
     * @param activity Activity
     * @return true 支持, false 不支持
     */
    private static boolean hasFtFeature32(@NonNull Activity activity) {
        // Same reflective query as hasFtFeature8 but with flag 0x20; hasNotch treats either flag
        // being supported as a notch.
        boolean isVivoNotch = false;
        try {
            Class<?> FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            isVivoNotch = (boolean) get.invoke(FtFeature, 0x00000020);
            return isVivoNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否有刘海
     *
     * @param activity Activity
     * @return true 有刘海, false 无刘海
     */
    public static boolean hasNotch(@NonNull Activity activity) {
        // On P and later the platform cutout decides when it reports at least one bounding rect;
        // root insets are null until the decor view is attached, and in that case, or with no
        // cutout or an empty rect list, control falls to the manufacturer checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if (cutout != null) {
                    // 输出刘海区域信息
                    for (Rect rect : cutout.getBoundingRects()) {
                        // Logs each bounding rect together with the four safe insets at error
                        // level; this output does not affect the result.
                        Log.e("notch", "cutout.getSafeInsetTop():" + cutout.getSafeInsetTop() + ", cutout.getSafeInsetBottom():" + cutout.getSafeInsetBottom() + ", cutout.getSafeInsetLeft():" + cutout.getSafeInsetLeft() + ", cutout.getSafeInsetRight():" + cutout.getSafeInsetRight() + ", cutout.rects:" + rect);
                    }
                    int safeInsetTop = cutout.getSafeInsetTop();
                    int safeInsetBottom = cutout.getSafeInsetBottom();
                    boolean notch = cutout.getBoundingRects().size() > 0;
                    if (notch) {
                        return true;
                    }
                }
            }
        }

        // Manufacturer names are matched ignoring case and each branch uses its own detection
        // method; an empty or unmatched manufacturer returns false.
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        } else if (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("HONOR")) {//华为
            return hasHuaweiNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {//小米
            return hasMiuiNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("oppo") || manufacturer.equalsIgnoreCase("realme")) {//oppo
            return hasOppoNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {//vivo
            // Short-circuits, so the 0x08 query runs only when the 0x20 query returns false.
            return hasFtFeature32(activity) || hasFtFeature8(activity);
        } else {
            return false;
        }
    }

    /**
     * Starts from the same base flags as setImmersiveWindow, but on Android O_MR1 and later swaps
     * in a set that adds the light status and navigation bar flags and the top bit
     * Integer.MIN_VALUE.
     */
    public static void setLayoutFullscreenWindow(@NonNull Window window) {

        View decorView = window.getDecorView();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 额外使用最高位标志及浅色状态栏、导航栏
            flags = Integer.MIN_VALUE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // The flags are applied inside the branch and again right after with the same value;
            // on older versions only the second call runs, applying the base set.
            decorView.setSystemUiVisibility(flags);
        }
        decorView.setSystemUiVisibility(flags);

        // Cutout mode, the system bar background flag and the transparent status bar follow the
        // visibility flags, set the same way as in setImmersiveWindow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * requestWindowFeature must run before the activity sets its content view, since the platform
     * rejects feature requests after that; unlike the other two helpers this one uses the
     * FLAG_FULLSCREEN window flag and leaves the soft input mode and status bar colour untouched.
     */
    public static void setFullscreenWindow(@NonNull Activity activity, @NonNull Window window) {
        //隐藏标题
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏底部虚拟按键
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
