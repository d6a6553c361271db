/*
 * Holds shared app settings: third-party app ids, regular expressions for input checks, a
 * temp-file path and event strings, one of which Loading sends as a broadcast action.
 */
package com.syvovan.jiuzhouyunche_wuliu.config;

import android.os.Environment;

public class DatasConfig {

    /** 微信开放平台申请的应用id */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    /** QQ开放平台申请的应用id */
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /** APP 识别名称 */
    public static String CLENTNAME = "jiuzhouyunche_wuliu_app";
    /** 支付接口地址 */
    public static String PAY_PATH = "https://zhongxin.junka.com";
    /** 密码正则表达式 */
    public static String REGEX_PASSWORD = "^[0-9A-Za-z]{6,20}$";
    /** 手机正则表达式 */
    public static String REGEX_PHONE = "0?(13|14|15|17|18)[0-9]{9}";

    /** 临时文件目录 */
    public static String PHONE_PATH = Environment.getExternalStorageDirectory().getPath() + "/JZYC/temp";

    public static final String EVENT_MSG_CLOSE_APP = "CLOSE_APP";
    public static final String EVENT_MSG_LOGOUT = "BACK_LOGOUT";
    /**
     * Loading.closeStyle1 broadcasts this exact string as its action, so a receiver must filter on
     * the same text to hear it.
     */
    public static final String EVENT_MSG_CLOSE_LOADING = "CLOSE_LOADING";
}
