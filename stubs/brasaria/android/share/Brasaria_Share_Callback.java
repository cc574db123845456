/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the share callback.
 */
package brasaria.android.share;

public interface Brasaria_Share_Callback {
    void Brasaria_Success();

    void Brasaria_Fail(int code);
}
