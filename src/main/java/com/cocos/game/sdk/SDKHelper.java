/*
 * Bridges game-side requests to native Android services through static entry points that share one
 * stored Activity. init must run first: it stores the Activity, may block a rooted device with an
 * exit dialog, sets up the five ad singletons and registers a XiPuSDK listener whose login, pay,
 * account-change and exit events become maps sent back through SDKUtil.callbackCocos. Most other
 * entry points post a Runnable to the Activity's UI thread, parse a JSON string argument, then
 * call an ad singleton, XiPuSDK, BuglyAgent or a platform service. Some answer with a named
 * callback carrying a small code map. Parse failures are logged and dropped without a reply.
 */
package com.cocos.game.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cocos.game.sdk.ad.BannerAd;
import com.cocos.game.sdk.ad.FullVideoAd;
import com.cocos.game.sdk.ad.InsertAd;
import com.cocos.game.sdk.ad.RewardVideoAd;
import com.cocos.game.sdk.ad.TemplateAd;
import com.cocos.game.sdk.util.BuglyAgent;
import com.cocos.game.sdk.util.SDKUtil;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.XiPuPrivacyCallback;
import com.valtavo.msdk.callback.XiPuSDKCallback;
import com.valtavo.msdk.model.RoleModel;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import res.StringRes;

/**
 * Holds only static state. Most public methods dereference mainActive when they post work with
 * runOnUiThread, so calling them before init throws NullPointerException on the caller's thread.
 */
