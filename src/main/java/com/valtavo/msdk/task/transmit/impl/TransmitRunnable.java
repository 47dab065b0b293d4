/*
 * Repeatedly sends the game-info report while GameInfoTransmitter.running stays true. Each round
 * builds the parameters, issues an HTTP request to the configured transmit URL, logs the response
 * code and body, and then sleeps for the configured interval. A failure within a round is logged
 * and the loop carries on, so it ends when the flag is seen as false at the top of a round.
 */
package com.valtavo.msdk.task.transmit.impl;

import android.content.Context;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.d.a.fgsw.FgswAdapter;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.startobj.util.http.RequestInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import base.lib.core.util.log.Logger;

class TransmitRunnable implements Runnable {
    /**
     * outer this
     */
    final GameInfoTransmitter outer;

    TransmitRunnable(GameInfoTransmitter transmitter) {
        outer = transmitter;
    }

    @Override
    public void run() {
        // The flag is read only here, so clearing it stops the loop after the current request and
        // sleep, not during them.
        while (GameInfoTransmitter.running) {
            HttpURLConnection connection = null;
            try {
                // 公共参数
                HashMap<String, String> params = new HashMap<>();
                // Common params go in first, so the fixed keys put below overwrite any entries
                // with the same names.
                params.putAll(SdkSettings
                        .getCommonParams((Context) AppUtils.currentActivity));
                // 固定参数
                params.put("app_id", SdkSettings.getAppId());
                params.put("accesstoken", SdkSettings.getAccessToken());
                // FGSWM
                params.put("encData", FgswAdapter.getInstance().getTransmitData());
                // If getCurrentUser() returns null, the resulting exception skips this round's
                // request, but the loop still sleeps and tries again.
                params.put("roleAccount", SdkSettings.getCurrentUser().getOpenid());
                RequestModel requestModel = new RequestModel.Builder()
                        .setMethod("GET")
                        .setUrl(SdkSettings.getConfig().getFg_transmit_url())
                        .setParams(params)
                        .setTimes(System.currentTimeMillis())
                        .setCount(0)
                        .build();
                RequestInfo requestInfo = new RequestInfo(requestModel.getUrl(), requestModel.getParams());
                URL url;
                // The model is built with GET, so the parameter string is appended to the URL
                // after a '?' and the POST body write below is skipped.
                if (requestModel.getMethod().equalsIgnoreCase("POST")) {
                    // 如果是POST请求，URL地址与请求参数分两步处理
                    url = new URL(requestInfo.getUrl());
                } else {
                    // 如果是GET请求，则拼接URL
                    url = new URL(requestInfo.getUrl() + "?" + requestInfo.getParamString());
                }
                if (requestInfo.getUrl().contains("http")) {
                    // HTTP请求
                    connection = (HttpURLConnection) url.openConnection();
                } else if (requestInfo.getUrl().contains("https")) {
                    // HTTPS请求
                    connection = (HttpsURLConnection) url.openConnection();
                }
                // 设置请求方式
                connection.setRequestMethod(requestModel.getMethod());
                // 设置不使用缓存
                connection.setUseCaches(false);
                // 设置连接超时
                connection.setConnectTimeout(8 * 1000);
                // 设置读取超时
                connection.setReadTimeout(8 * 1000);
                if (requestModel.getMethod().equalsIgnoreCase("POST")) {
                    if (null != requestInfo.getParamString()) {
                        OutputStream outputStream = connection.getOutputStream();
                        outputStream.write(requestInfo.getParamString().getBytes());
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                // For HttpURLConnection, getInputStream throws on a response code of 400 or above,
                // so error replies reach the catch block instead of the info log.
                int code = connection.getResponseCode();
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String str;
                // Lines are joined without separators, so the logged body loses its line breaks.
                while ((str = reader.readLine()) != null) {
                    buffer.append(str);
                }
                inputStream.close();
                // 日志输出（不含请求参数，避免令牌写入日志）
                Logger.info(GameInfoTransmitter.TAG, "FGSWMImpl.onFGSWGameInfo()\nurl:" + requestInfo.getUrl() + "\nTag: "
                        + requestModel.getTag() + "\n" +
                        "code: " + code + "\n" +
                        "msg: " + buffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(GameInfoTransmitter.TAG, "Exception: " + e.getMessage());
            } finally {
                // Disconnecting each round releases the connection, since a new one is opened on
                // the next pass.
                if (null != connection) {
                    connection.disconnect();
                }
            }
            try {
                // The interval is in seconds: a configured value of 60 sleeps 60 * 1000 = 60000
                // ms.
                Thread.sleep(SdkSettings.getConfig().getFg_transmit_interval() * 1000);
                Logger.info(GameInfoTransmitter.TAG, "onFGSWGameInfo interval: " + SdkSettings.getConfig().getFg_transmit_interval());
            } catch (Exception e) {
                Logger.error(GameInfoTransmitter.TAG, "onFGSWGameInfo sleep Exception: " + e.getMessage());
                // Any failure above, such as a null config, a negative interval or an interrupt,
                // falls back to a fixed 300 * 1000 = 300000 ms wait before the next round.
                try {
                    Thread.sleep(300 * 1000);
                    Logger.info(GameInfoTransmitter.TAG, "onFGSWGameInfo default interval: 300");
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    Logger.error(GameInfoTransmitter.TAG, "onFGSWGameInfo default sleep Exception: " + ex.getMessage());
                }
            }
        }
    }
}
