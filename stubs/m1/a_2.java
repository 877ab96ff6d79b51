// Stand-in for the mobile ads SDK (ad error): the same error as adbase.AdError; a show failure.
package m1;

import adbase.AdError;

public class a_2 extends AdError {
    public a_2(String message) {
        super(message);
    }
}