public class SDKHelper {
    /**
     * Set by each call to init and read by nearly every method and SDK callback; the lint warning
     * about keeping an Activity in a static field is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity mainActive;
    private static String TAG = "Cocos";

    static interface DialogCallback {
    }

    /**
     * Shows a modal message with one confirm button whose click only closes the dialog;
     * setCancelable(false) means the back key cannot close it.
     */
    public static void AlertDialog(String msg, DialogCallback callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActive);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = alertDialog.show();
        // The button only exists after show, which is why the dialog is shown first.
        Button positiveButton = dialog.getButton( DialogInterface.BUTTON_POSITIVE );
        //获取Button布局参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
        // The cast assumes the dialog's button bar lays out its buttons with LinearLayout params,
        // otherwise it throws ClassCastException. The width of 340 is in pixels, so the button's
        // physical size changes with screen density.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.width = 340;
        positiveButton.setLayoutParams(layoutParams);
    }

    //校验金额是否超出限制
    public static void CheckPayLimit(String energy) {
        Log.e(TAG, "java CheckPayLimit：" + energy);
        // Sends checkPayCallback with code 1 whenever the argument parses and holds a number under
        // money, whatever that number is. A JSONException from bad JSON or a missing money key
        // skips the callback, so the caller gets no reply.
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonStr =  energy;
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    double money = jsonObj.getDouble("money");

                    HashMap<String, Object> cbInfo= new HashMap<>();
                    cbInfo.put("code", 1);
                    SDKUtil.callbackCocos("checkPayCallback", cbInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

// 点击模板广告
    public static void ClickTemplatedAd(String adConfig) {
        Log.e(TAG, "点击模板广告");
        // Any exception from the template ad is caught and only logged, so the script side hears
        // nothing about the failure.
        mainActive.runOnUiThread(() ->
        {
            try {
                TemplateAd.getInstance().clickAd(adConfig);
            } catch (Exception exception) {
                Log.e(TAG, "点击模板广告错误");
            }
        });
    }

    /**
     * Reads userId from the JSON and hands it to BuglyAgent.setUserId. Bad JSON or a missing key
     * is caught and logged, and no reply is sent either way.
     */
    public static void EnterServer(String userJson) {
        Log.e(TAG, "java LoginServerFinish");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(userJson);
                    String userId = obj.getString("userId");
                    //bugly配置用户id
                    BuglyAgent.setUserId(userId);

                } catch (Exception exception) {
                    Log.e(TAG, "视频广告" + exception.getMessage());
                }
            }
        });
    }

    public static void GetRemainingTime() {
        Log.e(TAG, "java GetRemainingTime：");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The double-brace form builds an anonymous HashMap subclass filled in its
                    // initializer; the reply always carries time 0.
                    HashMap<String, Object> cbInfo = new HashMap<String, Object>() {
                        {
                            put("time", 0);
                        }
                    };
                    SDKUtil.callbackCocos("getRemainingTimeCallback", cbInfo);
                } catch (Exception exception) {
                    Log.e(TAG, "视频广告" + exception.getMessage());
                }
            }
        });
    }

    public static void Pay(String products) {
        Log.e(TAG, "java Pay：" + products);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every key read below is required: a missing key makes getString or getDouble
                    // throw JSONException, which is printed and stops the payment before XiPuSDK
                    // is called.
                    JSONObject jsonObj = new JSONObject(products);
                    String productId = jsonObj.getString("productId");
                    String orderId = jsonObj.getString("orderId");
                    double cny = jsonObj.getDouble("money");
                    String productName = jsonObj.getString("productName");
                    String productDsc = jsonObj.getString("productDsc");

                    String serverId = jsonObj.getString("serverId");
                    String serverName = jsonObj.getString("serverName");
                    String roleId = jsonObj.getString("roleId");
                    String server_roleId = jsonObj.getString("server_roleId");
                    String roleName = jsonObj.getString("roleName");
                    String roleLevel = jsonObj.getString("roleLevel");
                    String country = jsonObj.getString("country");
                    String currency = jsonObj.getString("currency");
                    String vip = jsonObj.getString("vip");
                    // Scaled in decimal, so money 0.29 becomes "29" (a double times 100 would give
                    // 28.99...). Parts of a fen are cut off: 6.999 becomes "699". The SDK receives
                    // the amount in fen as a string.
                    String feeStr = BigDecimal.valueOf(cny).movePointRight(2).intValue() + "";

                    // The role sent with the payment takes server_roleId as its role id, not
                    // roleId, and a fixed remainder of "0".
                    RoleModel role = new RoleModel.Builder()
                            .setServerid(serverId)
                            .setServername(serverName)
                            .setRoleid(server_roleId)
                            .setRolename(roleName)
                            .setRolelevel(roleLevel)
                            .setViplevel(vip)
                            .setRemainder("0")
                            .build();

                    // Serialised into the callback parameter so the role, order and product ids
                    // travel with the payment request; is_test is fixed at 0.
                    JSONObject cbinfo = new JSONObject();
                    cbinfo.put("Uid", server_roleId);
                    cbinfo.put("OrderId", orderId);
                    cbinfo.put("ProductId", productId);
                    cbinfo.put("is_test", 0);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("product_id", productId);  //商品ID
                    params.put("amount", feeStr);   //商品金额(分)
                    params.put("callback", cbinfo.toString());
                    params.put("notify_url", "https://api.example/pay/xiPuPay");
                    // No result is returned here. The listener registered in init has paySuccess
                    // and payFailure, which send payCallback with code 1 or -1.
                    XiPuSDK.getInstance().pay(mainActive, role, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void PayComfirmed(String products) {
        Log.e(TAG, "Java PayComfirmed：" + products);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(products);
                    String orderId = jsonObj.getString("orderId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void PostException(String errorInfo) {
        Log.e(TAG, "上报错误");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonStr = errorInfo;
                    // file, msg and stack must all be present; if any key is missing the exception
                    // is caught, a log line is written and no report is sent.
                    JSONObject obj = new JSONObject(jsonStr);
                    String file = obj.getString("file");
                    String msg = obj.getString("msg");
                    String stack = obj.getString("stack");

                    BuglyAgent.postException(file, msg, stack);

                } catch (Exception exception) {
                    Log.e(TAG, "CopyClipBoard失败" + exception.getMessage());
                }
            }
        });
    }
    // 预加载视频广告
    public static void PreLoadRewardVideoAd(String adConfig) {
        if (mainActive == null) {
            Log.e(TAG, "没有初始化SDKHelper");
        }
        Log.e(TAG, "java sdk 预加载视频广告：" + adConfig);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RewardVideoAd.getInstance().PreloadRewardVideoAd(adConfig);
                } catch (Exception exception) {
                    Log.e(TAG, "视频广告" + exception.getMessage());
                }
            }
        });
    }
    // 埋点统计
    private static String PushType_CreateRole = "CreateRole";
    /**
     * Event names that PushEventObj routes to PushUserInfo, each of which selects one role call on
     * XiPuSDK.
     */
    private static String PushType_EnterServer = "EnterServer";
    private static String PushType_LevelUp = "LevelUp";


    /**
     * Returns early for null, empty or "{}" input, and otherwise only checks that the text parses
     * as a JSON object. A parse error is logged, and the method does nothing further with the
     * event.
     */
    private static void PushAnalyseInfo(String eventName, String eventJson) {
        try {
            if (eventJson == null || eventJson.length() <= 0 || eventJson.equals("{}")) {
                return;
            }

            // 校验JSON格式
            new JSONObject(eventJson);
        } catch (Exception exception) {
            Log.e(TAG, "PushAnalyseInfo异常" + exception.getMessage());
        }
    }

    /**
     * Runs on the caller's thread, because it does not go through runOnUiThread. A null eventName
     * throws NullPointerException, which the catch logs. ChangeName matches its own branch, which
     * does nothing, so that event never reaches PushAnalyseInfo.
     */
    public static void PushEventObj(String eventName, String eventJson) {
        try {
            Log.i(TAG, "统计PushEventObj " + eventName + "  " + eventJson);
            if (eventName.equals(PushType_CreateRole)) {
                PushUserInfo(PushType_CreateRole, eventJson);
            }
            else if (eventName.equals(PushType_EnterServer)) {
                PushUserInfo(PushType_EnterServer, eventJson);
            }
            else if (eventName.equals(PushType_LevelUp)) {
                PushUserInfo(PushType_LevelUp, eventJson);
            }
            else if (eventName.equals("ChangeName")) {

            }
            else {
                PushAnalyseInfo(eventName, eventJson);
            }
        } catch (Exception exception) {
            Log.e(TAG, "PushEventObj异常" + exception.getMessage());
        }
    }

    /**
     * Skips null, empty or "{}" input. All eight keys are required, and the server id is read from
     * the key sever as it stands. Integer level and vip_level are turned into strings: level 12
     * becomes "12".
     */
    private static void PushUserInfo(String eventName, String eventJson) {
        try {
            if (eventJson == null || eventJson.length() <= 0 || eventJson.equals("{}")) {
                return;
            }

            JSONObject obj = new JSONObject(eventJson);
            String roleId = obj.getString("role_id");
            String roleName = obj.getString("role_name");
            String serverRoleId = obj.getString("server_roleId");
            String serverId = obj.getString("sever");
            String serverName = obj.getString("server_name");
            int level = obj.getInt("level");
            String fight = obj.getString("fight");
            int vipLevel = obj.getInt("vip_level");

            RoleModel role = new RoleModel.Builder()
                    .setServerid(serverId)
                    .setServername(serverName)
                    .setRoleid(serverRoleId)
                    .setRolename(roleName)
                    .setRolelevel("" + level)
                    .setViplevel("" + vipLevel)
                    .setRemainder("0")
                    .build();

            // The event name picks the call: CreateRole goes to createRole, EnterServer to
            // loginRole and LevelUp to upgradeRole. Any other name builds the role and then sends
            // nothing.
            if (eventName.equals(PushType_CreateRole)) {
                XiPuSDK.getInstance().createRole(mainActive, role);
            } else if (eventName.equals(PushType_EnterServer)) {
                XiPuSDK.getInstance().loginRole(mainActive, role);
            } else if (eventName.equals(PushType_LevelUp)) {
                XiPuSDK.getInstance().upgradeRole(mainActive, role);
            }
        } catch (Exception exception) {
            Log.e(TAG, "PushAnalyseInfo异常" + exception.getMessage());
        }
    }

    // 查询商品信息
    public static void QueryGoodsSku(String goodsIds) {
        Log.e(TAG, "java QueryGoodsSku：" + goodsIds);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonStr = goodsIds;
                    // Replies to queryGoodsSkuCallback with an empty map once the JSON has a
                    // goodsIds array. Without that array the exception is printed and no callback
                    // is sent.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    JSONArray goodsArr = jsonObj.getJSONArray("goodsIds");
                    HashMap<String, Object> cbInfo= new HashMap<>();
                    SDKUtil.callbackCocos("queryGoodsSkuCallback", cbInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    // sdk初始化
    public static void SDKInit(String products) {
        Log.e(TAG, "java SDKInit：" );
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonStr = products;
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // A missing version key skips BuglyAgent.initSDK, and the exception is logged.
                    String version = jsonObj.getString("version");
                    //初始化bugly异常上报sdk
                    BuglyAgent.initSDK(mainActive, "YOUR_BUGLY_APP_ID", "xipu", version);
                } catch (Exception exception) {
                    Log.e(TAG, "SDKInit失败" + exception.getMessage());
                }


                // Built outside the try, so initCallback with code 1 is sent even when the JSON or
                // BuglyAgent setup fails.
                HashMap<String, Object> cbInfo= new HashMap<String, Object>() {{
                    put("code", 1);
                }};
                SDKUtil.callbackCocos("initCallback", cbInfo);
            }
        });
    }

