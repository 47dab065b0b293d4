/*
 * Holds an app id, an orientation int, a list of rewarded ids, a user id, a gromoreId list and a
 * mediation int, with getters, setters and a toString. It implements neither Serializable nor
 * Parcelable and extends no base class.
 */
package com.valtavo.msdk.model;

import java.util.List;

public class TTAdBaseModel {
    private String appId;
    private int orientation;
    /**
     * Both lists are stored and returned by reference, so they are null when never set and reflect
     * later changes the caller makes to them.
     */
    private List<String> rewarded;
    private String userId;

    private List<String> gromoreId;
    /**
     * Both int fields default to 0 until set.
     */
    private int mediation;

    public String getAppId() {
        return appId;
    }

    public List<String> getGromoreId() {
        return gromoreId;
    }

    public int getMediation() {
        return mediation;
    }

    public int getOrientation() {
        return orientation;
    }

    public List<String> getRewarded() {
        return rewarded;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGromoreId(List<String> gromoreId) {
        this.gromoreId = gromoreId;
    }

    public void setMediation(int mediation) {
        this.mediation = mediation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRewarded(List<String> rewarded) {
        this.rewarded = rewarded;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "TTAdBaseModel{" +
                "appId='" + appId + '\'' +
                ", orientation=" + orientation +
                ", rewarded=" + rewarded +
                ", userId='" + userId + '\'' +
                ", gromoreId=" + gromoreId +
                ", mediation=" + mediation +
                '}';
    }
}
