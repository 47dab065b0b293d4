/*
 * Derives a UUID string from the telephony device ID or device name, the SIM serial or build
 * serial, and the Android ID, and returns a random UUID when neither the Android ID nor the device
 * ID is usable.
 */
package com.valtavo.startobj.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public class DeviceUuidUtil {
    /**
     * 获取设备唯一标识符。
     *
     * @param context 上下文对象，用于获取系统服务和设置。
     * @return 返回生成的UUID字符串，该字符串在不同设备间尽最大可能保持唯一。
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    public static String generateDeviceUuid(@NonNull final Context context) {

        // 获取电信管理器，用于获取设备IMEI和SIM卡序列号
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // 尝试获取设备IMEI，如果失败则使用空字符串
        String deviceId = "";
        try {
            // String concatenation turns a null result into the text "null", so Build.DEVICE
            // replaces it only when the call throws, for example with no telephony service or
            // permission, or returns an empty string.
            deviceId += tm.getDeviceId();
        } catch (Exception ee) {
        }
        // 如果IMEI为空，尝试使用设备名作为标识符
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.DEVICE;
        }

        // 尝试获取SIM卡序列号，如果失败则使用空字符串
        String sdkId = "";
        try {
            sdkId += tm.getSimSerialNumber();
        } catch (Exception ee) {
        }
        // 如果SIM卡序列号为空，尝试使用设备序列号作为标识符
        if (TextUtils.isEmpty(sdkId)) {
            sdkId = Build.SERIAL;
            // 如果设备序列号也为空或未知，尝试使用设备型号和产品信息作为标识符
            if (TextUtils.isEmpty(sdkId) || "unknown".equals(sdkId)) {
                // Example: model "X1" and product "p1" give "serialX1p1".
                sdkId = "serial" + Build.MODEL + Build.PRODUCT;
            }
        }

        // 尝试获取ANDROID_ID，如果失败则使用空字符串
        String androidId = "";
        try {
            // An ID made only of zeros, e.g. "0000", strips to empty below and so does not count
            // as usable on its own.
            androidId += Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ee) {
        }
        // 去掉ANDROID_ID中的"0"后用于判断是否可用
        String strippedAndroidId = TextUtils.isEmpty(androidId) ? "" : androidId.replaceAll("0", "");

        // 根据获取到的标识符生成UUID
        if (!TextUtils.isEmpty(strippedAndroidId) || !TextUtils.isEmpty(deviceId)) {
            // The high half is the Android ID hash; the low half ORs the SIM or serial hash with
            // the device ID hash shifted into the upper 32 bits, e.g. device hash 1 and SIM hash 5
            // give 0x100000005.
            long androidIdLong = androidId.hashCode();
            long devIdLong = (long) deviceId.hashCode() << 32;
            long idLong = sdkId.hashCode() | devIdLong;
            return new UUID(androidIdLong, idLong).toString();
        }
        // 如果所有标识符都为空，使用随机UUID
        return UUID.randomUUID().toString();
    }
}
