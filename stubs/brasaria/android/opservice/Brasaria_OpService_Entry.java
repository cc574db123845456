/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the customer service screen, which is not shown here.
 */
package brasaria.android.opservice;

import brasaria.tools.android.logs.Logs;

public class Brasaria_OpService_Entry {
    private static final Brasaria_OpService_Entry instance = new Brasaria_OpService_Entry();

    public static Brasaria_OpService_Entry getInstance() {
        return instance;
    }

    public void EnterServiceQuestion() {
        Logs.i("opservice", "EnterServiceQuestion");
    }
}
