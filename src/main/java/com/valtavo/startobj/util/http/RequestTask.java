/*
 * Runs one HTTP request on the worker thread that HttpRequest.sendAsync starts, and turns the
 * outcome into callback notifications. It opens the connection, reads the status and body, and
 * logs them. It then reports success for status 200 and a code error for any other status.
 */
package com.valtavo.startobj.util.http;

import android.app.Activity;

import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

import java.net.HttpURLConnection;

class RequestTask implements Runnable {

    final RequestInfo requestInfo;
    final int timeout;
    final String method;
    final Activity activity;
    final ResultCallback callback;

    RequestTask(final RequestInfo requestInfo, final int timeout, final String method, final Activity activity, final ResultCallback callback) {
        this.requestInfo = requestInfo;
        this.timeout = timeout;
        this.method = method;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = HttpRequest.openConnection(requestInfo, timeout, method);
            // The status is read before readResponse because readResponse disconnects the
            // connection.
            int code = connection.getResponseCode();
            StringBuffer stringBuffer = HttpRequest.readResponse(connection);
            Logger.log(HttpRequest.TAG, "sendConn()" +
                    "\nurl: " + HttpRequest.url +
                    "\ncode: " + code +
                    "\nmsg: " + stringBuffer.toString());
            if (HttpURLConnection.HTTP_OK == code) {
                HttpRequest.notifySuccess(activity, callback, stringBuffer);
            } else {
                HttpRequest.notifyCodeError(activity, callback, code);
            }
        } catch (Exception e) {
            // Exceptions from connecting or reading land here. So does an exception from a
            // callback that was invoked directly because no Activity was given.
            HttpRequest.notifyError(activity, callback, e);
        } finally {
            // Runs on every path, so onFinished is notified after success, a code error or an
            // exception.
            HttpRequest.notifyComplete(activity, callback);
        }
    }
}
