/*
 * Wraps the TapTap SDK for login, the compliance (real-name) check, purchase event logging and
 * in-game update behind one object. Call init first: it starts the SDK and registers the
 * compliance listener, which reports through state that other methods set later. The login
 * callback is stored by checkLogin or login, and the activity and openid are stored by verified;
 * the listener reads these fields when a result arrives. Both login paths hand the caller the same
 * map with third_openid, third_type, third_ext and, when present, third_email.
 */
package com.valtavo.taptap;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapEvent;
import com.taptap.sdk.core.TapTapPurchasedEvent;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.update.TapTapUpdate;
import com.taptap.sdk.update.TapTapUpdateCallback;
import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * TapTapSDK
 */
public class TAPTAPSDK {
    private static final String TAG = TAPTAPSDK.class.getName();

    /**
     * Latest callback given to checkLogin or login; the compliance listener reads this field when
     * a result arrives, so those results go to whichever caller registered last, and are dropped
     * while it is null.
     */
    private TAPTAPLoginCallback mTAPTAPLoginCallback;
    /**
     * Kept together with mOpenId by verified so the compliance listener can restart verification
     * with the same arguments; both stay null until verified runs.
     */
    private Activity mActivity;
    private String mOpenId;

    public TAPTAPSDK() {
    }

    /**
     * Reads the cached TapTap account without showing any UI, so it succeeds only if a TapTap
     * login already holds; otherwise the callback gets onLoginError with a fixed message.
     */
    public void checkLogin(TAPTAPLoginCallback taptapLoginCallback) {
        mTAPTAPLoginCallback = taptapLoginCallback;

        TapTapAccount tapTapAccount = TapTapLogin.getCurrentTapAccount();
        if (null != tapTapAccount) {
            HashMap<String, String> result = new HashMap<>();
            result.put("third_openid", tapTapAccount.getOpenId());
            result.put("third_type", "taptap");
            // The whole account object is serialized with fastjson, so every field it exposes
            // travels in third_ext.
            result.put("third_ext", JSON.toJSONString(tapTapAccount));
            // third_email is added only for a non-empty email, so callers must treat the key as
            // optional.
            if (!TextUtils.isEmpty(tapTapAccount.getEmail())) {
                result.put("third_email", tapTapAccount.getEmail());
            }
            Log.d(TAG, "update() :" + tapTapAccount);
            if (null != taptapLoginCallback) {
                taptapLoginCallback.onSuccess(result);
            }
        } else {
            if (null != taptapLoginCallback) {
                taptapLoginCallback.onLoginError("tap no login");
            }
        }
    }

    public void clearUser() {
        Log.d(TAG, "clearUser()");

        TapTapEvent.clearUser();
    }

    /**
     * The verified callback is captured from this call's arguments, while the login callback is
     * read from the field when each compliance result arrives.
     */
    public void init(Activity activity, String clientId, String clientToken, TAPTAPVerifiedCallback taptapVerifiedCallback) {
        Log.d(TAG, "init()");

        TapTapSdkOptions tapTapSdkOptions = new TapTapSdkOptions(
                clientId,
                clientToken,
                0);

        tapTapSdkOptions.setEnableLog(false);

        // 运行 TapSDK
        TapTapSdk.init(
                activity,
                tapTapSdkOptions,
                new TapTapComplianceOptions(true, true)
        );

        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int code, Map<String, ?> extra) {
                Log.d(TAG, "onComplianceResult() " + code);

                switch (code) {
                    case 500:
                        if (null != taptapVerifiedCallback) {
                            taptapVerifiedCallback.onVerifiedSuccess();
                        }
                        break;
                    case 9002:
                        // Restarts verification with the activity and openid saved by the last
                        // verified call.
                        verified(mActivity, mOpenId);
                        break;
                    // These four codes all route to onSwitchAccount on the stored login callback.
                    case 1001:
                    case 1030:
                    case 1050:
                    case 1100:
                        if (null != mTAPTAPLoginCallback) {
                            mTAPTAPLoginCallback.onSwitchAccount();
                        }
                        break;
                    // The check could not run (app config or network): the waiting login ends
                    // with its message, as a failed TapTap login does.
                    case 1200:
                        if (null != mTAPTAPLoginCallback) {
                            mTAPTAPLoginCallback.onLoginError(String.valueOf(extra.get("description")));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only tags later analytics events with the openid; it does not sign anyone in.
     */
    public void login(String openid) {
        Log.d(TAG, "login() " + openid);

        TapTapEvent.setUserId(openid);
    }

    /**
     * Ends both the TapTap login and the compliance session.
     */
    public void logout() {
        TapTapLogin.logout();
        TapTapCompliance.exit();
    }

    public void pay(String payId, long price) {
        Log.d(TAG, "pay() " + payId + " " + price);

        // The price goes to the event unchanged as a long, with a fixed item name and CNY as the
        // currency.
        TapTapPurchasedEvent tapTapPurchasedEvent = new TapTapPurchasedEvent(payId, "钻石", price, "CNY", "xipu", null);
        TapTapEvent.logPurchasedEvent(tapTapPurchasedEvent);
    }

    public void update(Activity activity) {
        Log.d(TAG, "update()");

        TapTapUpdate.updateGame(activity, new TapTapUpdateCallback() {
            @Override
            public void onCancel() {
                Log.d(TAG, "update() onCancel()");
            }
        });
    }

    /**
     * The arguments are stored before the account check, so a later compliance retry can use them
     * even when no account is present now; compliance starts with the account's unionId, and the
     * openid argument is only logged and stored.
     */
    public void verified(Activity activity, String openid) {
        Log.d(TAG, "verified() " + openid);

        mActivity = activity;
        mOpenId = openid;

        TapTapAccount tapTapAccount = TapTapLogin.getCurrentTapAccount();
        if (null != tapTapAccount) {
            TapTapCompliance.startup(activity, tapTapAccount.getUnionId());
        }
    }

    /**
     * Requests the public_profile and basic_info scopes; failure and cancel both end in
     * onLoginError, with messages that tell them apart.
     */
    public void login(Activity activity, TAPTAPLoginCallback taptapLoginCallback) throws JSONException {
        Log.d(TAG, "TapTap login");

        // Stored so compliance results arriving after this login reach the same callback.
        mTAPTAPLoginCallback = taptapLoginCallback;

        TapTapLogin.loginWithScopes(activity, new String[] { "public_profile", "basic_info" }, new TapTapCallback<TapTapAccount>() {
            @Override
            public void onSuccess(TapTapAccount data) {
                Log.d(TAG, "TapTap authorization succeed");
                
                HashMap<String, String> result = new HashMap<>();
                result.put("third_openid", data.getOpenId());
                result.put("third_type", "taptap");
                result.put("third_ext", JSON.toJSONString(data));
                if (!TextUtils.isEmpty(data.getEmail())) {
                    result.put("third_email", data.getEmail());
                }

                if (null != taptapLoginCallback) {
                    taptapLoginCallback.onSuccess(result);
                }
            }

            @Override
            public void onFail(TapTapException exception) {
                Log.d(TAG, "TapTap authorization failed. cause: " + exception.getMessage());
                
                if (null != taptapLoginCallback) {
                    taptapLoginCallback.onLoginError("TapTap authorization failed. cause: " + exception.getMessage());
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "TapTap authorization cancelled");

                if (null != taptapLoginCallback) {
                    taptapLoginCallback.onLoginError("TapTap authorization cancelled");
                }
            }
        });
    }
}
