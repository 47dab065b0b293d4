/*
 * Completion listener with a plain variant and a variant that carries a message.
 */
package com.valtavo.msdk.callback;

public interface CompleteCallback {

    void onDone();

    void onDoneWithMessage(String msg);
}
