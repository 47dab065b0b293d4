/*
 * Holds the app configuration as a serializable bean with one private field per setting. Each
 * field has a getter and setter named after its snake_case name, so pay_url gives getPay_url and
 * setPay_url. Most String getters pass the field through BaseModel's retString, but getPolicy,
 * getPolicy_url and getFg_transmit_url return the raw field. No serialVersionUID is declared, so
 * Java serialization derives one from the class shape, and adding or removing a member makes
 * previously serialized instances unreadable.
 */
package com.valtavo.msdk.model;

import com.valtavo.common.taptap.model.TAPTAPModel;
import com.valtavo.common.tentcentads.model.TencentAdsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 应用配置实体
 */
public class ConfigModel extends BaseModel implements Serializable {

    /**
     * Agreement and policy come as pairs of a URL and a text field; only the agreement pair is
     * read through retString.
     */
    private String agreement_url;

    private String agreement;

    private String policy_url;

    private String policy;


    /**
     * URL settings are stored as given; all getters except getPolicy_url and getFg_transmit_url
     * route them through retString.
     */
    private String third_pay_url;

    private String pay_url;

    private String help_url;

    private String password_url;

    private String suggest_url;

    private String identity_url;

    private String force_identity_url;

    private String community_url;

    /**
     * Boolean switches are plain fields that read false until a setter runs, so any setting never
     * set behaves as off.
     */
    private boolean show_help;

    private boolean show_suggest;

    private boolean use_randname;

    private String randname_prefix;

    /**
     * Lists and nested models are held by reference and are null until set, so callers must check
     * before reading into them.
     */
    private List<BroadcastModel> broadcast;

    private List<NoticeModel> notice;

    /**
     * anonymous_login and official_channel are Strings rather than flags, and both getters go
     * through retString.
     */
    private String anonymous_login;

    private String official_channel;

    private boolean show_logo;

    /**
     * Interval settings are plain ints that read 0 until set; this class checks no unit or range.
     */
    private int status_interval;

    private String heartbeat_url;

    private String recommend_url;

    private int recommend_interval;

    /**
     * The field keeps its is_ prefix, so its accessors become isIs_enterprise and
     * setIs_enterprise.
     */
    private boolean is_enterprise;

    private boolean ysdk_report;

    private boolean hio_report;

    private String service_url;

    private boolean switch_ysdk;

    private boolean switch_third;

    private boolean open_red_packet;

    private boolean only_phone_login;

    private String red_url;

    /**
     * The getters for these nested configs return the stored object itself, so changes made
     * through it are seen by every holder of this config.
     */
    private DynamicBallModel ball_config;

    private QuitModel quit_config;

    private GameConfigModel game_outer_config;

    private TTAdBaseModel ttad;

    private TencentAdsModel tencent_ads;

    /**
     * This is the only camelCase field, so its bean property is taptapModel, not a snake_case name
     * like its neighbours.
     */
    private TAPTAPModel taptapModel;

    /**
     * Returned raw by getFg_transmit_url, while its interval partner is a plain int.
     */
    private String fg_transmit_url;

    private int fg_transmit_interval;

    private LoginWayModel login_way;

    /**
     * Stored as an int rather than a boolean; this class gives no meaning to its values and reads
     * 0 until set.
     */
    private int open_query_pay_report;


    public String getAgreement() {
        return retString(agreement);
    }

    public String getAgreement_url() {
        return retString(agreement_url);
    }

    public String getAnonymous_login() {
        return retString(anonymous_login);
    }

