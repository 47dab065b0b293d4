/*
 * Has no fields, so toString always yields the same fixed text.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 广播配置(app/config 的 broadcast 列表中的一项)。SDK 只随配置解析保存它，不读取其中的字段。
 */
public class BroadcastModel extends BaseModel implements Serializable {

    @Override
    public String toString() {
        return "BroadcastModel{}";
    }
}
