package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.utils.core.SDKUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Starts AppActivity as the engine would and reads what reaches G_SDKCallBackFromNative. */
public class LuaHost {
    /** The device's id, as a phone has one; Robolectric's device has none. */
    public static final String DEVICE_ID = "5f3a9c1e7b2d4a60";

    public static AppActivity start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SDKUtils.onLuaInitFinish(null);
        ShadowLog.clear();
        return activity;
    }

    public static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Every JSON that reached G_SDKCallBackFromNative since the last call, oldest first. */
    public static List<JSONObject> luaCalls() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<JSONObject> calls = new ArrayList<JSONObject>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
            calls.add(new JSONObject(item.msg.substring("G_SDKCallBackFromNative ".length())));
        }
        ShadowLog.clear();
        return calls;
    }

    /** Waits for the one call that a background job sends to Lua. */
    public static JSONObject awaitLua() throws Exception {
        for (int i = 0; i < 200; i++) {
            List<JSONObject> calls = luaCalls();
            if (!calls.isEmpty()) {
                return calls.get(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing reached Lua");
    }
}
