package com.zenbevio.gs;

import android.content.Context;

public class AppExit {
    public static void init(final Context con) {

    }
}
