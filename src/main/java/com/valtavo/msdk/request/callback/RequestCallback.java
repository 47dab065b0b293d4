/*
 * Callbacks for one request: string arrays on success or failure, and send with a tag and
 * RequestModel.
 */
package com.valtavo.msdk.request.callback;

import com.valtavo.msdk.model.RequestModel;

public interface RequestCallback {
    void onFailure(String[] responeClass);

    void onSuccess(String[] responeClass);

    void send(String tag, RequestModel request);
}
