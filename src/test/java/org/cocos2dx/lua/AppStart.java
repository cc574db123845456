/*
 * Runs the whole bridge once, in the order a game session would. It covers account and device
 * queries, charge and share, and a picture pick. It then runs cloud upload and download against a
 * local OSS-like server, push and local notifications, and a simulated location fix. Device, file
 * and exit jobs come last. The server is stopped whatever happens.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.LuaHost.params;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;

import com.utils.core.SDKUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;

import oss.server.OssLikeServer;

/**
 * The start: plays the engine's part. It starts AppActivity, tells the bridge that Lua is ready,
 * then calls the SDKUtils jobs as the Lua game does and prints what each returns and every
 * G_SDKCallBackFromNative call. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Reading luaCalls also empties the log, so each job prints only the callbacks that arrived by
     * then. A job whose result comes later has it printed under a later job.
     */
    private static void show(String job, String returned) throws Exception {
        System.out.println(job + " -> " + returned);
        for (JSONObject call : LuaHost.luaCalls()) {
            System.out.println("    G_SDKCallBackFromNative code " + call.getInt("code") + " " + call);
        }
    }

    @Test
    public void run() throws Exception {
        // The oss.endpoint property must be set; without it URI.create gets null and the run fails
        // before anything starts. Its port is where the local server listens.
        String endpoint = System.getProperty("oss.endpoint");
        OssLikeServer server = new OssLikeServer(URI.create(endpoint).getPort());
        AppActivity activity = LuaHost.start();
        try {
            show("initMostSdk", SDKUtils.initMostSdk(params()));
            show("login", SDKUtils.login(params()));
            show("getDeviceInfo", SDKUtils.getDeviceInfo(params()));
            show("getOSInfo", SDKUtils.getOSInfo(params()));
            show("getVersionText", SDKUtils.getVersionText(params()));
            show("getChannelInfo", SDKUtils.getChannelInfo(params()));
            show("charge", SDKUtils.charge(params("propId", "p1", "chargeCash", "6", "propName", "60 gems")));
            show("share", SDKUtils.share(params("shareType", "1", "type", "3", "url", "http://example.org", "title", "Join")));

            // A blank 300x300 PNG in the cache is what the pick below returns.
            File picked = new File(activity.getCacheDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // corpImage is private, so it is reached by reflection with access checks turned off.
            Method corpImage = SDKUtils.class.getDeclaredMethod("corpImage", HashMap.class);
            corpImage.setAccessible(true);
            corpImage.invoke(null, params("filepath", "head.png"));
            // Idling the main looper runs whatever the bridge queued there, so the picker has been
            // started before its intent is read and answered with the file.
            shadowOf(activity.getMainLooper()).idle();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
            // corpImage returns nothing, so VOID is printed in its place, followed by the callback
            // the answered pick produced.
            show("corpImage (picture picked)", "VOID");

            show("aliInit", SDKUtils.aliInit(params("AccessKeyId", "id", "AccessKeySecret", "secret", "SecurityToken", "token")));
            File upload = new File(activity.getCacheDir(), "save.dat");
            Files.write(upload.toPath(), "saved game".getBytes("UTF-8"));
            // The upload URL names the server's bucket and the object save.dat under the same
            // endpoint.
            show("aliUpload", SDKUtils.aliUpload(params("url", endpoint + "/" + OssLikeServer.BUCKET + "/save.dat",
                    "fileFullPath", upload.getPath())));
            // The download reports from another thread, so its callback is awaited rather than
            // read at once.
            System.out.println("aliDownload -> " + SDKUtils.aliDownload(params("filepath", "save.dat", "tempPath", "1")));
            System.out.println("    G_SDKCallBackFromNative " + LuaHost.awaitLua());

            show("setPushAccount", SDKUtils.setPushAccount(params("account", "u42")));
            show("setPushTag", SDKUtils.setPushTag(params("action", "1", "tag", "vip")));
            show("deletePushAccount", SDKUtils.deletePushAccount(params("account", "u42")));
            show("registerLocalNotification", SDKUtils.registerLocalNotification(params("type", "1", "title", "Boss",
                    "content", "Boss is up", "date", "20301231", "hour", "9", "min", "5", "actType", "1")));
            show("clearLocalNotifications", SDKUtils.clearLocalNotifications(params()));

            // The location job needs both permissions granted on the shadow application before it
            // starts.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            String located = SDKUtils.startLocationServiceWithTime(params("time", "5"));
            shadowOf(activity.getMainLooper()).idle();
            LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // The provider is chosen the same way as in DeviceJobsTest: network when enabled, GPS
            // otherwise.
            Location fix = new Location(locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            shadowOf(locations).simulateLocation(fix);
            // The job's return value was taken before the fix; the fix's callback is what show
            // reads from the log here.
            show("startLocationServiceWithTime (fix 39.9,116.4)", located);
            show("stopLocationService", SDKUtils.stopLocationService(params()));

            show("loadUrl", SDKUtils.loadUrl(params("url", "http://example.org/news", "type", "0")));
            show("copyWithString", SDKUtils.copyWithString(params("content", "invite-77")));
            show("vibrate", SDKUtils.vibrate(params()));
            show("isNotchInScreen", SDKUtils.isNotchInScreen(params()));
            show("getStorageInfo", SDKUtils.getStorageInfo(params()));
            String dir = new File(activity.getFilesDir(), "maps").getPath();
            show("isFileExist", SDKUtils.isFileExist(params("filePath", dir)));
            // isFileExist runs before and after createFolderDir, so the output shows the folder
            // appearing.
            show("createFolderDir", SDKUtils.createFolderDir(params("dirPath", dir)));
            show("isFileExist", SDKUtils.isFileExist(params("filePath", dir)));
            show("getGameDisplayName", SDKUtils.getGameDisplayName(params()));

            // Back is pressed last because it can finish the activity, and whether it did is
            // printed in place of a return value.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            show("exit (back key)", "activity finishing: " + activity.isFinishing());
        } finally {
            // The server stops even when a step throws, so its port is not left held.
            server.stop();
        }
    }
}
