/*
 * Exercises the picture-pick and cloud file jobs. corpImage is driven through a faked picker
 * result. aliUpload and aliDownload talk to a local OSS-like server, which each test starts on the
 * oss.endpoint port and stops afterwards. Results are read from the Lua log, with awaitLua used
 * for downloads that report later.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.LuaHost.awaitLua;
import static org.cocos2dx.lua.LuaHost.luaCalls;
import static org.cocos2dx.lua.LuaHost.params;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.utils.core.SDKUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    private AppActivity activity;
    private OssLikeServer server;
    /**
     * Read from a system property when the test object is built; the server port and every object
     * URL's prefix come from it.
     */
    private String endpoint = System.getProperty("oss.endpoint");

    @Before
    public void start() throws Exception {
        activity = LuaHost.start();
        server = new OssLikeServer(URI.create(endpoint).getPort());
    }

    @After
    public void stop() {
        // Stopping after each test frees the port for the next test's server.
        server.stop();
    }

    /** Lua reaches the bridge's private corpImage through JNI, which ignores access. */
    private static void corpImage(HashMap<String, String> params) throws Exception {
        Method method = SDKUtils.class.getDeclaredMethod("corpImage", HashMap.class);
        method.setAccessible(true);
        method.invoke(null, params);
    }

    @Test
    public void corpImageSavesTheScaledPickOrReportsCancel() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        corpImage(params("filepath", "me/head.png"));
        // The looper is idled so the picker intent has been started before it is read and answered
        // with the file's URI.
        shadowOf(activity.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        JSONObject result = luaCalls().get(0);
        assertEquals(17, result.getInt("code"));
        assertEquals("me/head.png", result.getString("filepath"));
        File saved = new File(activity.getFilesDir(), "UserIcon/me/head.png");
        // The saved file lands under UserIcon in the app's files directory, at the given relative
        // path. The 400x200 pick comes back 100 wide, a quarter of its width.
        assertEquals(100, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        corpImage(params("filepath", "me/other.png"));
        shadowOf(activity.getMainLooper()).idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // A cancelled pick answers code 18 with nothing else in the JSON.
        assertEquals("{\"code\":18}", luaCalls().get(0).toString());

        // A path containing .. answers 18 at once, with no picker result needed.
        corpImage(params("filepath", "../escape.png"));
        assertEquals("{\"code\":18}", luaCalls().get(0).toString());
    }

    @Test
    public void aliUploadPutsTheFileOrReportsWhatIsMissing() throws Exception {
        File file = new File(activity.getCacheDir(), "up.bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        String url = endpoint + "/" + OssLikeServer.BUCKET + "/up/a.bin";
        SDKUtils.aliUpload(params("url", url, "fileFullPath", file.getPath()));
        JSONObject result = luaCalls().get(0);
        assertEquals(19, result.getInt("code"));
        assertEquals(url, result.getString("url"));
        // The server must hold exactly these four bytes under the key that follows the bucket in
        // the URL.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, server.get(OssLikeServer.BUCKET, "up/a.bin"));

        SDKUtils.aliUpload(params("url", url));
        // Without fileFullPath the job answers 20 with the URL; JSONObject writes each slash as
        // \/, hence the replace.
        assertEquals("{\"code\":20,\"url\":\"" + url.replace("/", "\\/") + "\"}", luaCalls().get(0).toString());
    }

    @Test
    public void aliDownloadNeedsAliInitAndAStoredObject() throws Exception {
        SDKUtils.aliDownload(params("filepath", "dl.bin"));
        // Before aliInit and any upload, the download answers 22, awaited because it comes from a
        // background job.
        assertEquals(22, awaitLua().getInt("code"));

        Files.write(new File(activity.getCacheDir(), "dl.bin").toPath(), "stored".getBytes());
        SDKUtils.aliUpload(params("url", endpoint + "/" + OssLikeServer.BUCKET + "/dl.bin",
                "fileFullPath", new File(activity.getCacheDir(), "dl.bin").getPath()));
        // Drops the upload's callback so that awaitLua below sees only the download's.
        luaCalls();
        SDKUtils.aliInit(params("AccessKeyId", "id", "AccessKeySecret", "secret", "SecurityToken", "token"));
        SDKUtils.aliDownload(params("filepath", "dl.bin", "tempPath", "1"));
        JSONObject result = awaitLua();
        assertEquals(21, result.getInt("code"));
        // A tempPath of 1 places the download under temp in the app's files directory.
        assertEquals("stored", new String(Files.readAllBytes(new File(activity.getFilesDir(), "temp/dl.bin").toPath())));

        SDKUtils.aliDownload(params("filepath", "missing.bin"));
        // Even after aliInit, an object the server does not hold answers 22.
        assertEquals(22, awaitLua().getInt("code"));
    }
}
