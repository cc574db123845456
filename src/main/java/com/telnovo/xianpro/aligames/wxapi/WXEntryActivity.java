package com.telnovo.xianpro.aligames.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import brasaria.android.channels.Share.WeChat.Brasaria_Share_WeChat;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.statistics.Brasaria_Statistics_Entry;
import brasaria.tools.android.logs.Logs;

/**
 * Activity that WeChat opens to return share results. onCreate registers the app ID and passes the
 * launching intent to the API, which calls back onReq or onResp. A successful response sends
 * statistics event 117 and then calls the share callback's success method; any other response
 * calls its fail method.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logs.i("share", " tom onCreate = ");
		regToWx();
		try {

			// handleIntent sends the intent's request or response to this handler. An exception is
			// only printed, so the activity is not closed by that path.
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void regToWx() {
		api = WXAPIFactory.createWXAPI(this, Brasaria_Share_WeChat.App_ID, true);
		api.registerApp(Brasaria_Share_WeChat.App_ID);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Logs.i("share", " tom onReq BaseReq.getType = " + baseReq.getType());
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Logs.i("share", " tom onResp baseResp.getType = " + baseResp.getType()+ " code = " + baseResp.errCode + " str = "+ baseResp.errStr);
		// finish only schedules the close, so the result handling below still runs, and the
		// activity ends whether the share worked or not.
		finish();
		if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			HashMap<String, Object> OurlogValue = new HashMap<String,Object>();
			// Role level and VIP level are added to the log only when game info has been set.
			if( Brasaria_Entry_Model.getInstance().mGameInfo!=null){
				OurlogValue.put("roleLevel", Brasaria_Entry_Model.getInstance().mGameInfo.getRoleLv());
				OurlogValue.put("roleVipLevel", Brasaria_Entry_Model.getInstance().mGameInfo.getRoleVipLv());
			}
			// WeChatType 2 is logged as "WeChat"; any other value is logged as "WeChatLine".
			OurlogValue.put("shareChannel", (Brasaria_Share_WeChat.WeChatType == 2)?"WeChat":"WeChatLine");
			OurlogValue.put("shareEvent", "Success");
			Brasaria_Statistics_Entry.getInstance().sendGameInfoLog("117", "sdk-share", OurlogValue);
			Brasaria_Share_WeChat.mBrasaria_Share_Callback
					.Brasaria_Success();
		} else {
			// The fail callback gets the response type, not errCode.
			Brasaria_Share_WeChat.mBrasaria_Share_Callback
					.Brasaria_Fail(baseResp.getType());
		}
	}
}
