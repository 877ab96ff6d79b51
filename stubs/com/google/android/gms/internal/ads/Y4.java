// Stand-in for androidx.activity FullyDrawnReporter (named Y4 here): records, under lock k, whether the activity reported fully drawn.
package com.google.android.gms.internal.ads;

public final class Y4 {
    public final Object k = new Object();
    public boolean j_2;
}
