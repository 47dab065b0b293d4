/*
 * Holds mutable settings for the in-game entry picture. Its three string getters turn null into ""
 * through retString, while the five int fields default to 0. A caller therefore cannot tell an
 * absent number from an explicit 0.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 游戏外配置(app/config 的 game_outer_config)：登录 interval 秒后，在 duration 秒内显示入口图片
 * (image，宽高 width/height)，点击以 orientation 方向打开 open_url，close_time 秒后可关闭。
 * The int fields read 0 when absent.
 */
public class GameConfigModel extends BaseModel implements Serializable {

    private int interval;

    private int duration;

    private int close_time;

    private int width;

    private int height;

    private String image;

    private String open_url;

    private String orientation;

    /**
     * Returned as stored; with no value sent it is 0, meaning no wait under the class note's
     * reading.
     */
    public int getInterval() {
        return interval;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Reads 0 both when absent and when the server sends 0, so the two cases look the same.
     */
    public int getClose_time() {
        return close_time;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return retString(image);
    }

    public String getOpen_url() {
        return retString(open_url);
    }

    /**
     * Returned as raw text, never checked against any set of directions; "" when absent.
     */
    public String getOrientation() {
        return retString(orientation);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setClose_time(int close_time) {
        this.close_time = close_time;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // Prints raw fields, so an absent string shows as null here though its getter returns "".
        return "GameConfigModel{interval=" + interval + ", duration=" + duration + ", close_time=" + close_time + ", width=" + width + ", height=" + height + ", image='" + image + '\'' + ", open_url='" + open_url + '\'' + ", orientation='" + orientation + '\'' + '}';
    }
}
