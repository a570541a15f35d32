/*
 * Posts AppExitTask to the main looper, so the process exits on the main thread after messages
 * already queued there.
 */
package com.zenbevio.gs;

import android.content.Context;
import android.os.Handler;

public class AppExit {
    public static void init(final Context con) {
        new Handler(con.getMainLooper()).post(new AppExitTask());

    }
}
