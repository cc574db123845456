/*
 * Bridges the Cocos2d-x Lua layer and Java, and routes messages both ways through one stored game
 * activity. init must run before sdkCallLua or onLuaInitFinish, because both use the activity it
 * saves. Going to Lua, sdkCallLua merges a result code into a JSON string and posts a call to the
 * Lua global G_SDKCallBackFromNative on the GL thread. Coming from Lua, callNative picks an action
 * by its code, and onLuaInitFinish starts the network-change receiver.
 */
package com.telnovo.heracles;

import java.util.HashMap;

import android.os.Process;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class PCCommHelper {
	private static AppActivity gameAct;
	private static String sdkCallLuaFuncName = "G_SDKCallBackFromNative";
	public static void init(AppActivity act) {
		PCCommHelper.gameAct = act;
	}

	/**
	 * 封装成json字符串方便lua那边解析 json格式-{“code”:0} 例如下面形式{"code":0}
	 * 
	 * @param code
	 *            消息code
	 * @param jsonData
	 */
	public static void sdkCallLua(int code, String jsonData) {
		final String jsonParams = buildLuaJsonParams(code, jsonData);
		// The Lua call is posted to the GL thread, where the Lua state runs, rather than made from
		// whatever thread called this.
		gameAct.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(sdkCallLuaFuncName, jsonParams);
			}
		});
	}

	/**
	 * 组装json字符串
	 * 
	 * @param code
	 * @param jsonData
	 *            由外部拼装成json格式 例如-{“purchaseCode”:0}
	 * @return
	 */
	public static String buildLuaJsonParams(int code, String jsonData) {
		System.err.println("code=" + code + ",jsonData=" + jsonData);
		StringBuilder jsonParams = new StringBuilder();
		jsonParams.append("{\"code\":");
		jsonParams.append(code);
		// The leading brace of jsonData is dropped so its fields join the code field: code 8 with
		// {"purchaseCode":0} gives {"code":8,"purchaseCode":0}. When jsonData is null or only one
		// character long, the result is just {"code":8}.
		if (jsonData != null && jsonData.length() > 1) {
			jsonParams.append(",");
			jsonParams.append(jsonData.substring(1));
		} else
			jsonParams.append("}");

		return jsonParams.toString();
	}

	/*
	 * lua调用java的消息码
	 */
	private static final int ACTION_CALL_JAVA_EXIT_GAME = 1;

	/***
	 * lua调用java
	 * 
	 * @param callParams
	 */
	public static void callNative(HashMap callParams) {
		PCLog.info("Lua调用java");
		System.out.println(callParams);
		if (callParams != null) {
			// action_code must be a decimal string, because a missing or non-numeric value makes
			// Integer.valueOf throw. A code that matches no case does nothing.
			switch (Integer.valueOf((String) callParams.get("action_code"))) {

			case ACTION_CALL_JAVA_EXIT_GAME:
				quitGame();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * lua通知初始化,java要做的事情
	 */
	public static void onLuaInitFinish() {
		System.out.println("mostsdk onLuaInitFinish");
		gameAct.registerConnectionReceiver();
	}

	/***
	 * lua调用退出游戏
	 */
	public static void quitGame() {
		// Kills the current process at once, so nothing else runs after this call.
		Process.killProcess(Process.myPid());
	}
}
