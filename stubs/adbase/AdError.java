// Stand-in for the mobile ads SDK (ad error): a failed load or show.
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
