/*
 * Mutable bean with no validation: each setter stores its argument as given, so an unset id stays
 * null and orientation stays 0 until someone sets them.
 */
package com.valtavo.ttad.model;

/**
 * 单次激励视频请求的参数：广告位id、方向和用户id（由 TTAdManagerHolder.getAdParams 填写）
 *
 */
public class AdConfig {
    private String ad_id;
    /**
     * Any int is accepted here; no range or allowed values are checked.
     */
    private int orientation;
    private String user_id;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
