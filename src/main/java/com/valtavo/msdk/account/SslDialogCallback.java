/*
 * Resolves a WebView SSL error from a dialog. Confirming dismisses the dialog and calls proceed so
 * the page keeps loading. Cancelling dismisses it and calls cancel. With a null handler, either
 * choice only dismisses the dialog.
 */
package com.valtavo.msdk.account;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.valtavo.msdk.callback.DialogCallback;

class SslDialogCallback implements DialogCallback {
    final DialogManager host;
    SslErrorHandler handler;

    SslDialogCallback(DialogManager host, SslErrorHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        SslErrorHandler handler = this.handler;
        if (handler != null) {
            handler.proceed();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        SslErrorHandler handler = this.handler;
        if (handler != null) {
            // 用户取消时不继续加载证书有误的页面
            handler.cancel();
        }
    }
}
