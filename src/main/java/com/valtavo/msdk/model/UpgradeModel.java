/*
 * Holds immutable update info fixed by the constructor. Each getter turns null into "" through
 * retString, so a null download address reads as empty.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 版本更新实体(app/upgrade)：标题、更新说明和下载地址。下载地址为空表示无需更新。
 */
public class UpgradeModel extends BaseModel implements Serializable {

    private final String title;

    private final String description;

    private final String downloadUrl;

    public UpgradeModel(String title, String description, String downloadUrl) {
        this.title = title;
        this.description = description;
        this.downloadUrl = downloadUrl;
    }

    public String getTitle() {
        return retString(title);
    }

    public String getDescription() {
        return retString(description);
    }

    /**
     * Because of retString, a caller testing for "" catches both null and empty input; toString
     * still prints null.
     */
    public String getDownloadUrl() {
        return retString(downloadUrl);
    }

    @Override
    public String toString() {
        return "UpgradeModel{title='" + title + '\'' + ", description='" + description + '\'' + ", downloadUrl='" + downloadUrl + '\'' + '}';
    }
}
