// Stand-in for AndroidX tracing (TraceCompat): the API level the trace calls are checked against.
package tracing;

import android.os.Build;

public class TraceTags {
    public static final int level = Build.VERSION.SDK_INT;
}
