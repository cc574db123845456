/*
 * Stand-in for the XG push SDK (registration result). A push server is not rebuilt here; see XGPushManager.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