//    sdk登录
    public static void SDKLogin(String products) {
        Log.e(TAG, "java SDKLogin");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The login outcome comes later through loginSuccess in the listener
                    // registered by init, which sends loginCallback; nothing is reported from
                    // here.
                    XiPuSDK.getInstance().login(mainActive);
                } catch (Exception exception) {
                    Log.e(TAG, "SDKLogin" + exception.getMessage());
                }
            }
        });
    }

//    sdk退出登录
    public static void SDKLogout() {
        Log.e(TAG, "java SDKLogout：");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // logoutCallback with code 1 is sent only after logout returns without
                    // throwing; if it throws, the caller gets no reply.
                    XiPuSDK.getInstance().logout();

                    HashMap<String, Object> cbInfo = new HashMap<String, Object>() {
                        {
                            put("code", 1);
                        }
                    };
                    SDKUtil.callbackCocos("logoutCallback", cbInfo);
                } catch (Exception exception) {
                    Log.e(TAG, "视频广告" + exception.getMessage());
                }
            }
        });
    }

    public static void ShowBannerAd(boolean isshow, String adConfig) {
        Log.e(TAG, "Java中ShowBannerAd");
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BannerAd.getInstance().showBannderAd(isshow, adConfig);;

                } catch (Exception exception) {
                    Log.e(TAG, "横幅发生错误" + exception.getMessage());
                }
            }
        });
    }
