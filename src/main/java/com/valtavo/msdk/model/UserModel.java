/*
 * Carries a user's openid, credentials, token, sign, timestamp, type and four report flags, and
 * moves them across Android Parcels. Most string getters pass their field through retString from
 * BaseModel, while getIs_ysdk_report returns the raw field. The four booleans are kept as
 * primitives and travel as single bytes. CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.valtavo.msdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel extends BaseModel implements Parcelable {
    private String openid;
    private String username;
    private String password;
    private String accesstoken;
    private String phone;
    /**
     * Kept as a string rather than a boolean, so its getter hands it back as text through
     * retString.
     */
    private String has_update_pwd;
    /**
     * Its getter returns the field directly without retString, so it is null until set.
     */
    private String is_ysdk_report;
    private String sign;
    private String timestamp;
    private String type;
    /**
     * Primitive booleans default to false, so a model from the no-argument or three-argument
     * constructor reports none of these flags until they are set.
     */
    private boolean is_newuser;
    private boolean is_report; // xipu是否上报
    private boolean is_next_retain; // 是否二次留存上报
    private boolean is_login_report; // Xipu 登录事件是否上报
    private String lbf_acc;

    public UserModel() {
    }

    /**
     * Reads accesstoken; the matching setter is setAccesstoken, with a lowercase t.
     */
    public String getAccessToken() {
        return retString(accesstoken);
    }

    public String getHas_update_pwd() {
        return retString(has_update_pwd);
    }

    public String getIs_ysdk_report() {
        return is_ysdk_report;
    }

    public String getLbf_acc() {
        return retString(lbf_acc);
    }

    public String getOpenid() {
        return retString(openid);
    }

    public String getPassword() {
        return retString(password);
    }

    public String getPhone() {
        return retString(phone);
    }

    public String getSign() {
        return retString(sign);
    }

    /**
     * Reads the same field as getTimestamp; both return timestamp through retString.
     */
    public String getTimes() {
        return retString(timestamp);
    }

    public String getTimestamp() {
        return retString(timestamp);
    }

    public String getType() {
        return retString(type);
    }

    public String getUsername() {
        return retString(username);
    }

    /**
     * These two getters drop the usual is/get prefix, so is_newuser() and is_report() read the
     * fields of the same name.
     */
    public boolean is_newuser() {
        return is_newuser;
    }

    public boolean isIs_login_report() {
        return is_login_report;
    }

    public boolean isIs_next_retain() {
        return is_next_retain;
    }

    public boolean is_report() {
        return is_report;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setHas_update_pwd(String has_update_pwd) {
        this.has_update_pwd = has_update_pwd;
    }

    /**
     * Named setIs_Newuser with a capital N; it writes is_newuser.
     */
    public void setIs_Newuser(boolean Newuser) {
        is_newuser = Newuser;
    }

    public void setIs_login_report(boolean is_login_report) {
        this.is_login_report = is_login_report;
    }

    public void setIs_next_retain(boolean is_next_retain) {
        this.is_next_retain = is_next_retain;
    }

    public void setIs_report(boolean is_report) {
        this.is_report = is_report;
    }

    public void setIs_ysdk_report(String is_ysdk_report) {
        this.is_ysdk_report = is_ysdk_report;
    }

    public void setLbf_acc(String lbf_acc) {
        this.lbf_acc = lbf_acc;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "openid='" + openid + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", accesstoken='" + accesstoken + '\'' +
                ", phone='" + phone + '\'' +
                ", has_update_pwd='" + has_update_pwd + '\'' +
                ", is_ysdk_report='" + is_ysdk_report + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", is_newuser=" + is_newuser +
                ", is_report=" + is_report +
                ", is_next_retain=" + is_next_retain +
                ", is_login_report=" + is_login_report +
                ", lbf_acc='" + lbf_acc + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor; the fields are only strings and booleans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field by field: openid, username, password,
     * accesstoken, phone, has_update_pwd, is_ysdk_report, sign, timestamp, type, lbf_acc,
     * is_newuser, is_report, is_next_retain, is_login_report.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openid);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.accesstoken);
        dest.writeString(this.phone);
        dest.writeString(this.has_update_pwd);
        dest.writeString(this.is_ysdk_report);
        dest.writeString(this.sign);
        dest.writeString(this.timestamp);
        dest.writeString(this.type);
        dest.writeString(this.lbf_acc);
        // Each flag becomes one byte, 1 for true and 0 for false. For example, is_newuser true
        // with the other flags false writes 1, 0, 0, 0.
        dest.writeByte(this.is_newuser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_report ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_next_retain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_login_report ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets only openid, username and password; every other string stays null and every flag false.
     */
    public UserModel(String openid, String username, String password) {
        this.openid = openid;
        this.username = username;
        this.password = password;
    }

    /**
     * Reads eleven strings and then four bytes, and any byte other than 0 becomes true.
     */
    protected UserModel(Parcel in) {
        this.openid = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        this.accesstoken = in.readString();
        this.phone = in.readString();
        this.has_update_pwd = in.readString();
        this.is_ysdk_report = in.readString();
        this.sign = in.readString();
        this.timestamp = in.readString();
        this.type = in.readString();
        this.lbf_acc = in.readString();
        this.is_newuser = in.readByte() != 0;
        this.is_report = in.readByte() != 0;
        this.is_next_retain = in.readByte() != 0;
        this.is_login_report = in.readByte() != 0;
    }

    /**
     * The framework uses this to rebuild a UserModel from a Parcel through the protected
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

}
