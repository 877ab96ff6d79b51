// Stand-in for the legacy AdMob SDK's ad request: b(String) adds a test device.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public final Set<String> testDevices = new HashSet<>();

    public void b(String testDevice) {
        testDevices.add(testDevice);
    }
}