//    全屏视频广告
    public static void ShowFullAd(String adConfig) {
        Log.e(TAG, "显示全屏视频"+adConfig);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FullVideoAd.getInstance().showFullVideoAd(adConfig);;
                } catch (Exception exception) {
                    Log.e(TAG, "全屏视频广告发生错误" + exception.getMessage());
                }
            }
        });
    }
//显示视频广告
    public static void ShowRewardVideoAd(String adConfig) {
        if (mainActive == null) {
            Log.e(TAG, "没有初始化SDKHelper");
        }
        Log.e(TAG, "java sdk 视频广告：" + adConfig);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RewardVideoAd.getInstance().showRewardVideoAd(adConfig);;

                } catch (Exception exception) {
                    Log.e(TAG, "视频广告" + exception.getMessage());
                }
            }
        });
    }
//    显示toast
    public static void ShowToast(String msg) {
        Log.e(TAG, "调用ShowToast" + msg);
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses mainActive as the context, with LENGTH_LONG display time; any failure
                    // is logged instead of shown.
                    Toast.makeText(mainActive, msg, Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    Log.e(TAG, "ShowToast错误" + exception.getMessage());
                }
            }
        });
    }
    /**
     * Empty array passed as the permission list in the XiPuSDK init call.
     */
    private static String[] grantPermission = new String[0];


    /**
     * Acts only when SDKUtil.isDeviceRooted returns true. The dialog cannot be closed by the back
     * key or by an outside touch, and its single button is the only way out.
     */
    private static void checkRootPower() {
        // 检查Root权限
        if (SDKUtil.isDeviceRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActive);

            builder.setTitle(mainActive.getString(StringRes.title));

            builder.setMessage(mainActive.getString(StringRes.message));

            builder.setCancelable(false);

            builder.setPositiveButton(mainActive.getString(StringRes.confirm), new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                    // finish alone would leave the process running; System.exit(0) then ends it,
                    // so the game cannot go on on such a device.
                    mainActive.finish();

                    // Exit the app

                    System.exit(0);

                }

            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * Must be the first call, since it stores the Activity that the other methods use. Calling it
     * again replaces mainActive and repeats every step below, including the root check and SDK
     * registration.
     */
    public static void init(Activity activity) {
        Log.e(TAG, "SDKHelper 初始化init");
        mainActive = activity;

        // check root power
        checkRootPower();

        // 初始化广告
        RewardVideoAd.getInstance().init(mainActive);
        // Each ad singleton gets the same Activity before any show or preload method can reach it.
        InsertAd.getInstance().init(mainActive);
        TemplateAd.getInstance().init(mainActive);
        BannerAd.getInstance().init(mainActive);
        FullVideoAd.getInstance().init(mainActive);

        // The privacy-agreement callback only logs; nothing waits on it before init runs.
        XiPuSDK.getInstance().welcome(mainActive, XiPuSDK.SCREEN_PORTRAIT, new XiPuPrivacyCallback() {
            @Override
            public void onAgreePrivacy() {
                Log.e(TAG, "onAgreePrivacy");
            }
        });

        // The listener's events are the only source of loginCallback, payCallback and
        // eventMgrCallback. Only changeAccount moves to the UI thread; the other methods call
        // callbackCocos on whatever thread the SDK uses.
        XiPuSDK.getInstance().init(mainActive, new XiPuSDKCallback() {
            @Override
            public void changeAccount() {
                Log.e(TAG, "java changeAccount");
                mainActive.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> cbInfo = new HashMap<String, Object>() {
                            {
                                // The game receives an account switch as a Logout event on
                                // eventMgrCallback, not on logoutCallback.
                                put("event", "Logout");
                            }
                        };
                        SDKUtil.callbackCocos("eventMgrCallback", cbInfo);
                    }
                });
            }

            @Override
            public void exit() {  //游戏退出监听，可在此函数中进行退出游戏操作
                Log.e(TAG, "java exit");
                // Runs when the SDK reports exit, and ends the process the same way as the root
                // dialog.
                mainActive.finish();
                System.exit(0);
            }

            /**
             * 登录成功的回调
             * return 为hashmap类型
             * 参数：openid      用户标识openid
             *       timestamp   时间戳
             *       sign        签名
             */
            @Override
            public void loginSuccess(HashMap map) {
                Log.e(TAG, "java loginSuccess");
                // HashMap.get returns null for a missing key, so toString would throw
                // NullPointerException and no loginCallback would be sent. The sign is forwarded
                // to the game as loginToken.
                String sign = map.get("sign").toString();
                String openId = map.get("openid").toString();
                String timestamp = map.get("timestamp").toString();

                HashMap<String, Object> cbInfo= new HashMap<String, Object>() {{
                    put("code", 1);
                    put("openId", openId);
                    put("loginToken",sign);
                    put("timestamp", timestamp);
                }};
                SDKUtil.callbackCocos("loginCallback", cbInfo);
                Log.e(TAG, "登录userId:" + openId+" timestamp:" + timestamp);
                // The floating menu is shown at the right-center position after each successful
                // login.
                XiPuSDK.getInstance().showBallMenu(mainActive, XiPuSDK.RIGHT_CENTER);  //显示浮球
            }

            /**
             * 支付失败的回调
             * return 为String类型
             * 参数：error 错误的触发内容
             */
            @Override
            public void payFailure(String reason) {
                Log.e(TAG, "java payFailure");
                // Only code -1 is reported; the failure reason is not passed to the game.
                HashMap<String, Object> cbInfo= new HashMap<String, Object>() {{
                    put("code", -1);
                }};
                SDKUtil.callbackCocos("payCallback", cbInfo);
            }

            @Override
            public void paySuccess() {
                Log.e(TAG, "java paySuccess");
                HashMap<String, Object> cbInfo= new HashMap<String, Object>() {{
                    put("code", 1);
                }};
                SDKUtil.callbackCocos("payCallback", cbInfo);
            }


        }, XiPuSDK.SCREEN_PORTRAIT, grantPermission);
    }

