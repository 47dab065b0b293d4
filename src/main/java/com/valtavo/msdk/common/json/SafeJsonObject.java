/*
 * Parses a JSON string the way JSONObject does and adds a lookup that returns a key's string only
 * when the key exists and the value is non-empty, otherwise a fallback.
 */
package com.valtavo.msdk.common.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析JSONObject增强
 */
public class SafeJsonObject extends JSONObject {
    public SafeJsonObject(String json) throws JSONException {
        super(json);
    }

    public String optNonEmptyString(String key) {
        return optNonEmptyString(key, "");
    }

    public String optNonEmptyString(String key, String defaultValue) {
        try {
            // getString runs twice, once for the test and once for the result; a JSONException
            // from either is printed and the default is returned.
            return has(key) && !TextUtils.isEmpty(getString(key)) ? getString(key) : defaultValue;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }
}
