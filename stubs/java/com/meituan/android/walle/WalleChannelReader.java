// Stand-in for the Walle channel reader: the installed package carries no channel, so it returns null and the app uses its default.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
