/*
 * Holds a title, an is_show int and a url, and carries them across Android Parcels. getTitle and
 * getUrl pass their field through retString from BaseModel, while getIs_show returns the raw int.
 * CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.valtavo.msdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyModel extends BaseModel implements Parcelable {
    private String title;
    /**
     * A plain int, so it is 0 when never set, including after the no-argument constructor.
     */
    private int is_show;
    private String url; // 政策url

    public PolicyModel() {
    }

    public int getIs_show() {
        return is_show;
    }

    public String getTitle() {
        return retString(title);
    }

    public String getUrl() {
        return retString(url);
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PolicyModel{" +
                "title='" + title + '\'' +
                ", is_show=" + is_show +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads: title, is_show, url. Swapping any two
     * of these would make the reader take an int where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.is_show);
        dest.writeString(this.url);
    }

    protected PolicyModel(Parcel in) {
        this.title = in.readString();
        this.is_show = in.readInt();
        this.url = in.readString();
    }

    /**
     * The Android framework uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<PolicyModel> CREATOR = new Creator<PolicyModel>() {
        @Override
        public PolicyModel createFromParcel(Parcel source) {
            return new PolicyModel(source);
        }

        @Override
        public PolicyModel[] newArray(int size) {
            return new PolicyModel[size];
        }
    };
}
