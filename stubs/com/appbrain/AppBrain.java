// Stand-in for the AppBrain SDK: a(Context) initialises it; there is no network here.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    public static Context initializedWith;

    public static void a(Context context) {
        initializedWith = context.getApplicationContext();
    }
}
