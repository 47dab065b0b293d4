/*
 * Describes one HTTP request as a method, url, params, tag, uuid, event time and run count,
 * assembled through the nested Builder. After build, only count can change, through setCount.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;
import java.util.HashMap;

public class RequestModel extends BaseModel implements Serializable {

    /**
     * Constants meant for the method field, but neither the model nor the Builder checks that
     * method equals one of them.
     */
    public final static String REQUEST_POST = "POST";
    public final static String REQUEST_GET = "GET";

    private String method; // 传值类型 POST 、GET
    private String url; // url地址
    /**
     * The map is stored by reference from the Builder, so changes the caller later makes to that
     * map show through getParams.
     */
    private HashMap<String, String> params;
    private String tag;
    private String uuid;
    private long times; // 事件时间
    /**
     * The only field that can change after construction; setCount overwrites it, and nothing here
     * increments it.
     */
    private int count; // 执行次数

    /**
     * Copies every Builder field at once. A field never set on the Builder stays null, or 0 for
     * times and count.
     */
    public RequestModel(Builder builder) {
        this.method = builder.method;
        this.uuid = builder.uuid;
        this.url = builder.url;
        this.params = builder.params;
        this.tag = builder.tag;
        this.times = builder.times;
        this.count = builder.count;
    }

    public int getCount() {
        return count;
    }

    public String getMethod() {
        return method;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getTag() {
        return tag;
    }

    public long getTimes() {
        return times;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public static class Builder {

        private String method; // 传值类型 POST 、GET
        private String url; // url地址
        private HashMap<String, String> params;
        private String tag;
        private String uuid;
        private long times; // 事件时间
        private int count; // 执行次数

        /**
         * Each call makes a new RequestModel from the Builder's current values, so one Builder can
         * yield several models that share the same params map.
         */
        public RequestModel build() {
            return new RequestModel(this);
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }


        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setParams(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTimes(long times) {
            this.times = times;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
