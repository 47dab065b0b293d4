package com.valtavo.msdk.custom.view;

/**
 * Posted by BaseWebView 200 ms after a scroll on a page that failed to load: loads the page again,
 * tells the page listener, and goes back to the last scroll position. Not the dialog DialogHost.
 */
class DialogHost implements Runnable {
    final BaseWebView webView;

    DialogHost(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.reload();
        if (webView.pageListener != null) {
            webView.pageListener.onReload();
        }
        webView.scrollTo(webView.scrollOffsetX, webView.scrollOffsetY);
    }
}
