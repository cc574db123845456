/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): its log, on android.util.Log.
 */
package brasaria.tools.android.logs;

import android.util.Log;

public class Logs {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
