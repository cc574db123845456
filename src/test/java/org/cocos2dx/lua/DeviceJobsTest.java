/*
 * Checks the device-facing jobs of SDKUtils on a Robolectric device. It looks at what they return
 * directly, what they send to Lua, and what they leave behind in shadowed system services such as
 * alarms, notifications, the clipboard, the vibrator and location. Each test starts a fresh
 * AppActivity through LuaHost.start, which also fixes the device id and marks Lua as initialised.
 * Effects queued on the main thread are made to happen by idling its looper before checking.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.LuaHost.luaCalls;
import static org.cocos2dx.lua.LuaHost.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Vibrator;

import com.utils.core.SDKUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = LuaHost.start();
    }

    @Test
    public void deviceOsVersionAndChannelInfoComeFromTheDevice() throws Exception {
        // The device id is the ANDROID_ID that LuaHost.start wrote, returned both on its own and
        // inside getDeviceInfo's JSON.
        assertEquals(LuaHost.DEVICE_ID, SDKUtils.getDeviceID(params()));
        assertEquals(LuaHost.DEVICE_ID, new JSONObject(SDKUtils.getDeviceInfo(params())).getString("deviceId"));
        JSONObject os = new JSONObject(SDKUtils.getOSInfo(params()));
        assertEquals(Build.MODEL, os.getString("model"));
        assertEquals(Build.VERSION.SDK_INT, os.getInt("sdk"));
        assertEquals("1.0", SDKUtils.getVersionText(params()));
        // The channel job answers the literal VOID.
        assertEquals("VOID", SDKUtils.getChannelInfo(params()));
        assertEquals(activity.getPackageName(), SDKUtils.getPackageName(params()));
        assertEquals("26", SDKUtils.getTargetSdkVersion(params()));
        // Whitespace is stripped before comparing, so layout is ignored but the keys, values and
        // their order must match exactly.
        assertEquals("{\"logout\":1,\"switchUser\":1,\"openUserCenter\":0,\"share\":1,\"openForum\":0}",
                SDKUtils.getSupportedMethods(params()).replaceAll("\\s", ""));
    }

    @Test
    public void gameDisplayNameIsTheLabelFromStrings() {
        assertEquals("Game", SDKUtils.getGameDisplayName(params()));
    }

    @Test
    public void pushAccountAndTagReachThePushService() throws Exception {
        SDKUtils.setPushAccount(params("account", "u42"));
        shadowOf(activity.getMainLooper()).idle();
        // TPush log entries are checked by index. The first, after a valid account, starts with
        // the success text; the second, after a map with no account, starts with the failure text.
        assertTrue(ShadowLog.getLogsForTag("TPush").get(0).msg.startsWith("注册account成功"));
        SDKUtils.setPushAccount(params());
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TPush").get(1).msg.startsWith("注册account失败"));
        SDKUtils.setPushTag(params("action", "1", "tag", "vip"));
        shadowOf(activity.getMainLooper()).idle();
        // Tags are kept as a string set in the tpush shared preferences; action 1 adds vip and
        // action 0 removes it.
        assertTrue(activity.getSharedPreferences("tpush", 0).getStringSet("tags", null).contains("vip"));
        SDKUtils.setPushTag(params("action", "0", "tag", "vip"));
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("tpush", 0).getStringSet("tags", null).contains("vip"));
    }

    @Test
    public void localNotificationIsScheduledShownReportedAndCleared() throws Exception {
        // The date, hour and min values set when the alarm fires, checked below as hour 9 and
        // minute 5 of local time.
        SDKUtils.registerLocalNotification(params("type", "1", "title", "Boss", "content", "Boss is up",
                "date", "20301231", "hour", "9", "min", "5", "actType", "1"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(Calendar.MINUTE));
        // Firing the alarm's intent sends status 1 to Lua, and sending the shown notification's
        // content intent sends status 2, both under code 32.
        alarm.operation.send();
        List<JSONObject> calls = luaCalls();
        assertEquals("{\"code\":32,\"status\":1}", calls.get(0).toString());
        android.app.NotificationManager manager = (android.app.NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        assertEquals("{\"code\":32,\"status\":2}", luaCalls().get(0).toString());
        assertEquals("1", SDKUtils.isNotificationEnabled(params()));
        SDKUtils.clearLocalNotifications(params());
        // Clearing must leave no scheduled alarm behind.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void networkChangeReachesLuaOnlyAfterLuaInit() throws Exception {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast reaches Lua as code 30 because LuaHost.start already marked Lua ready;
        // after resetLuaInitedStatus the same broadcast sends nothing.
        assertEquals("{\"code\":30}", luaCalls().get(0).toString());
        SDKUtils.resetLuaInitedStatus(params());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(luaCalls().isEmpty());
    }

    @Test
    public void locationFixReachesLua() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both location permissions granted, checkNetWorkPermission answers 0.
        assertEquals("0", SDKUtils.checkNetWorkPermission(params()));
        SDKUtils.startLocationServiceWithTime(params("time", "5"));
        // Idling runs whatever the job queued on the main thread before a fix is simulated.
        shadowOf(activity.getMainLooper()).idle();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String provider = locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Location fix = new Location(provider);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(locations).simulateLocation(fix);
        JSONObject result = luaCalls().get(0);
        assertEquals(33, result.getInt("code"));
        assertEquals(39.9, result.getDouble("latitude"), 1e-6);
        SDKUtils.stopLocationService(params());
    }

    @Test
    public void clipboardVibrateAndLinkReachTheDevice() {
        SDKUtils.copyWithString(params("content", "invite-77"));
        // The copy reaches the clipboard only once the main looper is idled, while vibrate and
        // loadUrl are checked straight after their calls.
        shadowOf(activity.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        SDKUtils.vibrate(params());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        SDKUtils.loadUrl(params("url", "http://example.org/news", "type", "0"));
        // Type 0 opens the link through an ACTION_VIEW intent on the given URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org/news", opened.getDataString());
    }

    @Test
    public void screenAndStorageAreReported() throws Exception {
        // The shadowed device has no notch, so the check answers 0.
        assertEquals("0", SDKUtils.isNotchInScreen(params()));
        JSONObject storage = new JSONObject(SDKUtils.getStorageInfo(params()));
        // Only that internalTotal parses as a non-negative number is checked, not its actual
        // value.
        assertTrue(Long.parseLong(storage.getString("internalTotal")) >= 0);
        assertNotNull(SDKUtils.getSdcardRootPath(params()));
    }

    @Test
    public void fileHelpersCreateAndFindFolders() {
        String dir = new File(activity.getFilesDir(), "a/b").getPath();
        // A folder that does not exist and a map with no filePath at all both answer 0 rather than
        // throwing.
        assertEquals("0", SDKUtils.isFileExist(params("filePath", dir)));
        assertEquals("0", SDKUtils.isFileExist(params()));
        assertEquals("1", SDKUtils.createFolderDir(params("dirPath", dir)));
        assertEquals("1", SDKUtils.isFileExist(params("filePath", dir)));
        // Creating a folder that already exists still answers 1.
        assertEquals("1", SDKUtils.createFolderDir(params("dirPath", dir)));
    }
}
