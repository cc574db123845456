/*
 * Stand-in for the XG push SDK (pass-through text message). A push server is not rebuilt here; see XGPushManager.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
