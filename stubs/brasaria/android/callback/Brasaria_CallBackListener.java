/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the account listener.
 */
package brasaria.android.callback;

public interface Brasaria_CallBackListener {
    void Brasaria_PayInventorySuccess(String jsonResult, String PublicRsaKey);

    void Brasaria_LogoutSuccess();

    void Brasaria_LogoutFail(int code);

    void Brasaria_LoginSuccess(String tokenId, String data);

    void Brasaria_LoginFail(int code);

    void Brasaria_InitSuccess();

    void Brasaria_InitFail(int code);

    void Brasaria_ExitGame();

    void Brasaria_SwitchingAccount(boolean Success, String tokenId, String userInfo);
}
