/*
 * Holds an is_open flag, a url, an img, a qq string and a show_voice int as a Serializable bean
 * with getters, setters and a toString.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

public class VipcertificationModel implements Serializable {

    /**
     * A boxed Boolean with no default, so getIs_open returns null until set, and unboxing that
     * null throws NullPointerException.
     */
    private Boolean is_open;//是否开启
    private String url;//客服跳转地址
    private String img;//公众号二维码
    private String qq;//qq
    /**
     * A plain int, so it is 0 when never set; no setter or constructor limits its range.
     */
    private int show_voice;//是否展示语音客服

    public Boolean getIs_open() {
        return is_open;
    }

    public String getImg() {
        return img;
    }

    public String getQq() {
        return qq;
    }

    public String getUrl() {
        return url;
    }

    public int getShow_voice() {
        return show_voice;
    }

    public void setIs_open(Boolean is_open) {
        this.is_open = is_open;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShow_voice(int show_voice) {
        this.show_voice = show_voice;
    }

    @Override
    public String toString() {
        return "VipcertificationModel{" +
                "is_open=" + is_open +
                ", url='" + url + '\'' +
                ", img='" + img + '\'' +
                ", qq='" + qq + '\'' +
                ", show_voice=" + show_voice +
                '}';
    }
}
