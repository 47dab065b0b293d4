package com.valtavo.msdk.config;

public class XiPuConfigInfo {
    /**
     * Every URL below is built once, when the class initializes. Reassigning BASE_URL later
     * changes none of them, only code that reads BASE_URL directly. The paths have no leading
     * slash, so BASE_URL must end with "/". The system property xipu.base_url overrides it, so a
     * run can point the SDK at a server on this machine.
     */
    public static String BASE_URL = System.getProperty("xipu.base_url", "https://api.service.example/v1/");
    // 隐私政策配置
    public static final String PRIVACY_CONFIG_URL = BASE_URL + "privacy_policy/config";
    /**
     * Policy and agreement share the privacy_policy/ prefix with the config URL above; changing
     * that prefix means changing all three.
     */
    public static final String PRIVACY_POLICY_URL = BASE_URL + "privacy_policy/policy";
    public static final String PRIVACY_AGREEMENT_URL = BASE_URL + "privacy_policy/agreement";
    // 登录
    public static final String LOGIN_URL = BASE_URL + "user/login";
    /**
     * Token login is a subpath of LOGIN_URL, so both change together if user/login moves.
     */
    public static final String LOGIN_TOKEN_URL = BASE_URL + "user/login/token";
    //第三方登陆
    public static final String THIRD_LOGIN_URL = BASE_URL + "third/login";
    // 注册
    public static final String REGISTER_URL = BASE_URL + "user/register";
    /**
     * Distinct from PHONE_LOGIN_URL; registration and phone login use different paths.
     */
    public static final String PHONE_REGISTER_URL = BASE_URL + "user/phone_register";
    // 手机登录
    public static final String PHONE_LOGIN_URL = BASE_URL + "user/login/phone";
    // 联系人
    public static final String CONTACT_URL = BASE_URL + "user/contact";
    // 发送手机验证码
    public static final String SEND_VERIFY_CODE_URL = BASE_URL + "user/send_verifycode";
    // 忘记密码
    public static final String FORGOT_PASSWORD_URL = BASE_URL + "user/forgot_password";
    // 忘记密码-设置新密码
    public static final String FORGOT_MODIFY_PWD_URL = BASE_URL + "user/forgot_modifypwd";
    // 修改密码
    public static final String MODIFY_PASSWORD_URL = BASE_URL + "user/modify_password";
    // 绑定手机
    public static final String BIND_PHONE_URL = BASE_URL + "user/bind_phone";
    // 实名认证状态
    public static final String IDENTITY_STATUS_URL = BASE_URL + "user/identity_status";
    // 实名认证
    public static final String IDENTITY_URL = BASE_URL + "user/identity";
    // 匿名账户
    public static final String ANONYMOUS_ACCOUNT_URL = BASE_URL + "user/anonymous_account";
    // 角色创建报告
    public static final String CREATE_ROLE_URL = BASE_URL + "user/create_role";
    // 角色登录
    public static final String ROLE_LOGIN_URL = BASE_URL + "user/role_login";
    // 角色升级
    public static final String ROLE_UPGRADE_URL = BASE_URL + "user/role_upgrade";
    // 修改用户名
    public static final String MODIFY_USERNAME_URL = BASE_URL + "user/modify_username";
    // 激活设备
    public static final String ACTIVATE_DEVICE_URL = BASE_URL + "device/activate";
    // 协议
    public static final String AGREEMENT_URL = BASE_URL + "agreement";
    // 获取余额
    public static final String BALANCE_URL = BASE_URL + "user/get_balance";
    // 交易记录
    public static final String PAY_TRADES_URL = BASE_URL + "pay/trades";
    // 创建H5支付订单
    public static final String H5PAY_MAKE_ORDER_URL = BASE_URL + "h5pay/make_order";
    // H5支付查询
    public static final String H5PAY_QUERY_ORDER_URL = BASE_URL + "h5pay/query_order";
    // 获取用户名
    public static final String GET_USERNAME_URL = BASE_URL + "user/get_username";
    // APP配置信息
    public static final String APP_CONFIG_URL = BASE_URL + "app/config";
    // APP升级
    public static final String APP_UPGRADE_URL = BASE_URL + "app/upgrade";
    // 用户中心开始页
    public static final String USERCENTER_START_PAGE_URL = BASE_URL + "usercenter/start_page";
    // 用户中心-修改密码
    public static final String RED_MODIFY_PASSWORD_URL = BASE_URL + "red/usercenter/modify_password";
    // 检查设备激活
    public static final String CHECK_ACTIVATE_URL = BASE_URL + "device/check_activate";
    // 上报支付数据
    public static final String QUERY_PAY_REPORT_URL = BASE_URL + "h5pay/query_pay_report";
    // 极光
    public static final String JPUSH_RID_URL = BASE_URL + "jpush/rid";
    /**
     * Unlike most entries, this path adds its own api/ segment after BASE_URL, giving a path
     * ending in v1/api/fgd/transmit.
     */
    public static final String FGD_TRANSMIT_URL = BASE_URL + "api/fgd/transmit";
    // MUDA
    public static final String MUDA_URL = BASE_URL + "api/muda";
    // 媒体配置
    public static final String MEDIA_CONFIG_URL = BASE_URL + "app/media_config";

    /**
     * ordinal() and compareTo depend on this declaration order. Appending a constant is harmless,
     * but reordering or inserting one changes existing ordinals.
     */
    public enum USERCALLBACK_TYPE {
        USERCALLBACK_BIND_IDENTITY,
        USERCALLBACK_BIND_PHONE,
        USERCALLBACK_UPGRADEUSER,
        USERCALLBACK_ANNOUNCEMENT
    }
}
