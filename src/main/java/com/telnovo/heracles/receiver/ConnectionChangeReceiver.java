/*
 * Each broadcast it receives is passed to Lua as code 30, the network-change code, with no
 * payload; nothing from the intent is read.
 */
package com.telnovo.heracles.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.utils.core.SDKCallbacker;
import com.utils.core.SDKUtils;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("ann ConnectionChangeReceiver onReceive");
        SDKUtils.sdkCallLua(SDKCallbacker.MST_NETWORK_CHANGE, null);
    }
}
