/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the voice service, which only keeps the role data given to it.
 */
package brasaria.android.voice;

public class Brasaria_Voice {
    private static final Brasaria_Voice instance = new Brasaria_Voice();
    private Brasaria_GameInfoCallBack gameInfo;

    public static Brasaria_Voice getInstance() {
        return instance;
    }

    public void setGameInfo(Brasaria_GameInfoCallBack gameInfo) {
        this.gameInfo = gameInfo;
    }
}
