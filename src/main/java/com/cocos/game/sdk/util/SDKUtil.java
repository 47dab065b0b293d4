/*
 * Holds static helpers. `callbackCocos` turns a map into a JSON object string and calls the named
 * method on the `SDKCallback` component of the `Root` node through the JavaScript bridge on the
 * game thread. The other helpers check for signs of a rooted device, read the app's version code
 * and version name, and run callbacks through a `Handler` either after a delay or immediately.
 */
package com.cocos.game.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.io.File;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SDKUtil {

    private static String TAG = "SDKHelper";

    /**
     * `code` is the script method name, not a status value. With null data nothing is sent, and an
     * empty map sends `{}`.
     */
    public static void callbackCocos(String code, Map<String, Object> data) {
        if (data == null) return;
        Log.e(TAG, "java开始回调cocos:" + code);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String dataStr = "";
                // Null values are skipped. Values matching `isNumber` go in bare and all others
                // are quoted. For example, `code=1` and `msg=ok` give `"code":1,"msg":"ok"`, in
                // the map's iteration order.
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    Object vObj = entry.getValue();
                    if (vObj == null) continue;
                    String v = vObj.toString();
                    if (!isNumber(vObj)) {
                        v = JSONObject.quote(vObj.toString());
                    }
                    dataStr += "\"" + entry.getKey() + "\":" + v + ",";
                }
                // Drops the trailing comma that each appended entry leaves behind.
                if (data.size() > 0) {
                    dataStr = dataStr.substring(0, dataStr.length() - 1);
                }
                // The object is quoted a second time so the script gets it as one string argument,
                // for example `videoCallback("{\"code\":1}")`.
                String exeStr = "cc.find(\"Root\").getComponent(\"SDKCallback\")." + code + "(" + JSONObject.quote("{" + dataStr + "}") + ")";
                CocosJavascriptJavaBridge.evalString(exeStr);
            }
        });
    }

    /* 判断设备是否已root */

    public static boolean isDeviceRooted() {
        // The checks short-circuit, so the result is true as soon as one of them finds a match.
        return checkSuExists() || checkSuperuserApk() || checkBuildTags();
    }

    /*  检测是否存在supersu组件  */
    private static boolean checkSuperuserApk() {
        String[] apkPath = new String[]{
                "/system/app/Superuser.apk", "/system/app/SuperSU.apk"
        };
        for(String path : apkPath) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }


    /*  检测su这个文件是否存在  */
    private static boolean checkSuExists() {
        String[] paths = {
                "/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/data/local/su"
        };

        for (String path : paths) {
            File suFile = new File(path);
            // A path counts only if the file both exists and is executable.
            if (suFile.exists() && suFile.canExecute()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 检测rom是否为test-keys签名
     *
     * @return
     */
    private static boolean checkBuildTags() {
        String tags = Build.TAGS;
        // `Build.TAGS` holds the build's tag list, and it can be null.
        return tags != null && tags.contains("test-keys");
    }

    /**
     * Accepts an optional sign, then digits, then an optional fraction. `-3` and `+2.5` match,
     * while `.5`, `1.`, `1e3` and `true` do not, so those are quoted as strings.
     */
    public static boolean isNumber(Object obj) {
        String regex = "^[-+]?\\d+(\\.\\d+)?$";
        return Pattern.compile(regex).matcher(obj.toString()).matches();
    }

    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and later, `getLongVersionCode` replaces the int value with the full long
            // code. If the package lookup fails, the result stays 0.
            appVersionCode = packageInfo.versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    public static String getAppVersionName(Context context) {
        String appVersionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, the initial value is returned; `versionName` itself may also be
            // null.
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionName;
    }

    public interface TimerCallBack {
        void run();
    }

    public static Handler delay(long time, TimerCallBack callBack) {
        // `new Handler()` binds to the calling thread's `Looper`, so the caller must have one, and
        // the callback runs on that same thread after `time` milliseconds. A null callback is
        // ignored. The returned `Handler` can cancel the pending run with
        // `removeCallbacksAndMessages(null)`.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.run();
                }
            }
        }, time);
        return handler;
    }

    public static Handler post(TimerCallBack callBack) {
        // Same as `delay` but with no wait: the callback runs on the caller's looper once the
        // current message finishes.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.run();
                }
            }
        });
        return handler;
    }

}
