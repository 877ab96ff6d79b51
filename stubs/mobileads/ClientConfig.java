// Stand-in for the mobile ads SDK (client flag values): the flag table O7.a fills with its defaults.
package mobileads;

import com.google.android.gms.internal.ads.J7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Map<J7, Object> flags = new ConcurrentHashMap<>();
}
