/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the role data last given through Brasaria_SetGameInfo.
 */
package brasaria.android.pay;

public class Brasaria_Entry_Model {
    private static final Brasaria_Entry_Model instance = new Brasaria_Entry_Model();
    public GameInfo mGameInfo;

    public static Brasaria_Entry_Model getInstance() {
        return instance;
    }

    public static class GameInfo {
        private final String roleLv;
        private final String roleVipLv;

        GameInfo(String roleLv, String roleVipLv) {
            this.roleLv = roleLv;
            this.roleVipLv = roleVipLv;
        }

        public String getRoleLv() {
            return roleLv;
        }

        public String getRoleVipLv() {
            return roleVipLv;
        }
    }
}
