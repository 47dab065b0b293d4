/*
 * Receives the string array parsed from a successful response body.
 */
package com.valtavo.msdk.heartbeat.callback;

public interface StringArrayCallback {

    /**
     * 返回结果
     */
    void onResult(String[] result);

}
