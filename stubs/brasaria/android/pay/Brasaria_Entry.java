/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here). Init succeeds; a login is made for this device, with a new token each time; logout and
 * account switch answer from that login; billing answers unpaid, so every payment fails; a share
 * succeeds when it has a known kind. The channel's names come from Brasaria_Channels_Info.
 */
package brasaria.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

import brasaria.android.callback.Brasaria_CallBackListener;
import brasaria.android.callback.Brasaria_PaymentCallBack;
import brasaria.android.channels.Info.Brasaria_Channels_Info;
import brasaria.android.channels.Share.WeChat.Brasaria_Share_WeChat;
import brasaria.android.share.Brasaria_Share_Callback;
import brasaria.android.statistics.Brasaria_Statistics_Entry;
import brasaria.tools.android.logs.Logs;

public class Brasaria_Entry {
    private static Brasaria_Entry instance;
    private final Activity activity;
    private final Brasaria_Channels_Info info = new Brasaria_Channels_Info();
    private Brasaria_CallBackListener listener;
    private String tokenId;
    private boolean logs = true;

    private Brasaria_Entry(Activity activity) {
        this.activity = activity;
    }

    public static Brasaria_Entry getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new Brasaria_Entry(activity);
        }
        return instance;
    }

    public void Brasaria_Init(String orientation, String appId, String appKey, Brasaria_CallBackListener listener) {
        this.listener = listener;
        listener.Brasaria_InitSuccess();
    }

    public void SetLogs(boolean on) {
        logs = on;
    }

    public void Brasaria_Login() {
        tokenId = UUID.randomUUID().toString();
        listener.Brasaria_LoginSuccess(tokenId, userData());
    }

    public void Brasaria_Logout() {
        if (tokenId == null) {
            listener.Brasaria_LogoutFail(-1);
        } else {
            tokenId = null;
            listener.Brasaria_LogoutSuccess();
        }
    }

    public void Brasaria_SwitchAccount() {
        if (tokenId == null) {
            listener.Brasaria_SwitchingAccount(false, null, null);
        } else {
            tokenId = UUID.randomUUID().toString();
            listener.Brasaria_SwitchingAccount(true, tokenId, userData());
        }
    }

    private String userData() {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", device);
            json.put("userName", Build.MODEL + "_" + device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void Brasaria_Pay(String propId, String chargeCash, String currencyType, String propName, String propCount,
            String propDes, String gameUrl, String extendParams, Brasaria_PaymentCallBack callBack, String roleLv,
            String roleVipLv) {
        callBack.Brasaria_PaymentFail(-1, null, null);
    }

    public void Brasaria_SendShare(int shareType, Bundle shareData, Brasaria_Share_Callback callback) {
        Brasaria_Share_WeChat.WeChatType = shareType;
        Brasaria_Share_WeChat.mBrasaria_Share_Callback = callback;
        if ("".equals(shareData.getString("our_share_flag", ""))) {
            callback.Brasaria_Fail(shareType);
        } else {
            callback.Brasaria_Success();
        }
    }

    public void Brasaria_SetGameInfo(int type, String serverName, String serverId, String roleName, String roleId,
            String roleLv, String roleVipLv) {
        Brasaria_Entry_Model.getInstance().mGameInfo = new Brasaria_Entry_Model.GameInfo(roleLv, roleVipLv);
    }

    public void Brasaria_SendGameInfoLog(String logId, String logKey, HashMap<String, Object> values) {
        Brasaria_Statistics_Entry.getInstance().sendGameInfoLog(logId, logKey, values);
    }

    public String Brasaria_GetEnableInterface() {
        return "{\"Logout\":\"Enabled\",\"SwitchAccount\":\"Enabled\",\"UserCenter\":\"Disabled\"}";
    }

    public void Brasaria_GoCenter() {
        log("GoCenter");
    }

    public void Brasaria_Channel_Spreads(String... args) {
        log("Channel_Spreads " + String.join(",", args));
    }

    public void Brasaria_ExitGame(boolean confirm) {
        listener.Brasaria_ExitGame();
    }

    public String getServiceId() {
        return info.getClassName();
    }

    public String getChannelId() {
        return info.getChannelsVer();
    }

    public String getChannelName() {
        return info.getPackageName().substring(info.getPackageName().lastIndexOf('.') + 1);
    }

    private void log(String msg) {
        if (logs) {
            Logs.i("Brasaria", msg);
        }
    }

    public void Brasaria_onStart() {
        log("onStart");
    }

    public void Brasaria_onRestart() {
        log("onRestart");
    }

    public void Brasaria_onResume() {
        log("onResume");
    }

    public void Brasaria_onPause() {
        log("onPause");
    }

    public void Brasaria_onStop() {
        log("onStop");
    }

    public void Brasaria_onDestroy() {
        log("onDestroy");
    }

    public void Brasaria_onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void Brasaria_onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public void Brasaria_onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode);
    }
}
