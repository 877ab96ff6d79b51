// Stand-in for androidx.appcompat ActionBar (base class; also the default-preferences helper the code reaches through it).
package actionbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class CompatActionBar {

    public static SharedPreferences defaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void destroy() {
    }
}
