/*
 * Holds floating-ball settings. open reads false and webview_scale 0.0 until set, and open_Url
 * reads "" instead of null. images is returned as stored, so it may be null.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 动态悬浮球配置(app/config 的 ball_config)：是否开启、点击打开的地址、网页所占宽度比例
 * (webview_scale，如 0.6)和收起/展开两张图片。
 */
public class DynamicBallModel extends BaseModel implements Serializable {

    private boolean open;

    private String open_Url;

    private float webview_scale;

    private DynamicBallImagesModel images;

    public boolean isOpen() {
        return open;
    }

    public String getOpen_Url() {
        return retString(open_Url);
    }

    /**
     * A fraction such as 0.6, not a percent; it reads 0.0 when never set, so a width multiplied by
     * it becomes 0.
     */
    public float getWebview_scale() {
        return webview_scale;
    }

    /**
     * No retString-style fallback exists for objects, so a caller must null-check before reading
     * fold or unfold.
     */
    public DynamicBallImagesModel getImages() {
        return images;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpen_Url(String open_Url) {
        this.open_Url = open_Url;
    }

    public void setWebview_scale(float webview_scale) {
        this.webview_scale = webview_scale;
    }

    public void setImages(DynamicBallImagesModel images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "DynamicBallModel{open=" + open + ", open_Url='" + open_Url + '\'' + ", webview_scale=" + webview_scale + ", images=" + images + '}';
    }
}
