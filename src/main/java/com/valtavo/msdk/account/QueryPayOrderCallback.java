/*
 * Handles the server reply to a payment-status query for one order number and turns it into
 * payFailure or paySuccess on the SDK callback. After success it forwards the paid amount to
 * several reporters, saves the order number in PrefsStore and shows any listed popups, in that
 * order. An exception in any of these steps skips the ones after it. HTTP and code errors show a
 * server-error tip with the message and report failure. onFinished dismisses the DialogManager
 * progress dialog.
 */
package com.valtavo.msdk.account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.model.VipcertificationModel;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QueryPayOrderCallback implements SOCallBack.ResultCallback<String> {

    final AccountService payController;
    final String order_no;

    QueryPayOrderCallback(AccountService payController, String orderNo) {
        this.payController = payController;
        this.order_no = orderNo;
    }

    @Override
    public void onSuccess(String s) {
        boolean paid = false;
        try {
            String[] result = ResponseParser.parse(s);

            // Expects element 1 of the parsed response to hold a JSON object; anything else throws
            // into the catch, which reports failure.
            JSONObject resultObject = new JSONObject(result[1]);

            if (resultObject.has("status")) {
                int payStatus = resultObject.getInt("status");

                // Status 0 or 1 reports failure; 2 or higher takes the success path, so status 3
                // counts as paid too. getInt also accepts a numeric string such as "2".
                if (payStatus < 2) {
                    AppUtils.getCallback().payFailure("");
                } else {
                    // 支付成功
                    AppUtils.getCallback().paySuccess();
                    // Set right after paySuccess, so that a later throw from reporting, order
                    // saving or popup parsing cannot also trigger payFailure in the catch.
                    paid = true;

                    boolean isReport = false;

                    if (resultObject.has("is_report")) {
                        int reInt = resultObject.getInt("is_report");

                        // Only the value 1 turns reporting on; 0, 2 or a missing key all skip it.
                        if (reInt == 1) {
                            isReport = true;
                        }
                    }

                    Logger.d(AccountService.TAG, "is_report: " + isReport);

                    // 是否需要上报到广告商
                    if (isReport) {
                        boolean is_report_batch = false;
                        long report_amount = 0L;
                        JSONArray batch_amount = null;

                        // Batch mode needs both keys and is_report_batch equal to 1. If
                        // report_batch is not a JSON array, the getJSONArray failure is logged,
                        // batch_amount stays null and the single report_amount branch runs
                        // instead.
                        if (resultObject.has("is_report_batch") && resultObject.has("report_batch")) {
                            int batchInt = resultObject.getInt("is_report_batch");

                            if (batchInt == 1) {
                                is_report_batch = true;
                            }

                            // 如果是批量上报数据
                            if (is_report_batch) {
                                try {
                                    batch_amount = resultObject.getJSONArray("report_batch");
                                } catch (Exception e) {
                                    Logger.d(AccountService.TAG, "no report batch amount");
                                }
                            }
                        }

                        // 批量上报
                        if (is_report_batch && batch_amount != null && batch_amount.length() > 0) {
                            // Each array entry is reported as a separate purchase to every
                            // reporter under the same order number. For example, report_batch
                            // [100, 250] makes two calls per reporter, one with 100 and one with
                            // 250. An empty array falls through to the single-amount branch.
                            for (int j = 0; j < batch_amount.length(); j ++) {
                                // getLong throws for a non-numeric entry. That aborts the
                                // remaining entries, the order saving and the popups, although
                                // paySuccess has already been sent.
                                long batch_amount_each = batch_amount.getLong(j);

                                Logger.d(AccountService.TAG, "report_batch_amount: " + batch_amount_each);

                                // GDT report
                                GdtReporter.getInstance().reportPurchase(batch_amount_each);

                                // JRTT report
                                JrttReporter.getInstance().reportPayment(AppUtils.currentActivity, order_no, batch_amount_each);

                                // UC report
                                UcReporter.getInstance().reportPay(AppUtils.currentActivity, order_no, batch_amount_each);

                                // KS report
                                KsReporter.getInstance().reportPayment(batch_amount_each);

                                //Baidu report
                                BaiduStats.getInstance().reportPurchase(batch_amount_each);

                                //Taptap report
                                if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseTapTap()) {
                                    // TaptapAdapter is called only when an app config exists and
                                    // enables it; the other reporters are called without any such
                                    // check.
                                    TaptapAdapter.getInstance().pay(order_no, batch_amount_each);
                                }
                            }
                        } else {
                            // report_amount stays 0 when the key is absent, so a report with
                            // amount 0 is still sent.
                            if (resultObject.has("report_amount")) {
                                report_amount = resultObject.getLong("report_amount");
                            }

                            Logger.d(AccountService.TAG, "report_amount: " + report_amount);

                            // GDT report
                            GdtReporter.getInstance().reportPurchase(report_amount);

                            // JRTT report
                            JrttReporter.getInstance().reportPayment(AppUtils.currentActivity, order_no, report_amount);

                            // UC report
                            UcReporter.getInstance().reportPay(AppUtils.currentActivity, order_no, report_amount);

                            // KS report
                            KsReporter.getInstance().reportPayment(report_amount);

                            //Baidu report
                            BaiduStats.getInstance().reportPurchase(report_amount);

                            //Taptap report
                            if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseTapTap()) {
                                TaptapAdapter.getInstance().pay(order_no, report_amount);
                            }
                        }
                    }

                    // The order number is appended only if it is not already saved, so repeated
                    // queries for one order leave a single entry. The whole list is then written
                    // back.
                    List<String> order_list = PrefsStore.getSavedOrder();

                    if (!order_list.contains(order_no)) {
                        order_list.add(order_no);
                    }

                    PrefsStore.setOrder(order_list);

                    if (resultObject.has("popup_list")) {
                        // popup_list is read as a string and parsed into models with
                        // JSON.parseArray; a malformed value throws into the catch after success
                        // was already reported.
                        List<VipcertificationModel> popup_list = JSON.parseArray(resultObject.getString("popup_list"), VipcertificationModel.class);

                        if (popup_list != null && popup_list.size() > 0) {
                            // One bind dialog is requested per model, in list order, each with its
                            // own PopupClickCallback. For example, three entries request three
                            // dialogs.
                            for (int i = 0; i < popup_list.size(); i ++) {
                                VipcertificationModel model = (VipcertificationModel) popup_list.get(i);

                                DialogManager.getInstance().showBindDialog(AppUtils.currentActivity, model.getImg(), new PopupClickCallback(this, model));
                            }
                        }
                    }
                }
            } else {
                // A reply with no status key counts as a failed payment.
                AppUtils.getCallback().payFailure("");
            }
        } catch (Exception e) {
            // Any parse or processing error shows its message when there is one, then reports
            // failure unless success was already reported.
            if (!TextUtils.isEmpty(e.getMessage())) {
                SdkInitializer.showTip(e.getMessage());
            }

            if (!paid) {
                AppUtils.getCallback().payFailure("");
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.e(AccountService.TAG, "queryPayOrder() onHttpError() : " + throwable.getMessage());
        // The tip joins the xp_tip_server_error string, resolved through AppUtils.currentActivity,
        // with the exception message in parentheses.
        SdkInitializer.showTip(AppUtils.currentActivity.getString(AppUtils.getResourceId(AppUtils.currentActivity, "string", "xp_tip_server_error")) + "(" + throwable.getMessage() + ")");

        AppUtils.getCallback().payFailure("");
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException ex) {
        Logger.e(AccountService.TAG, "queryPayOrder() onCodeError() : " + ex.getMessage());
        SdkInitializer.showTip(AppUtils.currentActivity.getString(AppUtils.getResourceId(AppUtils.currentActivity, "string", "xp_tip_server_error")) + "(" + ex.getMessage() + ")");

        AppUtils.getCallback().payFailure("");
    }

    @Override
    public void onFinished() {
        Logger.d(AccountService.TAG, "queryPayOrder() onFinished()");

        DialogManager.getInstance().dismissProgressDialog();
    }
}
