/*
 * Holds the server address and endpoint-name strings that the login and version requests combine
 * into URLs. Base URLs are built here when the class loads. A POST path such as METHOD_LOGIN_AUTO
 * is then resolved against URL_LOGIN by the Retrofit service that uses it.
 */
package com.syvovan.jiuzhouyunche_wuliu.config;

public class ApiConfig {

    /**
     * APK_PATH, MAIN_URL and URL_LOGIN are all built from HOST, so changing it moves all three
     * endpoints together.
     */
    public static final String HOST = "http://m.logistics-app.example";
    public static final String HOST_TEST = "http://test.logistics-app.example";
    /**自动更新APK 服务域名*/
    public static final String DOMAIN_UPLOAD = "/uploads/android/";
    /**APK下载路径*/
    public static final String APK_PATH = HOST + DOMAIN_UPLOAD;
    /** 登录接口服务 */
    public static final String DOMAIN_LOGIN = "/androidexpress/login/";
    /** 主接口地址 */
    public static final String MAIN_URL = HOST + "/express/";
    /** 登录接口地址 */
    public static final String URL_LOGIN = HOST + DOMAIN_LOGIN;
    /** 自动登录方法名 */
    public static final String METHOD_LOGIN_AUTO = "login_auto_android";
    /** 设置基本信息方法名 */
    public static final String METHOD_SET_USERINFO = "set_userinfo_android";
    /** 获取验证码方法名 */
    public static final String METHOD_LOGIN_CODE = "login_msg_android";
    /** 帐号登录方法名 */
    public static final String METHOD_LOGIN_TELEPHONE = "login_telephone_android";
    /** 忘记密码方法名 */
    public static final String METHOD_FORGET_PHONE = "forget_phone_android";
    /** 版本更新方法名 */
    public static final String METHOD_GET_VERSION = "get_version";
    /** 发送消息 */
    public static final String METHOD_SEND_MESSAGE = "send_message_app";

    public static final String SHAREDPREFERENCES_NAME = "first_pre";


}
