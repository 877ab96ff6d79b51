// Stand-in for the mobile ads SDK (a client flag): the key of one value in ClientConfig.flags.
package com.google.android.gms.internal.ads;

public final class J7 {
}
