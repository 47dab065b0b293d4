/*
 * Holds one scrolling-text notice: six strings and four ints, all set one by one. The date range
 * and the daily times are kept as unparsed text. Each string getter goes through retString, so an
 * unset date or time reads as "", and each int never set reads 0.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 跑马灯公告，由 game_announce_config 解析而来：内容和链接，显示的日期段(yyyy-MM-dd)与每日时段，
 * 间隔 interval、循环次数 circle_times 和显示位置 distance_x/distance_y。
 */
public class MarqueeModel extends BaseModel implements Serializable {

    private String content;

    private String link;

    /**
     * Stored as text in the yyyy-MM-dd form the class note names. This class never parses or
     * checks it, so an ill-formed date passes through unchanged for the caller to reject.
     */
    private String start_date;

    private String end_date;

    /**
     * The daily window is kept apart from the date range, and no time format is enforced here.
     */
    private String start_time;

    private String end_time;

    /**
     * Stored without any range check; 0 and negative values are kept as given.
     */
    private int interval;

    /**
     * Reads 0 when never set, the same as an explicit zero, so a caller cannot tell the two apart.
     */
    private int circle_times;

    /**
     * Position offsets are stored as given and never checked, including negative values.
     */
    private int distance_x;

    private int distance_y;

    public String getContent() {
        return retString(content);
    }

    public String getLink() {
        return retString(link);
    }

    public String getStart_date() {
        return retString(start_date);
    }

    public String getEnd_date() {
        return retString(end_date);
    }

    public String getStart_time() {
        return retString(start_time);
    }

    public String getEnd_time() {
        return retString(end_time);
    }

    public int getInterval() {
        return interval;
    }

    public int getCircle_times() {
        return circle_times;
    }

    public int getDistance_x() {
        return distance_x;
    }

    public int getDistance_y() {
        return distance_y;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setCircle_times(int circle_times) {
        this.circle_times = circle_times;
    }

    public void setDistance_x(int distance_x) {
        this.distance_x = distance_x;
    }

    public void setDistance_y(int distance_y) {
        this.distance_y = distance_y;
    }

    @Override
    public String toString() {
        return "MarqueeModel{content='" + content + '\'' + ", link='" + link + '\'' + ", start_date='" + start_date + '\'' + ", end_date='" + end_date + '\'' + ", start_time='" + start_time + '\'' + ", end_time='" + end_time + '\'' + ", interval=" + interval + ", circle_times=" + circle_times + ", distance_x=" + distance_x + ", distance_y=" + distance_y + '}';
    }
}
