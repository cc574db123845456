/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the payment callback.
 */
package brasaria.android.callback;

public interface Brasaria_PaymentCallBack {
    void Brasaria_PaymentSuccess(int code, String ssid, String pbid);

    void Brasaria_PaymentFail(int code, String ssid, String pbid);

    void Brasaria_OrderSuccess(int code, String ssid, String pbid);
}
