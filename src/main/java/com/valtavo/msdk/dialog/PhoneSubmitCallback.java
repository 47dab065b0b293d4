/*
 * On a successful phone submission, dismisses the SmsLoginDialog and, if it has a callback,
 * reports a phone number read from its views.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class PhoneSubmitCallback implements SuccessFailureCallback {
    final PhoneInputListener outer;
    PhoneSubmitCallback(final PhoneInputListener listener){
        outer = listener;
    }

    @Override
    public void onSuccess() {
        outer.dialog.dismiss();
        if(outer.dialog.callback != null){
            // The phone is taken from the last non-null view in the order sms, phone, auth, key,
            // reset, since each step keeps the previous value when its view is null. Example: with
            // only smsView and keyView set, keyView's text wins; with none set the callback
            // receives an empty string.
            String smsPhone = outer.dialog.smsView != null ? outer.dialog.smsView.getPhoneEdit().getEditText() : "";
            String codePhone2 = outer.dialog.phoneView != null ? outer.dialog.phoneView.getPhoneEdit().getEditText() : smsPhone;
            String authPhone = outer.dialog.authView != null ? outer.dialog.authView.getPhoneEdit().getEdiText() : codePhone2;
            String keyPhone = outer.dialog.keyView != null ? outer.dialog.keyView.getPhoneEdit().getEdiText() : authPhone;
            String resetPhone = outer.dialog.resetView != null ? outer.dialog.resetView.getPhoneEdit().getEditText() : keyPhone;
            outer.dialog.callback.onConfirm(outer.dialog, resetPhone);
        }
    }

    @Override
    public void onFailure() {
    }
}
