/*
 * Opens either the old or the current main screen under Robolectric, with the service binding and
 * media info in place. It then reports the screen in two ways: a depth-first text dump of the
 * visible views and a full-size PNG render. The system property picks the activity and its service
 * together, from com.quanevex or com.torleza.soundboard.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts one screen under Robolectric, the app's host here: `-Dscreen=current` (default) or `-Dscreen=old`.
 * It does only the host's part (the system's service binding and media info), opens the screen,
 * prints what it shows and saves a picture of it as target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Any value other than "old", or no value at all, selects the current screen.
        boolean old = "old".equals(System.getProperty("screen"));
        Class<? extends Activity> screen = old ? com.quanevex.main.MainActivity.class : com.torleza.soundboard.MainActivity.class;
        Class<? extends android.app.Service> service = old ? com.quanevex.soundboard.core.SoundPlayerService.class
                : com.torleza.soundboard.SoundPlayerService.class;
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // The system binds the service and prepares media; Robolectric needs both handed to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.setupService(service).onBind(null));
        // Default media info for every data source, unlike Host, which sets ten-minute tracks.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());

        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Advances the main looper by one second and runs whatever falls due, so work delayed up
        // to then shows in the dump and the picture.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getName());
        System.out.println("Title: " + activity.getTitle());
        print(root);

        // 1080 x 1920 px is the configured 360 x 640 dp at xxhdpi's factor of 3. EXACTLY forces
        // the root to that size, and measure and layout must run before draw or the views have no
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen-" + (old ? "old" : "current") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth first. An invisible or gone view ends the walk for its whole subtree.
     * A GridView prints its adapter count and its visible children are still visited. Only
     * non-empty TextView text is printed, buttons included.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof GridView) {
            System.out.println("Grid items: " + ((GridView) view).getAdapter().getCount());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
