/*
 * Maps a grid position from 0 to 18 to one demo action and runs it on the calling thread, except
 * login, which is posted to the UI thread. Most cases call the SDK singleton with the activity and
 * its role model; the others show toasts, log values or start an intent. Callbacks created here
 * receive this handler, and an index with no case does nothing because the switch has no default.
 */
package com.valtavo.msdkdemo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.ui.WelcomeActivity;
import com.valtavo.startobj.util.pack.tool.ChannelInfo;
import base.lib.core.util.channel.ChannelReader;
import base.lib.core.util.device.EmulatorDetector;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;
import base.lib.core.util.res.ContextValidator;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MenuClickHandler implements MainActivity.MenuListener {
    final MainActivity activity;

    MenuClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItem(int index) {
        switch (index) {
            case 0:
                // Login goes through runOnUiThread so it runs on the main thread wherever this
                // method is called from.
                activity.runOnUiThread(new LoginRunnable(this));
                break;
            case 1:
                // The three role calls go in create, login, upgrade order and all use the same
                // role model.
                XiPuSDK.getInstance().createRole(activity, activity.roleModel);
                XiPuSDK.getInstance().loginRole(activity, activity.roleModel);
                XiPuSDK.getInstance().upgradeRole(activity, activity.roleModel);
                break;
            case 2:
                // All pay parameters are fixed strings, sent together with the activity's role
                // model.
                HashMap<String, String> payParamsMap = new HashMap<>();
                payParamsMap.put("product_id", "com.example.demo.gold600");
                payParamsMap.put("amount", "1");
                payParamsMap.put("callback", "callback");
                payParamsMap.put("notify_url", "notify_url");
                XiPuSDK.getInstance().pay(activity, activity.roleModel, payParamsMap);
                break;
            case 3:
                XiPuSDK.getInstance().logout();
                break;
            case 4:
                if (EmulatorDetector.isEmulator(activity)) {
                    Toast.makeText(activity, "是模拟器", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "不是模拟器", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                Toast.makeText(activity, "oaid:" + SdkSettings.getOaid(), Toast.LENGTH_SHORT).show();
                break;
            case 6:
                // Parses a Base64 X.509 public key as RSA and prints its modulus length in bits,
                // counted as the digits of the binary string; a modulus of 13 gives "1101", length
                // 4. A bad key spec or missing RSA support is only printed as a stack trace.
                X509EncodedKeySpec keySpec = null;
                try {
                    keySpec = new X509EncodedKeySpec(Base64.getDecoder().decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAPXx8b5vWdFoN86spL+X949hgYPzbQ55szO2R3VgiiVSgvlU1Ue13CwTpr3AgxSw7HLSyMw5USd8lpikVLGCpSsCAwEAAQ=="));
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
                    BigInteger modulus = rsaPublicKey.getModulus();
                    String modulusBinaryStr = modulus.toString(2);

                    int keyLength = modulusBinaryStr.length();
                    System.out.println("Your key length is: " + keyLength);
                } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                // Null is passed as the second argument to openForumView.
                XiPuSDK.getInstance().openForumView(activity, null);
                break;
            case 8:
                XiPuSDK.getInstance().getShare().shareText(activity, "分享文本", "我是测试分享",
                        new ShareResultLoggerOne(this));
                break;
            case 9:
                // The single image is found by drawable name at runtime through ContextValidator
                // and decoded into a one-element list.
                List<Bitmap> arrayList = new ArrayList<>();
                arrayList.add(BitmapFactory.decodeResource(activity.getResources(),
                        ContextValidator.getDrawableId(activity, "xp_welcome")));
                XiPuSDK.getInstance().getShare().shareImages(activity,
                        "分享图片",
                        arrayList,
                        new ShareResultLoggerTwo(this));
                break;
            case 10:
                // Ad events and load errors go to separate callbacks, and both only log.
                XiPuSDK.getInstance().showRewardedAd(activity,
                        new RewardAdCallback(this),
                        new AdErrorCallback(this));
                break;
            case 11:
                // Only passes WelcomeActivity.class to the SDK; no activity is started by this
                // case.
                XiPuSDK.getInstance().setJGIntentClass(WelcomeActivity.class);
                break;
            case 12:
                // Opens the URL with ACTION_VIEW; if no installed app can handle it, startActivity
                // throws and the catch shows a message instead of crashing.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true";
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkInitializer.showMessage("请检查是否安装QQ");
                }

                break;
            case 13:
                XiPuSDK.getInstance().chooseMDSDK(activity, new ChooseSdkCallback(this));
                break;
            case 14:
                // Fixed demo account values are saved through the SDK.
                UserModel userModel = new UserModel();
                userModel.setOpenid("222");
                userModel.setUsername("demo_user");
                userModel.setPassword("222");
                userModel.setAccesstoken("2222");
                XiPuSDK.getInstance().saveMDUserModel(activity, userModel);
                break;
            case 15:
                // Checks null at each level, first the channel info, then its extra map; only the
                // use_jrtt key is read, and a missing key logs null.
                ChannelInfo channelInfo = ChannelReader.read(activity);
                Logger.log(AppUtils.TAG, "channelInfo: " + channelInfo);
                if (channelInfo != null) {
                    Logger.log(AppUtils.TAG, "channelInfo2: " + channelInfo.getChannel());
                    if (channelInfo.getExtraInfo() != null) {
                        Map<String, String> map = channelInfo.getExtraInfo();
                        Logger.log(AppUtils.TAG, "extraInfo: " + map.get("use_jrtt"));
                    }
                }
                break;
            case 16:
                // The link data may be null, so the extend parameter is read only when a URI is
                // present; getQueryParameter returns null if the link lacks it.
                Uri data = XiPuSDK.getInstance().getLinkData();
                Logger.log(AppUtils.TAG, "深度链接信息: " + data);
                String extend;
                if (data != null) {
                    extend = data.getQueryParameter("extend");
                    Logger.log(AppUtils.TAG, "extend: " + extend);

                }
                break;
            case 17:
                String openUDID = DialogHost.getOpenUDID(activity);
                Logger.log(AppUtils.TAG, "openUDID: " + openUDID);
                break;
            case 18:
                // Only registers the callback; the ID itself arrives through
                // DeviceIdCallback.onResult.
                XiPuSDK.getInstance().addDeviceIdCallback(new DeviceIdCallback(this));
                break;
        }
    }
}
