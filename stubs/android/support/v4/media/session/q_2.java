// Stand-in for a library holder class: a navigation listener (j), its item (k) and its NavigationView (l).
package android.support.v4.media.session;

public class q_2 {
    public Object j;
    public Object k;
    public Object l;

    public q_2(Object j, Object k, Object l) {
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
