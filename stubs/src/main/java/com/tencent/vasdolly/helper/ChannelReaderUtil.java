/*
 * Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper, not served here). VasDolly
 * reads the channel that its packaging tool wrote into the APK's signing block; this build writes
 * none, so there is no channel to read and getChannel gives null.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
