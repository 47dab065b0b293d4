/*
 * Runnable posted by PayOrderCallback that opens a NavigateDialog for one order number, using the
 * configured pay URL and the callback's activity and extras.
 */
package com.valtavo.msdk.account;

import com.valtavo.msdk.ui.NavigateDialog;

class PayPopupTask implements Runnable {

    final PayOrderCallback owner;
    final String outTradeNo;

    PayPopupTask(PayOrderCallback cb, String outTradeNo) {
        this.owner = cb;
        this.outTradeNo = outTradeNo;
    }

    @Override
    public void run() {
        new NavigateDialog(owner.activity, SdkSettings.getConfig().getPay_url(), outTradeNo, true, false, owner.extras).show();
    }
}
