package com.telnovo.heracles.receiver;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.utils.core.SDKCallbacker;
import com.utils.core.SDKUtils;

/**
 * Handles push-service callbacks. When a notification is shown, clicked or cleared, it builds a
 * {"status":n} JSON string and sends it to Lua with code 32, which is MST_PUSH_STATUS in
 * SDKCallbacker. Tag set and delete results are only logged. The register, unregister and
 * text-message callbacks do nothing.
 */
public class MessageReceiver extends XGPushBaseReceiver {

	public static final int PUSH_RECEIVE = 1;// 通知到来后出现在区域栏上的状态（不代表用户已经打开）

	public static final int PUSH_CLICKED = 2;// 用户点击打开了通知

	public static final int PUSH_DELETED = 3;// 用户手动滑动删除

	public static final String LogTag = "TPushReceiver";

	private Intent intent = new Intent(
			"com.qq.xgdemo.activity.UPDATE_LISTVIEW");

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {

		if (context == null) {
			return;
		}
		String text = "";
		// An errorCode of 0 means the tag was deleted; any other value is logged along with the
		// message.
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		System.out.println("TPush "+"onDeleteTagResult " + text);
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		StringBuffer jsonData=new StringBuffer("{");
		jsonData.append("\"status\":");
		// 0: 通知被打开, 2: 通知被清除
		if (message.getActionType() == 0L) {
			jsonData.append(Integer.toString(PUSH_CLICKED));
		} else if (message.getActionType() == 2L) {
			jsonData.append(Integer.toString(PUSH_DELETED));
		}
		jsonData.append("}");
		SDKUtils.sdkCallLua(SDKCallbacker.MST_PUSH_STATUS, jsonData.toString());
		System.out.println("TPush "+"通知被点击了。。。");
	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
		if (context == null || notifiShowedRlt == null) {
			return;
		}
		StringBuffer jsonData=new StringBuffer("{");
		jsonData.append("\"status\":");
		// A shown notification always reports status 1 (PUSH_RECEIVE), whatever the result object
		// holds.
		jsonData.append(Integer.toString(PUSH_RECEIVE));
		jsonData.append("}");
		SDKUtils.sdkCallLua(SDKCallbacker.MST_PUSH_STATUS, jsonData.toString());
		System.out.println("TPush通知被展示="+notifiShowedRlt.toString());
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		// An errorCode of 0 means the tag was set; any other value is logged along with the
		// message.
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		System.out.println("TPush "+"onSetTagResult " + text);
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
	}

	private void show(Context context, String text) {
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {

	}
}