//    绑定游戏账号
    public static void BindAccount(String accountInfo) {

    }

    public static void SDKAppStoreShare(String accountInfo) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
//设置屏幕常亮
    public static void SetKeepScreenOn(boolean set) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The window flag keeps the display on while this Activity's window is
                    // visible; clearing it brings back the normal screen timeout.
                    if (set) {
                        mainActive.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        mainActive.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                } catch (Exception exception) {
                    Log.e(TAG, exception.getMessage());
                }
            }
        });

    }

    public static void ShareApp(String accountInfo) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

//    复制剪切板
    public static void CopyClipBoard(String data) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardManager cmb = (ClipboardManager)mainActive.getSystemService(mainActive.CLIPBOARD_SERVICE);
                    // The clip has a null label, and the text replaces whatever primary clip the
                    // system held.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, data));
                } catch (Exception exception) {
                    Log.e(TAG, "CopyClipBoard失败" + exception.getMessage());
                }
            }
        });
    }

    public static void PrivacySetting() {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void ShowInsertAd(String data) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InsertAd.getInstance().showInsertAd(data);
                } catch (Exception exception) {
                    Log.e(TAG, "插屏广告发生错误" + exception.getMessage());
                }
            }
        });
    }

    /**
     * Only logs the amount; no SDK call or callback follows.
     */
    public static void SubmitPay(double money) {
        Log.e(TAG, "java SubmitPay：" + money);
    }


//    显示模板广告
    public static void ShowTemplateAd(boolean isShow, String adConfig) {
        mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Failures are caught and logged, so the game gets no error reply for a
                    // template ad.
                    TemplateAd.getInstance().showTemplateAd(isShow, adConfig);
                } catch (Exception exception) {
                    Log.e(TAG, "模板广告发生错误" + exception.getMessage());
                }
            }
        });
    }

}
