package lib.core.android.util.sign;

import base.lib.core.util.crypto.HashUtil;

/**
 * Signs the pay request: the sign is the hash (HashUtil) of the whole sign source, i.e. the
 * "accesstoken=...&amount=...&app_id=...&timestamp=..." text followed by "|||appsecret=...".
 */
public class SignUtils {

    public static String sign(String signSource) {
        return HashUtil.hash(signSource);
    }
}
