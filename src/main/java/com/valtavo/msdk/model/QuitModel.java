/*
 * Has no fields, so toString always yields the same fixed text.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 退出配置(app/config 的 quit_config)。SDK 只随配置解析保存它，不读取其中的字段。
 */
public class QuitModel extends BaseModel implements Serializable {

    @Override
    public String toString() {
        return "QuitModel{}";
    }
}
