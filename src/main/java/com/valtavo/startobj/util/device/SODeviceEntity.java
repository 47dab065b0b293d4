/*
 * Holds device and app facts in plain fields, mostly strings plus the int versionCode. It does not
 * extend BaseModel, so every getter returns its field unchanged, and a string never set reads null
 * rather than "". Fourteen fields have setters. The last five fields have getters only, and no
 * code in this class assigns them.
 */
package com.valtavo.startobj.util.device;

/**
 * Device facts sent with every request (see SdkSettings.getCommonParams), filled by
 * DeviceInfoHelper.collectDeviceInfo. MAC address, MEIDs, phone number and location are not
 * collected, so their getters return null.
 */
public class SODeviceEntity {
    private String androidID;
    private String imei1;
    private String imei2;
    private String kid;
    private String manufacturer;
    private String model;
    private String serial;
    /**
     * Kept as a string even though versionCode is an int, so any conversion is up to the reader.
     */
    private String OSVersionCode;
    private String OSVersionName;
    /**
     * One string whose format is whatever the setter receives; nothing here builds or checks it.
     */
    private String screen;
    private String network;
    /**
     * The only numeric field; it reads 0 until set, while the string fields read null.
     */
    private int versionCode;
    private String versionName;
    private String packageName;
    private String macAddress;
    private String meid1;
    private String meid2;
    private String phone;
    private String location;

    /**
     * Returns null, not "", if never set, so a caller must null-check before using it.
     */
    public String getAndroidID() {
        return androidID;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getOSVersionCode() {
        return OSVersionCode;
    }

    public void setOSVersionCode(String OSVersionCode) {
        this.OSVersionCode = OSVersionCode;
    }

    public String getOSVersionName() {
        return OSVersionName;
    }

    public void setOSVersionName(String OSVersionName) {
        this.OSVersionName = OSVersionName;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMeid1() {
        return meid1;
    }

    public String getMeid2() {
        return meid2;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }
}
