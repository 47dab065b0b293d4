/*
 * Holds one announcement as eight mutable strings filled through setters. Each getter passes its
 * field through retString, so an unset or null field reads as "". toString prints the raw fields,
 * so the same field shows there as null.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 公告实体，由登录/初始化返回的 notification 字段解析而来。
 * type 为 "txt"(文字)、"img"(图片)或 "html"(网页)；width/height 为 dp 数值的文本。
 */
public class AnnouncementModel extends BaseModel implements Serializable {

    private String type;

    private String title;

    private String content;

    /**
     * "1" or empty means the announcement may be closed.
     */
    private String can_close;

    private String url;

    /**
     * Image address of an "img" announcement.
     */
    private String image;

    private String width;

    private String height;

    /**
     * Returns "" for a missing type, which equals none of the three named kinds.
     */
    public String getType() {
        return retString(type);
    }

    public String getTitle() {
        return retString(title);
    }

    public String getContent() {
        return retString(content);
    }

    /**
     * Gives "" both for an empty value and for one never sent, so a caller cannot tell those two
     * cases apart.
     */
    public String getCan_close() {
        return retString(can_close);
    }

    public String getUrl() {
        return retString(url);
    }

    public String getImage() {
        return retString(image);
    }

    /**
     * Returns the size as unparsed text and never checks that it is numeric, so code converting it
     * must handle "" for a missing value.
     */
    public String getWidth() {
        return retString(width);
    }

    public String getHeight() {
        return retString(height);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCan_close(String can_close) {
        this.can_close = can_close;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "AnnouncementModel{type='" + type + '\'' + ", title='" + title + '\'' + ", content='" + content + '\'' + ", can_close='" + can_close + '\'' + ", url='" + url + '\'' + ", image='" + image + '\'' + ", width='" + width + '\'' + ", height='" + height + '\'' + '}';
    }
}
