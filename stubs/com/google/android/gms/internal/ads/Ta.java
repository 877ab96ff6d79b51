// Stand-in for the mobile ads SDK (mediation adapter provider): there are no mediation adapters here.
package com.google.android.gms.internal.ads;

public final class Ta {
}
