/*
 * Starts the app the way a launcher does: it asks the package manager for the launch intent,
 * builds that activity with it, lets it run for about three seconds against the stub server, then
 * prints the texts the first screen shows. Nothing is asserted, so it fails only if building the
 * activity throws.
 */
package ir.elviro.rozbarg;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the launcher activity created as the system creates it, printing what the first screen shows. */
public class StartApp extends ServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // If the manifest declared no launcher activity this would be null, and the next line
        // would throw NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // waitFor with an always-true condition idles the main looper once and returns, so this
        // loop keeps pumping it for three seconds of wall time while network replies arrive.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("== " + type.getSimpleName() + " ==");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
