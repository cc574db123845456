/*
 * Stand-in for the Brasaria channel SDK (sign-in, billing, share, statistics, customer service
 * and voice of the channel; not rebuilt here): the WeChat share state that WXEntryActivity reads when WeChat answers.
 */
package brasaria.android.channels.Share.WeChat;

import brasaria.android.share.Brasaria_Share_Callback;

public class Brasaria_Share_WeChat {
    public static String App_ID = "";
    /** 2 for a share to a friend, any other value for a share to the timeline. */
    public static int WeChatType;
    public static Brasaria_Share_Callback mBrasaria_Share_Callback;
}
