// Stand-in for AndroidX core (ContextCompat): system services by class, from the framework Context.
package services;

import android.content.Context;

public class ContextServices {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
