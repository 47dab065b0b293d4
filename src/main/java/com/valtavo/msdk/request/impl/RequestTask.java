/*
 * Worker that drains the shared request queue one head item at a time on a retry schedule. Each
 * pass waits until the current activity is ready and the queue is non-empty. It then uses the
 * head's count and age to decide whether to send it now, drop it, or sleep a second. sendRequest2
 * makes the HTTP call, fans a 200 reply out to the callback, removes or rotates the head, and
 * bumps its count. The loop ends when the static running flag clears or an interrupt is seen.
 */
package com.valtavo.msdk.request.impl;

import android.app.Activity;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.request.callback.RequestCallback;
import com.valtavo.startobj.util.http.RequestInfo;
import com.valtavo.startobj.util.http.ResponseParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import base.infra.android.util.check.ActivityChecker;
import base.lib.core.util.log.Logger;

class RequestTask implements Runnable {

    /**
     * These are fields rather than locals, so each send overwrites the URL and connection left by
     * the previous one.
     */
    HttpURLConnection connection;
    URL url;
    final RequestCallback callback;
    final  RequestManager manager;

    RequestTask(RequestManager manager,RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Polls once a second until the queue has an item. On interrupt it restores the flag and
     * returns early, and run checks that flag next.
     */
    private void waitForQueue() {
        //轮询等待任务
        while (RequestManager.queue.isEmpty()) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                // TaskManager.release() shuts the pool down: this task ends, a later start runs a new one.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
    @Override
    public void run() {
        while (RequestManager.running) {
            //如果当前 Activity 检查未通过 直接阻塞在这
            waitForActivity(AppUtils.currentActivity);
            //如果当前队列为空 直接阻塞在这
            waitForQueue();
            // Either wait can return on interrupt with the queue still empty, so this check keeps
            // get(0) from being called on an empty list.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The head is read but not removed here; the drop branch or sendRequest2 removes it.
            RequestModel info = RequestManager.queue.get(0);
            long nowTime = System.currentTimeMillis();
            // The retry delay depends on count and is measured from the request's times value in
            // ms: 0 sends at once, then 15 s, 30 s, 1 min, 5 min, 30 min and 2 h. For example,
            // count 3 needs 60000 ms. After the count-6 attempt the request is dropped; until a
            // request is due the task sleeps a second.
            if (info.getCount() == 0) {
                Logger.debug(RequestManager.TAG, "run: 0");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 15*1000 && info.getCount() == 1) {
                Logger.debug(RequestManager.TAG, "run: 1");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 30*1000 && info.getCount() == 2) {
                Logger.debug(RequestManager.TAG, "run: 2");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 60*1000 && info.getCount() == 3) {
                Logger.debug(RequestManager.TAG, "run: 3");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 5*60*1000 && info.getCount() == 4) {
                Logger.debug(RequestManager.TAG, "run: 4");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 30*60*1000 && info.getCount() == 5) {
                Logger.debug(RequestManager.TAG, "run: 5");
                sendRequest2(info);
            } else if (Math.abs(info.getTimes() - nowTime) >= 60*60*2*1000 && info.getCount() == 6) {
                Logger.debug(RequestManager.TAG, "run: 6");
                sendRequest2(info);
            } else if (info.getCount() >= 7) {
                // The drop happens without any callback, so the caller is not told that the
                // request was abandoned.
                RequestManager.queue.remove(0);
            } else {
                // Only the head is examined, so a head that is not yet due holds back every item
                // behind it.
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Re-reads AppUtils.currentActivity each second, because the activity passed in may be
     * replaced while waiting. It stops once ActivityChecker reports ready or when interrupted.
     */
    private void waitForActivity(Activity activity){
        while (!ActivityChecker.isReady(activity)) {
            try {
                TimeUnit.SECONDS.sleep(1);
                activity = AppUtils.currentActivity;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Sends one request and updates the queue. A 200 reply removes the head, any other code below
     * 400 moves it to the tail, and an exception leaves it at the head. In all three cases finally
     * raises its count.
     */
    private void sendRequest2(RequestModel info) {

        //封装请求信息创建URL链接
        RequestInfo reqInfo = new RequestInfo(info.getUrl(), info.getParams());
        try {
            if (info.getMethod().equalsIgnoreCase("POST")) {
                url = new URL(reqInfo.getUrl());
            } else if (info.getMethod().equalsIgnoreCase("GET")) {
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
            connection.setConnectTimeout(8000);          //设置请求连接时长
            connection.setReadTimeout(8000);             //设置读取流时时长
            //准备请求参数
            if (info.getMethod().equalsIgnoreCase("POST") && (reqInfo.getParamString() != null)) {
                OutputStream os = connection.getOutputStream();
                os.write(reqInfo.getParamString().getBytes());
                os.flush();
                os.close();
            }
            //开始连接
            int code = connection.getResponseCode();
            // HttpURLConnection throws here for status 400 and above, so those replies take the
            // exception path and the item stays at the head instead of rotating.
            InputStream in = connection.getInputStream();
            //先转换成流 再读取内容
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuffer buffer = new StringBuffer();
            String msg;
            while ((msg = r.readLine()) != null) {
                buffer.append(msg);
            }
            in.close();

            Logger.debug(RequestManager.TAG, "sendRequest()\nurl:" + url + "\nTag: " + info.getTag() + "\ncode: " + code + "\nmsg: " + buffer.toString());
            //如果成功了
            if (HttpURLConnection.HTTP_OK == code) {

                // Each enabled reporting flag sends the same model to the callback under its own
                // tag, and this happens before the body is parsed.
                if (SdkSettings.isKuaishouEnabled()) {
                    callback.send("report_ks", info);
                }
                if (SdkSettings.isJrttEnabled()) {
                    callback.send("report_jrtt", info);
                }
                if (SdkSettings.isUcEnabled()) {
                    callback.send("report_uc", info);
                }

                String[] result = ResponseParser.parse(buffer.toString());
                // activate results go to onSuccess and bindIdStatus results go to onFailure; any
                // other tag gets no result callback.
                if ("activate".equals(info.getTag())) {
                    callback.onSuccess(result);
                } else if ("bindIdStatus".equals(info.getTag())) {
                    callback.onFailure(result);
                }
                // Removal is by index 0, which assumes that info is still the head of the queue.
                RequestManager.queue.remove(0);
            } else {       //失败了 把他移动到最后去 等待下次再轮
                RequestManager.queue.remove(0);
                // Example: a 204 reply on an item with count 1 moves it to the tail, and finally
                // raises its count to 2. It is then sent again once it is back at the head and 30
                // s have passed since its times value.
                RequestManager.queue.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(RequestManager.TAG, "Exception: " + e.getMessage());
        } finally {
            try {
                // Incrementing before disconnect keeps the count bump even when disconnect throws,
                // for example when no connection was ever opened.
                info.setCount(info.getCount() + 1);
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(RequestManager.TAG, "Exception: " + e.getMessage());
            }
        }
    }
}
