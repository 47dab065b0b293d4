/*
 * Pairs a URL with a parameter map and turns that map into a query string. Values become strings
 * and the entries are sorted with KeyComparator. Keys and values are then URL-encoded as UTF-8 and
 * joined with = and &. The constructor stores the map reference itself, so later changes to it
 * show in the next getParamString call.
 */
package com.valtavo.startobj.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request's URL and its parameters as a key-sorted, URL-encoded query string.
 */
public class RequestInfo {
    private final String url;
    private final Map<String, ?> params;

    public RequestInfo(String url, Map<String, ?> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    /** "k1=v1&k2=v2", keys in order, null values as ""; "" without parameters. */
    public String getParamString() {
        if (params == null || params.isEmpty()) {
            return "";
        }
        // Every value is turned into a string before sorting, so the sort and the encoding work on
        // one type; each value's own toString decides its text.
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            entries.add(new AbstractMap.SimpleEntry<>(entry.getKey(), value == null ? "" : value.toString()));
        }
        Collections.sort(entries, new KeyComparator(this));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            // Adds & only before the second and later pairs, so the result has no leading or
            // trailing separator.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Encoding keeps reserved characters from splitting a pair; for example, a value "x&y"
            // becomes "x%26y" and a space becomes "+".
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback below, which
            // returns s unencoded, does not run in practice.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
