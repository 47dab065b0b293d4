/*
 * Has no fields, so toString always yields the same fixed text.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 通知配置(app/config 的 notice 列表中的一项)。SDK 只随配置解析保存它，不读取其中的字段。
 */
public class NoticeModel extends BaseModel implements Serializable {

    @Override
    public String toString() {
        return "NoticeModel{}";
    }
}
