/*
 * Performs HTTP requests on background threads and reports each outcome through a ResultCallback.
 * The public send entry issues GET: it picks the timeout and starts a RequestTask on a new thread.
 * The task calls openConnection to build and configure the connection, then readResponse to
 * collect the body. The notify methods deliver the outcome on the Activity's UI thread when an
 * Activity is given, or on the worker thread when it is null.
 */
package com.valtavo.startobj.util.http;

import android.app.Activity;

import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 http请求第一种:get 参数拼在url后面  第二种:post 参数写到body里。
 1. 创建Url地址信息对象
 2. 创建Http连接对象
 3. 设置请求方式   post get 必须使用大写
 4. 如果是post数据,写参数到请求体中
 5. 获取响应码 判断
 6. 获取响应流
 7. 关闭资源
 8. 返回数据
 */
public class HttpRequest {
    public final static String TAG = "com.valtavo.startobj.util.http.f";
    /**
     * Shared by all requests and reassigned on each openConnection call; RequestTask reads it only
     * for its log line.
     */
    static URL url;
    private static String postMethod = "POST";
    private static String getMethod = "GET";

    /**
     * GET appends the parameter string to the URL through buildUrl, while POST uses the bare URL
     * and sends the parameters in the body. The method and timeouts are set before writeBody
     * because getting the output stream connects, and these settings can't change after
     * connecting.
     */
    static HttpURLConnection openConnection(RequestInfo requestInfo, int timeout, String method) throws IOException {
        String urlString = "";
        if (getMethod.endsWith(method)) {
            urlString = buildUrl(requestInfo);
        } else if (postMethod.endsWith(method)) {
            urlString = requestInfo.getUrl();
        }
        url = new URL(urlString);
        HttpURLConnection conn = null;
        if (requestInfo.getUrl().contains("http")) {
            conn = (HttpURLConnection) url.openConnection();
        } else if (requestInfo.getUrl().contains("https")) {
            conn = (HttpsURLConnection) url.openConnection();
        }
        conn.setRequestMethod(method);
        //不使用缓存
        conn.setUseCaches(false);
        //设置超时时间
        timeout = normalizeTimeout(timeout);
        //连接超时
        conn.setConnectTimeout(timeout);
        //读取超时
        conn.setReadTimeout(timeout);
        if (postMethod.endsWith(method)) {
            writeBody(conn, requestInfo);
        }
        return conn;
    }

    /**
     * 成功回调
     */
    static void notifySuccess(Activity activity, final ResultCallback<String> callback, final StringBuffer stringBuffer) {
        // With no Activity the callback runs on the calling worker thread, so it must not touch
        // views.
        if (activity != null) {
            activity.runOnUiThread(new SuccessRunnable(callback, stringBuffer));
        } else {
            callback.onSuccess(stringBuffer.toString());
        }

    }

    /**
     * 响应码错误处理
     */
    static void notifyCodeError(final Activity activity, final ResultCallback<String> callback, final int code) {
        if (activity != null) {
            activity.runOnUiThread(new CodeErrorRunnable(callback, code));
        } else {
            callback.onCodeError2(new CodeErrorException("Http CodeError,ResponseCode is :" + code));
        }
    }

    /**
     * 异常回调
     */
    static void notifyError(Activity activity, final ResultCallback<String> callback, final Exception e) {
        if (activity != null) {
            activity.runOnUiThread(new ExceptionRunnable(callback, e));
        } else {
            callback.onError(e, false);
        }
    }

    /**
     * 完成回调
     */
    static void notifyComplete(final Activity activity, final ResultCallback<String> callback) {
        // The UI thread runs posted runnables in order, so onFinished follows the onSuccess,
        // onCodeError2 or onError posted before it.
        if (activity != null) {
            activity.runOnUiThread(new CompleteRunnable(callback));
        } else {
            callback.onFinished();
        }
    }

    /**
     * 接口请求异步方法 get
     *
     * @param requestInfo 请求信息
     * @param timeout     单位毫秒,默认8000
     */
    public static void send(final Activity activity, final RequestInfo requestInfo, final ResultCallback<String> callback, final int... timeout) {
        // Only the first timeout argument is used. Example: send(a, info, cb) uses 8000, send(a,
        // info, cb, 3000, 5000) uses 3000, and an explicit 0 later becomes 8000.
        sendAsync(activity, requestInfo, callback, timeout.length == 0 ? 8000 : timeout[0], getMethod);
    }

    private static void sendAsync(final Activity activity, final RequestInfo requestInfo, final ResultCallback<String> callback,
                                  final int timeout, final String method) {
        RequestTask requestTask = new RequestTask(requestInfo, timeout, method, activity, callback);
        // Each call starts its own thread, and send returns before the request is made.
        new Thread(requestTask).start();
    }

    /**
     * get 请求拼写url
     */
    public static String buildUrl(final RequestInfo requestInfo) {
        /** 将 ? 和 后面的参数用字符串拼接起来 */
        StringBuilder sb = new StringBuilder();
        // Example: URL "/list" with parameter string "p=1&q=2" gives "/list?p=1&q=2"; a null
        // parameter string leaves the URL unchanged.
        sb.append(requestInfo.getUrl());
        if (requestInfo.getParamString() != null) {
            sb.append("?");
            sb.append(requestInfo.getParamString());
        }
        return sb.toString();
    }

    /**
     * Post 参数将拼接好的字符串写到请求体中 ,给远程服务器发送
     */
    public static void writeBody(HttpURLConnection conn, RequestInfo requestInfo) throws IOException {
        /** 如果参数为null 就不写到请求体中 */
        if (requestInfo.getParamString() == null)
            return;
        OutputStream outputStream = conn.getOutputStream();
        try {
            // Encodes with the platform default charset, and the finally block closes the stream
            // even if the write fails.
            outputStream.write(requestInfo.getParamString().getBytes());
            outputStream.flush();
        } finally {
            outputStream.close();
        }
    }

    /**
     * 读取返回结果
     */
    static StringBuffer readResponse(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            StringBuffer stringBuffer = new StringBuffer();
            // readLine drops line terminators, so lines are joined with no separator: a body with
            // lines "a" and "b" becomes "ab".
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            return stringBuffer;
        } finally {
            // Close and disconnect run whether or not reading throws an IOException.
            if (inputStream != null) {
                inputStream.close();
            }
            // The connection is released here, so the status code must be read before this method
            // is called.
            connection.disconnect();
        }
    }

    private static int normalizeTimeout(int timeout) {
        // 默认超时时间
        if (timeout <= 0) {
            timeout = 8000;
        }
        return timeout;
    }
}
