/*
 * Stand-in for the XG push SDK (operation callback). A push server is not rebuilt here; see XGPushManager.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
