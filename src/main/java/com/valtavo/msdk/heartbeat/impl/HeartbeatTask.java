/*
 * Repeatedly sends a GET heartbeat to the configured heartbeat URL, carrying the common params,
 * the app id and the access token. A parsed 200 response goes to the callback, and the task then
 * sleeps for the configured status interval. The loop runs while the manager's running flag is
 * set. A failed request is logged and does not end the loop.
 */
package com.valtavo.msdk.heartbeat.impl;

import android.content.Context;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.heartbeat.callback.StringArrayCallback;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.startobj.util.http.RequestInfo;
import com.valtavo.startobj.util.http.ResponseParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import base.lib.core.util.log.Logger;

class HeartbeatTask implements Runnable{

    final HeartbeatManager manager;
    final StringArrayCallback callback;

    HeartbeatTask(HeartbeatManager manager, StringArrayCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        while(manager.running){
            Logger.error(AppUtils.TAG,"sending");
            HttpURLConnection connection = null;
            try {
                HashMap<String,String> mData = new HashMap<>();
                // The common params are added first, so app_id and accesstoken overwrite any
                // entries of the same name.
                mData.putAll(SdkSettings.getCommonParams((Context) AppUtils.currentActivity));
                mData.put("app_id",SdkSettings.getAppId());
                mData.put("accesstoken",SdkSettings.getAccessToken());
                // The model here always uses GET with count 0, so the URL step below appends the
                // param string and the POST body step is skipped.
                RequestModel info = new RequestModel.Builder()
                        .setMethod("GET")
                        .setUrl(SdkSettings.getConfig().getHeartbeat_url())
                        .setParams(mData)
                        .setTag("heartbeat")
                        .setTimes(System.currentTimeMillis())
                        .setCount(0)
                        .build();
                RequestInfo reqInfo = new RequestInfo(info.getUrl(), info.getParams());
                //尝试创建URL链接
                URL url;
                if (info.getMethod().equalsIgnoreCase("POST")) {
                    url = new URL(reqInfo.getUrl());
                } else {
                    url = new URL(reqInfo.getUrl() + "?" + reqInfo.getParamString());
                }
                //尝试建立一个连接
                if (reqInfo.getUrl().contains("http")) {
                    connection = (HttpURLConnection) url.openConnection();
                } else if (reqInfo.getUrl().contains("https")) {
                    connection = (HttpsURLConnection) url.openConnection();
                }
                connection.setRequestMethod(info.getMethod());        //设置请求方式
                connection.setUseCaches(false);                     //设置缓存
                // If connecting or reading takes longer than 8000 ms, an exception is thrown; the
                // catch below logs it and the loop goes on to its sleep.
                connection.setConnectTimeout(8000);          //设置请求连接时长
                connection.setReadTimeout(8000);             //设置读取流时时长
                //准备请求参数
                if (info.getMethod().equalsIgnoreCase("POST") && !(reqInfo.getParamString() == null)) {
                    OutputStream os = connection.getOutputStream();
                    os.write(reqInfo.getParamString().getBytes());
                    os.flush();
                    os.close();
                }
                //开始连接
                int code = connection.getResponseCode();
                // HttpURLConnection throws here for status 400 and above, so such replies reach
                // the catch instead of the code check.
                InputStream in = connection.getInputStream();
                //先转换成流 再读取内容
                BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String msg;
                while ((msg = r.readLine()) != null) {
                    buffer.append(msg);
                }
                in.close();
                //只记录不带参数的地址 避免 accesstoken 进入日志
                Logger.debug(HeartbeatManager.TAG, "XiPuSDKHBMImpl.onRunSDKHeartBeat()\nurl:" + reqInfo.getUrl() + "\nTag: " + info.getTag() + "\ncode: " + code + "\nmsg: " + buffer.toString());
                //如果成功了
                if (200 == code) {
                    // Only code 200 reaches the callback; any other status below 400 is logged and
                    // then dropped.
                    String[] result = ResponseParser.parse(buffer.toString());
                    callback.onResult(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(HeartbeatManager.TAG, "Exception: " + e.getMessage());
            } finally {
                if (connection != null) {
                    // Disconnecting in finally releases each round's connection even when an
                    // exception was thrown.
                    connection.disconnect();
                }
            }
            try {
                if (SdkSettings.getConfig()!= null) {
                    Logger.debug(HeartbeatManager.TAG, "interval: "+SdkSettings.getConfig().getStatus_interval());
                    // The interval is read from config in seconds on every round, so a change
                    // applies to the next wait. Example: 30 gives 30000 ms.
                    Thread.sleep(SdkSettings.getConfig().getStatus_interval() * 1000);
                } else {
                    // Without a config, the wait falls back to 10 s.
                    Thread.sleep(10000);
                    Logger.debug(HeartbeatManager.TAG, "interval: 10");
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // If the regular sleep fails, for example on interrupt, the task waits another
                    // 100000 ms (100 s) before its next round.
                    Thread.sleep(100000);
                    Logger.error(HeartbeatManager.TAG, "Exception: " + e.getMessage());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Logger.error(HeartbeatManager.TAG, "Exception: " + e.getMessage());
                }
            }
        }
    }
}
