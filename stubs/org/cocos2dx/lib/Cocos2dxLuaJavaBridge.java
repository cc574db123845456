/*
 * Stand-in for the Cocos2d-x Lua bridge. There is no Lua state here: the call that would reach
 * the Lua global is logged with its name and value under the tag "Lua".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Lua", luaFunctionName + " " + value);
        return 0;
    }
}
