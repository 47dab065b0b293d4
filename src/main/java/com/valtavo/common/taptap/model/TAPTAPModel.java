/*
 * It has no fields, toString always returns fixed text, and Serializable lets it travel in a
 * Bundle.
 */
package com.valtavo.common.taptap.model;

import java.io.Serializable;

/**
 * TapTap配置实体，由应用配置(app/config)的 taptapModel 字段解析而来；SDK 目前不读取其中的字段
 *
 */
public class TAPTAPModel implements Serializable {

    @Override
    public String toString() {
        return "TAPTAPModel{}";
    }
}
