// Stand-in for the mobile ads SDK (app open ad load callback): b load failed, d loaded (the k6 ad).
package o1;

import m1.k_2;

public abstract class a_2 {
    public abstract void b(k_2 error);

    public abstract void d(Object ad);
}
