/*
 * Stand-in for the Meldelix basic SDK's location listener.
 */
package com.meldelix.basic.interfaces;

import org.json.JSONObject;

public interface BasicSDKLocationListener {
    void locationFinish(JSONObject result);
}
