/*
 * Stand-in for the XG push SDK (result of a click on, or a clearing of, a notification). A push server is not rebuilt here; see XGPushManager.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long actionType;

    XGPushClickedResult(long actionType) {
        this.actionType = actionType;
    }

    /** 0 when the notification was opened, 2 when it was cleared. */
    public long getActionType() {
        return actionType;
    }
}
