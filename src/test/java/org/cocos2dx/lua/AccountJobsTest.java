/*
 * Drives the account, charge, share and exit jobs of SDKUtils against a started AppActivity and
 * checks the JSON each one sends to Lua. Every test starts from LuaHost.start. Because luaCalls
 * drains what has arrived, a bare luaCalls() call throws away callbacks that the next assertion
 * must not see.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.LuaHost.luaCalls;
import static org.cocos2dx.lua.LuaHost.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.util.Base64;
import android.view.KeyEvent;

import com.telnovo.xianpro.aligames.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.utils.core.SDKUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = LuaHost.start();
    }

    /**
     * Fails unless exactly one callback reached Lua since the last read, and returns that
     * callback's code.
     */
    private static int onlyCode() throws Exception {
        List<JSONObject> calls = luaCalls();
        assertEquals(1, calls.size());
        return calls.get(0).getInt("code");
    }

    @Test
    public void initAgainReportsNoFailureAndKeepsLoginWorking() throws Exception {
        // A repeated init with a null map must send nothing to Lua and leave login still answering
        // code 2.
        SDKUtils.initMostSdk(null);
        assertTrue(luaCalls().isEmpty());
        SDKUtils.login(params());
        assertEquals(2, onlyCode());
    }

    @Test
    public void loginSendsTheDeviceAccountToLua() throws Exception {
        SDKUtils.login(params());
        List<JSONObject> calls = luaCalls();
        assertEquals(1, calls.size());
        JSONObject login = calls.get(0);
        assertEquals(2, login.getInt("code"));
        assertEquals(LuaHost.DEVICE_ID, login.getString("account_id"));
        assertEquals("Brasaria", login.getString("sdk_type"));
        assertEquals("Uc", login.getString("channel_alias"));
        // origin_data is Base64-encoded JSON whose sessionId must equal the account_token sent
        // beside it.
        JSONObject origin = new JSONObject(new String(Base64.decode(login.getString("origin_data"), Base64.DEFAULT)));
        assertEquals(login.getString("account_token"), origin.getString("sessionId"));
    }

    @Test
    public void logoutSucceedsOnlyWhenLoggedIn() throws Exception {
        SDKUtils.login(params());
        // Drops the login callback so that onlyCode sees only the logout's.
        luaCalls();
        SDKUtils.logout(params());
        assertEquals(5, onlyCode());
        SDKUtils.logout(params());
        // A second logout, with nobody logged in, answers 6 instead of 5.
        assertEquals(6, onlyCode());
    }

    @Test
    public void switchUserGivesANewAccountOnlyWhenLoggedIn() throws Exception {
        SDKUtils.switchUser(params());
        // Before any login, switching user answers 13.
        assertEquals(13, onlyCode());
        SDKUtils.login(params());
        String first = luaCalls().get(0).getString("account_token");
        SDKUtils.switchUser(params());
        JSONObject switched = luaCalls().get(0);
        assertEquals(12, switched.getInt("code"));
        // A switch after login answers 12 with a token different from the one login gave.
        assertFalse(first.equals(switched.getString("account_token")));
    }

    @Test
    public void chargeAnswersUnpaid() throws Exception {
        SDKUtils.charge(params("propId", "p1", "chargeCash", "6", "propName", "gems"));
        List<JSONObject> calls = luaCalls();
        // The whole callback is compared, so it must carry code 9 and nothing else.
        assertEquals("{\"code\":9}", calls.get(0).toString());
    }

    @Test
    public void shareSucceedsForAKnownKindAndFailsOtherwise() throws Exception {
        SDKUtils.share(params("shareType", "1", "type", "3", "url", "http://example.org", "title", "t"));
        assertEquals(14, onlyCode());
        SDKUtils.share(params("shareType", "1", "type", "7"));
        // A type of 7 is not a share kind the job accepts, so it answers 15.
        assertEquals(15, onlyCode());
    }

    @Test
    public void weChatResponseReachesTheShareCallback() throws Exception {
        SDKUtils.share(params("shareType", "3", "type", "1", "text", "hi"));
        luaCalls();
        // The WeChat response activity is built directly and handed responses, with no WeChat app
        // involved.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        // errCode 0 answers 14 and finishes the entry activity; errCode -2 then answers 15.
        assertEquals(14, onlyCode());
        assertTrue(entry.isFinishing());
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals(15, onlyCode());
    }

    @Test
    public void backKeyExitsThroughTheSdkUnlessExitIsTurnedOff() throws Exception {
        SDKUtils.setSdkExitGameType(params("exitType", "0"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With exitType 0 the back key must not kill the process; with exitType 1 it finishes the
        // activity and kills it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        SDKUtils.setSdkExitGameType(params("exitType", "1"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Clears the killed-process record so it cannot leak into later assertions.
        ShadowProcess.clearKilledProcesses();
    }
}
