/*
 * Orders map entries by their String keys in natural order, comparing UTF-16 code units, so "B"
 * sorts before "a".
 */
package com.valtavo.startobj.util.http;

import java.util.Comparator;
import java.util.Map;

class KeyComparator implements Comparator<Map.Entry<String, String>> {
    final RequestInfo requestInfo;

    KeyComparator(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
        return o1.getKey().toString().compareTo(o2.getKey());
    }
}
