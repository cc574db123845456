/*
 * Result codes sent to Lua, grouped by feature. Each group starts at a fixed value, and the codes
 * after it add 1 to the one before. For example, the charge codes run 8, 9, 10 and 11, so
 * MST_CHARGE_FORBIDDEN is 11. No code between 22 and 30 is defined.
 */
package com.utils.core;

public interface SDKCallbacker {
    int MST_INIT_SUCCESS = 0;
    int MST_INIT_FAIL = MST_INIT_SUCCESS + 1;

    /* 登陆相关 */
    int MST_LOGIN_SUCCESS = 2;
    int MST_LOGIN_FAIL = MST_LOGIN_SUCCESS + 1;
    int MST_LOGIN_CANCEL = MST_LOGIN_FAIL + 1;

    /* 注销相关 */
    int MST_LOGOUT_SUCCESS = 5;
    int MST_LOGOUT_FAIL = MST_LOGOUT_SUCCESS + 1;
    int MST_LOGOUT_CANCEL = MST_LOGOUT_FAIL + 1;

    /* 充值相关 */
    int MST_CHARGE_SUCCESS = 8;
    int MST_CHARGE_FAIL = MST_CHARGE_SUCCESS + 1;
    int MST_CHARGE_CANCEL = MST_CHARGE_FAIL + 1;
    int MST_CHARGE_FORBIDDEN = MST_CHARGE_CANCEL + 1;

    /* 切换相关 */
    int MST_SWITCH_USER_SUCCESS = 12;
    int MST_SWITCH_USER_FAIL = MST_SWITCH_USER_SUCCESS + 1;

    /**分享相关 */
    int MST_SHARE_SUCCESS=14;
    int MST_SHARE_FAIL=MST_SHARE_SUCCESS+1;
    int MST_SHARE_CANCEL=MST_SHARE_FAIL+1;

    /*保存图片相关*/
    int MST_SAVE_PICTURES_SUCCESS=17;
    int MST_SAVE_PICTURES_FAIL=MST_SAVE_PICTURES_SUCCESS+1;

    /* 阿里云上传/下载相关 */
    int MST_ALI_UPLOAD_SUCCESS =19;
    int MST_ALI_UPLOAD_FAIL =MST_ALI_UPLOAD_SUCCESS+1;
    int MST_ALI_DOWNLOAD_SUCCESS =21;
    int MST_ALI_DOWNLOAD_FAIL =MST_ALI_DOWNLOAD_SUCCESS+1;

    /* 网络变化 */
    int MST_NETWORK_CHANGE = 30;
    /*横屏、竖屏*/
    int MST_ORIENTATION_CHANGE=31;
    /* 推送状态 */
    int MST_PUSH_STATUS=32;
    /* 定位结果 */
    int MST_LOCATION_RESULT=33;
    void finish(int status, String msg);
}