    public DynamicBallModel getBall_config() {
        return ball_config;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this config.
     */
    public List<BroadcastModel> getBroadcast() {
        return broadcast;
    }

    public String getCommunity_url() {
        return retString(community_url);
    }

    public int getFg_transmit_interval() {
        return fg_transmit_interval;
    }

    /**
     * Returns the field without retString, unlike the neighbouring URL getters, so the result is
     * null until set.
     */
    public String getFg_transmit_url() {
        return fg_transmit_url;
    }

    public String getForce_identity_url() {
        return retString(force_identity_url);
    }

    public GameConfigModel getGame_outer_config() {
        return game_outer_config;
    }

    public String getHeartbeat_url() {
        return retString(heartbeat_url);
    }

    public String getHelp_url() {
        return retString(help_url);
    }

    public String getIdentity_url() {
        return retString(identity_url);
    }

    public LoginWayModel getLogin_way() {
        return login_way;
    }

    public List<NoticeModel> getNotice() {
        return notice;
    }

    public String getOfficial_channel() {
        return retString(official_channel);
    }

    public int getOpen_query_pay_report() {
        return open_query_pay_report;
    }

    public String getPassword_url() {
        return retString(password_url);
    }

    public String getPay_url() {
        return retString(pay_url);
    }

    /**
     * getPolicy and getPolicy_url return their fields raw, unlike getAgreement and
     * getAgreement_url.
     */
    public String getPolicy() {
        return policy;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public QuitModel getQuit_config() {
        return quit_config;
    }

    public String getRandname_prefix() {
        return retString(randname_prefix);
    }

    public int getRecommend_interval() {
        return recommend_interval;
    }

    public String getRecommend_url() {
        return retString(recommend_url);
    }

    public String getRed_url() {
        return retString(red_url);
    }

    public String getService_url() {
        return retString(service_url);
    }

    public int getStatus_interval() {
        return status_interval;
    }

    public String getSuggest_url() {
        return retString(suggest_url);
    }

    public TAPTAPModel getTaptapModel() {
        return taptapModel;
    }

    public TencentAdsModel getTencent_ads() {
        return tencent_ads;
    }

    public String getThird_pay_url() {
        return retString(third_pay_url);
    }

    public TTAdBaseModel getTtad() {
        return ttad;
    }

    public boolean isHio_report() {
        return hio_report;
    }

    /**
     * The bean-style name is built from the is_enterprise field, which gives the doubled prefix.
     */
    public boolean isIs_enterprise() {
        return is_enterprise;
    }

    public boolean isOnly_phone_login() {
        return only_phone_login;
    }

    public boolean isOpen_red_packet() {
        return open_red_packet;
    }

    public boolean isShow_help() {
        return show_help;
    }

    public boolean isShow_logo() {
        return show_logo;
    }

    public boolean isShow_suggest() {
        return show_suggest;
    }

    public boolean isSwitch_third() {
        return switch_third;
    }

    public boolean isSwitch_ysdk() {
        return switch_ysdk;
    }

    public boolean isUse_randname() {
        return use_randname;
    }

    public boolean isYsdk_report() {
        return ysdk_report;
    }

    /**
     * Setters store values exactly as given with no checks, so a null or empty value is kept and
     * left to the getters to handle.
     */
    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setAnonymous_login(String anonymous_login) {
        this.anonymous_login = anonymous_login;
    }

    public void setBall_config(DynamicBallModel ball_config) {
        this.ball_config = ball_config;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear in this config.
     */
    public void setBroadcast(List<BroadcastModel> broadcast) {
        this.broadcast = broadcast;
    }

    public void setCommunity_url(String community_url) {
        this.community_url = community_url;
    }

    public void setFg_transmit_interval(int fg_transmit_interval) {
        this.fg_transmit_interval = fg_transmit_interval;
    }

    public void setFg_transmit_url(String fg_transmit_url) {
        this.fg_transmit_url = fg_transmit_url;
    }

    public void setForce_identity_url(String force_identity_url) {
        this.force_identity_url = force_identity_url;
    }

    public void setGame_outer_config(GameConfigModel game_outer_config) {
        this.game_outer_config = game_outer_config;
    }

    public void setHeartbeat_url(String heartbeat_url) {
        this.heartbeat_url = heartbeat_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setHio_report(boolean hio_report) {
        this.hio_report = hio_report;
    }

    public void setIdentity_url(String identity_url) {
        this.identity_url = identity_url;
    }

    public void setIs_enterprise(boolean is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public void setLogin_way(LoginWayModel login_way) {
        this.login_way = login_way;
    }

    public void setNotice(List<NoticeModel> notice) {
        this.notice = notice;
    }

    public void setOfficial_channel(String official_channel) {
        this.official_channel = official_channel;
    }

    public void setOnly_phone_login(boolean only_phone_login) {
        this.only_phone_login = only_phone_login;
    }

    public void setOpen_query_pay_report(int open_query_pay_report) {
        this.open_query_pay_report = open_query_pay_report;
    }

    public void setOpen_red_packet(boolean open_red_packet) {
        this.open_red_packet = open_red_packet;
    }

    public void setPassword_url(String password_url) {
        this.password_url = password_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    public void setQuit_config(QuitModel quit_config) {
        this.quit_config = quit_config;
    }

    public void setRandname_prefix(String randname_prefix) {
        this.randname_prefix = randname_prefix;
    }

    public void setRecommend_interval(int recommend_interval) {
        this.recommend_interval = recommend_interval;
    }

    public void setRecommend_url(String recommend_url) {
        this.recommend_url = recommend_url;
    }

    public void setRed_url(String red_url) {
        this.red_url = red_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public void setShow_help(boolean show_help) {
        this.show_help = show_help;
    }

    public void setShow_logo(boolean show_logo) {
        this.show_logo = show_logo;
    }

    public void setShow_suggest(boolean show_suggest) {
        this.show_suggest = show_suggest;
    }

    public void setStatus_interval(int status_interval) {
        this.status_interval = status_interval;
    }

    public void setSuggest_url(String suggest_url) {
        this.suggest_url = suggest_url;
    }

    public void setSwitch_third(boolean switch_third) {
        this.switch_third = switch_third;
    }

    public void setSwitch_ysdk(boolean switch_ysdk) {
        this.switch_ysdk = switch_ysdk;
    }

    public void setTaptapModel(TAPTAPModel taptapModel) {
        this.taptapModel = taptapModel;
    }

    public void setTencent_ads(TencentAdsModel tencent_ads) {
        this.tencent_ads = tencent_ads;
    }

    public void setThird_pay_url(String third_pay_url) {
        this.third_pay_url = third_pay_url;
    }

    public void setTtad(TTAdBaseModel ttad) {
        this.ttad = ttad;
    }

    public void setUse_randname(boolean use_randname) {
        this.use_randname = use_randname;
    }

    public void setYsdk_report(boolean ysdk_report) {
        this.ysdk_report = ysdk_report;
    }

    /**
     * Prints every field in declaration order straight from the fields, bypassing retString. Null
     * Strings appear as 'null', and lists and nested models use their own toString.
     */
    @Override
    public String toString() {
        return "ConfigModel{agreement_url='" + agreement_url + '\'' + ", agreement='" + agreement + '\'' + ", policy_url='" + policy_url + '\'' + ", policy='" + policy + '\'' + ", third_pay_url='" + third_pay_url + '\'' + ", pay_url='" + pay_url + '\'' + ", help_url='" + help_url + '\'' + ", password_url='" + password_url + '\'' + ", suggest_url='" + suggest_url + '\'' + ", identity_url='" + identity_url + '\'' + ", force_identity_url='" + force_identity_url + '\'' + ", community_url='" + community_url + '\'' + ", show_help=" + show_help + ", show_suggest=" + show_suggest + ", use_randname=" + use_randname + ", randname_prefix='" + randname_prefix + '\'' + ", broadcast=" + broadcast + ", notice=" + notice + ", anonymous_login='" + anonymous_login + '\'' + ", official_channel='" + official_channel + '\'' + ", show_logo=" + show_logo + ", status_interval=" + status_interval + ", heartbeat_url='" + heartbeat_url + '\'' + ", recommend_url='" + recommend_url + '\'' + ", recommend_interval=" + recommend_interval + ", is_enterprise=" + is_enterprise + ", ysdk_report=" + ysdk_report + ", hio_report=" + hio_report + ", service_url='" + service_url + '\'' + ", switch_ysdk=" + switch_ysdk + ", switch_third=" + switch_third + ", open_red_packet=" + open_red_packet + ", only_phone_login=" + only_phone_login + ", red_url='" + red_url + '\'' + ", ball_config=" + ball_config + ", quit_config=" + quit_config + ", game_outer_config=" + game_outer_config + ", ttad=" + ttad + ", tencent_ads=" + tencent_ads + ", taptapModel=" + taptapModel + ", fg_transmit_url='" + fg_transmit_url + '\'' + ", fg_transmit_interval=" + fg_transmit_interval + ", login_way=" + login_way + ", open_query_pay_report=" + open_query_pay_report + '}';
    }
}
