/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the statistics service; events are logged, as there is no server to send them to.
 */
package brasaria.android.statistics;

import java.util.HashMap;

import brasaria.tools.android.logs.Logs;

public class Brasaria_Statistics_Entry {
    private static final Brasaria_Statistics_Entry instance = new Brasaria_Statistics_Entry();

    public static Brasaria_Statistics_Entry getInstance() {
        return instance;
    }

    public void sendGameInfoLog(String logId, String logKey, HashMap<String, Object> values) {
        Logs.i("statistics", logId + " " + logKey + " " + values);
    }
}
