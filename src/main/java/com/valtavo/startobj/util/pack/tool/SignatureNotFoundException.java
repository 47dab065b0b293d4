package com.valtavo.startobj.util.pack.tool;

/**
 * 本类表示 APK 中没有（或无法解析）签名块：没有 v2 签名的 APK 读不到渠道块。
 *
 */
public class SignatureNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
