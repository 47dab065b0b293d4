/*
 * Polls the configured recommendation URL while the shared running flag is true and hands each
 * parsed game recommendation to the listener. Each pass merges the common parameters with the app
 * id, open id and access token and sends them as a GET query string. On HTTP 200 it parses the
 * data field of the JSON body into a GameRecommendModel and stores it in SdkSettings before
 * calling the listener. The wait between passes is the config's recommend interval in seconds,
 * with fixed fallbacks when the config is missing or the sleep fails.
 */
package com.valtavo.msdk.recommend.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.GameRecommendModel;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.recommend.callback.RecommendListener;
import com.valtavo.startobj.util.http.RequestInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import base.lib.core.util.log.Logger;

class RecommendRequestTask implements Runnable {

    private final RecommendHeartBeatImpl heartBeat;

    /**
     * Invoked on the pool thread that runs this task, not on the thread that called start.
     */
    private final RecommendListener callback;

    RecommendRequestTask(RecommendHeartBeatImpl heartBeat, RecommendListener callback) {
        this.heartBeat = heartBeat;
        this.callback = callback;
    }

    @Override
    public void run() {
        // running is checked only here, so setRunning(false) stops the loop only after the current
        // request and its wait finish.
        while (heartBeat.running) {
            Logger.i(AppUtils.TAG, "game recommend sending");
            HttpURLConnection connection = null;
            try {
                HashMap<String, String> params = new HashMap<>();
                // The common parameters go in first, so the fixed app_id, open_id and accesstoken
                // entries put after them win on any key clash.
                params.putAll(SdkSettings.getCommonParams((Context) AppUtils.currentActivity));
                // 添加固定参数
                params.put("app_id", SdkSettings.getAppId());
                // Read on every pass; a missing user throws here, and the pass ends in the catch
                // before any request is sent.
                params.put("open_id", SdkSettings.getCurrentUser().getOpenid());
                params.put("accesstoken", SdkSettings.getAccessToken());
                // The URL is read from the current config on each pass, so a config update changes
                // the endpoint for the next request; a null config throws here and is caught.
                RequestModel model = new RequestModel.Builder()
                        .setMethod("GET")
                        .setUrl(SdkSettings.getConfig().getRecommend_url())
                        .setParams(params)
                        .setTimes(System.currentTimeMillis())
                        .build();
                RequestInfo requestInfo = new RequestInfo(model.getUrl(), model.getParams());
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
                // For a status of 400 or above getInputStream throws IOException, so only readable
                // responses reach the log and the HTTP_OK check.
                final int code = connection.getResponseCode();
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer response = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                inputStream.close();
                final String msg = response.toString();
                // the query carries the access token, so only the base url is logged
                Logger.d(RecommendHeartBeatImpl.TAG, "onRunGameRecommend()" +
                        "\nurl:" + requestInfo.getUrl() +
                        "\nTag: " + model.getTag() +
                        "\ncode: " + code +
                        "\nmsg: " + msg);
                if (HttpURLConnection.HTTP_OK == code) {
                    // The body must be a JSON object; anything else throws JSONException, and the
                    // pass ends in the catch.
                    JSONObject response_info = new JSONObject(msg);
                    // 解析数据，然后直接更新
                    GameRecommendModel recommend = JSON.parseObject(response_info.optString("data"), GameRecommendModel.class);
                    // When parsing gives null, both the store and the listener call are skipped
                    // for this pass.
                    if (recommend != null) {
                        // Stored before the listener is told: the popup message reads it from SdkSettings.
                        SdkSettings.setGameRecommend(recommend);
                        callback.onRecommend(recommend);
                        Logger.i(RecommendHeartBeatImpl.TAG, recommend.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.i(RecommendHeartBeatImpl.TAG, "Exception: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // 睡一会
            try {
                // The config is read again after the request, so an interval change applies from
                // the next wait; for example, an interval of 30 sleeps 30 * 1000 = 30000 ms.
                if (SdkSettings.getConfig() != null) {
                    Logger.d(RecommendHeartBeatImpl.TAG, "recommend interval: " + SdkSettings.getConfig().getRecommend_interval());
                    Thread.sleep(SdkSettings.getConfig().getRecommend_interval() * 1000);
                } else {
                    // Without a config the wait is a fixed 10000 ms, and unless a config appears
                    // in the meantime the next pass fails at the URL lookup and comes back here.
                    Thread.sleep(10000);
                    Logger.d(RecommendHeartBeatImpl.TAG, "interval: " + 10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Any failure of the normal wait, such as an interrupt or the
                    // IllegalArgumentException that Thread.sleep throws for a negative interval,
                    // leads to a longer 100000 ms back-off before the loop checks running again.
                    Thread.sleep(100000);
                    Logger.i(RecommendHeartBeatImpl.TAG, "Exception: " + e.getMessage());
                } catch (Exception e1) {
                    // If the back-off itself fails, the failure is logged and the loop continues
                    // at once with no further wait.
                    e1.printStackTrace();
                    Logger.i(RecommendHeartBeatImpl.TAG, "Exception: " + e.getMessage());
                }
            }
        }
    }
}
