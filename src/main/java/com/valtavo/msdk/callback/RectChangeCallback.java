/*
 * Receives a rectangle's new position and size as four integers.
 */
package com.valtavo.msdk.callback;

public interface RectChangeCallback {
    void onRectChanged(int x, int y, int w, int h);
}
