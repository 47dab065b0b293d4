/*
 * Polls the server every two minutes while the shared running flag is true and forwards any
 * positive payment amount it returns to one enabled ad platform. Each pass builds GET parameters
 * from the app id, the current user's open id and the chosen media name, sends them as a query
 * string and reads the body. On HTTP 200 it takes element 1 of ResponseParser's result as JSON. A
 * positive amount goes to the first enabled platform in the order jrtt, baidu, gdt, kuaishou, uc,
 * the same order used to pick the media name. Any failure in a pass is logged, and the loop sleeps
 * and tries again.
 */
package com.valtavo.msdk.payreport.impl;

import android.text.TextUtils;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.BaiduStats;
import com.valtavo.msdk.account.GdtReporter;
import com.valtavo.msdk.account.JrttReporter;
import com.valtavo.msdk.account.KsReporter;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.UcReporter;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.msdk.config.XiPuConfigInfo;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.startobj.util.http.RequestInfo;
import com.valtavo.startobj.util.http.ResponseParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import base.lib.core.util.log.Logger;

/**
 * Runnable that PayReportHeartBeatImpl.start hands to the pool; one instance loops for as long as
 * its heart beat's flag stays true.
 */
class PayReportTask implements Runnable {

    private final PayReportHeartBeatImpl heartBeat;

    PayReportTask(PayReportHeartBeatImpl heartBeat) {
        this.heartBeat = heartBeat;
    }

    @Override
    public void run() {
        // The flag is read only here, so setRunning(false) takes effect only after the current
        // request and the two-minute sleep that follows it finish.
        while (heartBeat.running) {
            HttpURLConnection connection = null;
            try {
                // 上报参数
                HashMap<String, String> params = new HashMap<>();
                // 添加固定参数
                params.put("app_id", SdkSettings.getAppId());
                // Read again on every pass even though start checked it; if the user is null by
                // then this throws, the catch logs it, and the loop still sleeps and retries.
                params.put("open_id", SdkSettings.getCurrentUser().getOpenid());

                // Stays empty when no platform is enabled, and then the media parameter is left
                // out rather than sent blank.
                String media = "";

                if (SdkSettings.isJrttEnabled()) {
                    media = "jrtt";
                } else if (SdkSettings.isBaiduEnabled()) {
                    media = "baidu";
                } else if (SdkSettings.isGdtEnabled()) {
                    media = "gdt";
                } else if (SdkSettings.isKuaishouEnabled()) {
                    media = "kuaishou";
                } else if (SdkSettings.isUcEnabled()) {
                    media = "uc";
                }
                Logger.d(PayReportHeartBeatImpl.TAG, "get pay report: " + media);
                if (!TextUtils.isEmpty(media)) {
                    params.put("media", media);
                }
                RequestModel model = new RequestModel.Builder()
                        .setMethod("GET")
                        .setUrl(XiPuConfigInfo.QUERY_PAY_REPORT_URL)
                        .setParams(params)
                        .setTimes(System.currentTimeMillis())
                        .build();
                RequestInfo requestInfo = new RequestInfo(model.getUrl(), model.getParams());
                // The parameters are sent after '?' as the query string of this GET request.
                URL url = new URL(requestInfo.getUrl() + "?" + requestInfo.getParamString());
                if (requestInfo.getUrl().contains("http")) {
                    connection = (HttpURLConnection) url.openConnection();
                } else if (requestInfo.getUrl().contains("https")) {
                    connection = (HttpsURLConnection) url.openConnection();
                }
                connection.setRequestMethod(model.getMethod());
                connection.setUseCaches(false);
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                // For a status of 400 or above getInputStream throws IOException, so an error
                // response ends the pass in the catch and never reaches the HTTP_OK check.
                final int code = connection.getResponseCode();
                InputStream inputStream = connection.getInputStream();
                // Lines are joined without separators, so any newlines in the body are dropped
                // before parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer response = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                inputStream.close();
                final String msg = response.toString();
                Logger.d(PayReportHeartBeatImpl.TAG, "onRunPayReportHeartBeat()" +
                        "\nurl:" + url +
                        "\nTag: " + model.getTag() +
                        "\ncode: " + code +
                        "\nmsg: " + msg);
                if (HttpURLConnection.HTTP_OK == code) {
                    // Element 1 of the parsed array is treated as the JSON payload; an array with
                    // fewer than two elements throws and is caught like any other failure.
                    String[] sign_msg = ResponseParser.parse(msg);
                    String result = sign_msg[1];
                    SafeJsonObject response_info = new SafeJsonObject(result);
                    // For example, an amount of 600 triggers exactly one report call with 600,
                    // while 0 or a negative value only logs.
                    long amount = response_info.getLong("amount");
                    if (amount > 0) {
                        // Same priority as the media name above, so the reporting platform matches
                        // the media sent to the server as long as the switches did not change
                        // during the request.
                        if (SdkSettings.isJrttEnabled()) {
                            JrttReporter.getInstance().reportPayment(AppUtils.currentActivity, null, amount);
                        } else if (SdkSettings.isBaiduEnabled()) {
                            BaiduStats.getInstance().reportPurchase(amount);
                        } else if (SdkSettings.isGdtEnabled()) {
                            GdtReporter.getInstance().reportPurchase(amount);
                        }  else if (SdkSettings.isKuaishouEnabled()) {
                            KsReporter.getInstance().reportPayment(amount);
                        } else if (SdkSettings.isUcEnabled()) {
                            UcReporter.getInstance().reportPay(AppUtils.currentActivity, null, amount);
                        }
                    } else {
                        Logger.d(AppUtils.TAG, "no need pay report");
                    }
                }
            } catch (Exception e) {
                // Catching Exception keeps the loop alive through network, parse and null
                // failures; the finally block still disconnects any connection that was opened.
                e.printStackTrace();
                Logger.i(PayReportHeartBeatImpl.TAG, "Exception: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // 睡一会
            try {
                // 120 * 1000 ms is a fixed two-minute wait between passes, no matter how long the
                // request took.
                Thread.sleep(120 * 1000);
                Logger.d(PayReportHeartBeatImpl.TAG, "interval: " + 120);
            } catch (InterruptedException e) {
                // An interrupt only cuts the sleep short: it is logged, and the loop goes back to
                // checking the running flag.
                e.printStackTrace();
                Logger.i(PayReportHeartBeatImpl.TAG, "Exception: " + e.getMessage());
            }
        }
    }
}
