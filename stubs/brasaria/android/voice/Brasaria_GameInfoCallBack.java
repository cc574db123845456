/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the role data that the voice service asks for.
 */
package brasaria.android.voice;

public interface Brasaria_GameInfoCallBack {
    String getGameServerId();

    String getGameRoleVipLevel();

    String getGameRoleName();

    String getGameRoleLevel();

    String getGameRoleId();
}
