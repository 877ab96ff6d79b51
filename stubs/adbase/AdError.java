// Stand-in for the mobile ads SDK (ad error): m1.a_2 (show error) and m1.k_2 (load error) extend it.
package adbase;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
