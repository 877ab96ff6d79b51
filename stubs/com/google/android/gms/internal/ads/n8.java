// Stand-in for the mobile ads SDK (experiment flags): a and b allow initialising on the background or worker thread; both off.
package com.google.android.gms.internal.ads;

public final class n8 {
    public static final n8 a = new n8(Boolean.FALSE);
    public static final n8 b = new n8(Boolean.FALSE);
    private final Object value;

    public n8(Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}
