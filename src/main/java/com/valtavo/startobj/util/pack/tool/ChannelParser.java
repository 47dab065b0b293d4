/*
 * Reads channel information stored as a JSON object in one block of an APK's signing block.
 * readContent fetches the block text through ApkFileReader, readExtraInfo parses it into a String
 * map, and readChannelInfo splits the "channel" entry off from the rest. Missing data and
 * malformed JSON both give null.
 */
package com.valtavo.startobj.util.pack.tool;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelParser {

    /**
     * 读取渠道信息
     */
    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> kv = readExtraInfo(apk);
        if (kv == null)
            return null;
        String c = kv.get("channel");
        // Example: {"channel":"c1","k":"v"} gives channel "c1" and extras {k=v}. Without a channel
        // key, the channel is null and all keys stay in the extras.
        kv.remove("channel");
        return new ChannelInfo(c, kv);
    }

    /**
     * 读取渠道额外信息
     */
    public static Map<String, String> readExtraInfo(File apk) {
        try {
            String json = readContent(apk);
            if (json == null)
                return null;
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> iterator = jsonObject.keys();

            Map<String, String> result = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String value = jsonObject.getString(key);
                result.put(key, value);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取内容
     */
    public static String readContent(File apk) {
        return ApkFileReader.readBlockString(apk, 1903654775);
    }

}
