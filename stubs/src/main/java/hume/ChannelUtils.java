/*
 * Stand-in for the Hume channel reader (the channel that an ad platform's packaging writes into the
 * APK; the reader is not served here). This build's APK carries no such channel, so getChannel
 * gives null and AppSettings falls back to its stored channel and VasDolly.
 */
package hume;

import android.content.Context;

public class ChannelUtils {
    public static String getChannel(Context context) {
        return null;
    }
}
