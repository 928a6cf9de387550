/*
 * Shared base for Robolectric tests that run the app against a stub server. The static block
 * starts that server once per JVM and passes its address on through the "rozbarg.server" system
 * property. Before each test, cached singletons, the default EventBus and FileProvider's path
 * cache are cleared by reflection, so each test builds them anew. waitFor and texts let subclasses
 * pump the main looper until something happens and read what a screen shows.
 */
package ir.elviro.rozbarg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.util.PrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Base of the tests that run the app against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    static {
        // The server is started only when no address is set yet, so an address given on the
        // command line is kept, and later subclasses in the same JVM reuse the first server.
        if (System.getProperty("rozbarg.server") == null) {
            System.setProperty("rozbarg.server", StubServer.start());
        }
    }

    @Before
    public void resetSingletons() throws Exception {
        // Any static field whose type is its own class is treated as the cached instance and set
        // to null, so the next getInstance call builds a fresh one for this test.
        for (Class<?> type : new Class<?>[]{WebService.class, WebServiceCaller.class, PrefManager.class, Database.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Clearing the default bus drops subscribers that earlier tests registered, so their
        // handlers cannot receive this test's events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider caches its path setup per authority; clearing the map makes it build that
        // setup again against the current test's application.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Running every task posted to the main looper delivers callbacks that background
            // threads have queued before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives background threads, such as network or database work,
                // wall-clock time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The texts of the shown TextViews under a view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, so the list holds only text that is actually
        // shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
