/*
 * Holds one floating-ball image: a URL whose getter turns null into "", and integer width and
 * height that read 0 until set.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 动态悬浮球的一张图片：地址和宽高(按屏幕宽度缩放前的数值)。
 */
public class DynamicBallImageModel extends BaseModel implements Serializable {

    private String url;

    private int width;

    private int height;

    public String getUrl() {
        return retString(url);
    }

    /**
     * Returned unchanged; a missing size arrives as 0, and any code scaling by it gets 0 as well.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "DynamicBallImageModel{url='" + url + '\'' + ", width=" + width + ", height=" + height + '}';
    }
}
