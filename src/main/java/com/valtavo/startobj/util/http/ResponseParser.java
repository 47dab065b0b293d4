package com.valtavo.startobj.util.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answer envelope {"code":0,"msg":"...","data":...}.
 */
public class ResponseParser {

    /**
     * @return [0] msg, [1] data as JSON text, [2] code ("0" means success); an empty array when
     * the body is not an envelope.
     * @throws SOServertReturnErrorException with the server's msg when the code is not 0
     */
    public static String[] parse(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new String[0];
        }
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            return new String[0];
        }
        if (!json.has("code")) {
            return new String[0];
        }
        String code = json.optString("code");
        String msg = json.optString("msg");
        if (!"0".equals(code)) {
            throw new SOServertReturnErrorException(msg);
        }
        Object data = json.opt("data");
        String dataText = data == null || data == JSONObject.NULL ? "" : data.toString();
        return new String[]{msg, dataText, code};
    }
}
