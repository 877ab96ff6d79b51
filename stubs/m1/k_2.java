// Stand-in for the mobile ads SDK (load ad error): an ad error from a failed load.
package m1;

public final class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
