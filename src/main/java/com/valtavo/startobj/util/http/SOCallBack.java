/*
 * Declares the callback contract for HTTP results and the unchecked exception that carries a
 * non-200 status. In this package onError always receives false as its second argument.
 */
package com.valtavo.startobj.util.http;

public interface SOCallBack {
    public class CodeErrorException extends RuntimeException {
        public CodeErrorException(String message) {
            super(message);
        }
    }

    public interface ResultCallback<ResultType> extends SOCallBack {
        void onFinished();

        //响应码错误
        void onCodeError2(CodeErrorException ex);

        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);
    }
}
