/*
 * Checks how screens react when server calls fail. Network loss is simulated by swapping the
 * shadow ConnectivityManager's active network, an unknown news id gets an error answer, and an
 * "expired" token is rejected. Offline tests wait for the try-again sheet and click its buttons,
 * while the others wait for a toast or for the screen to finish. The @After method restores the
 * network captured at construction, so a failing test does not leave later ones offline.
 */
package ir.elviro.rozbarg.new_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.login.LoginActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.about.AboutActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.profile.ProfileActivity;
import ir.elviro.rozbarg.util.PrefManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class FailedCallsTest extends ServerTest {

    /**
     * The text the about screen is expected to show once it loads from the stub server.
     */
    private static final String ABOUT = "روزبرگ: تقویم، مناسبت‌ها و آموزش.";
    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Read when JUnit builds the test instance, before any test goes offline, so it holds the
     * online network that backOnline puts back.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    @After
    public void backOnline() {
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void offlineScreenOffersTryAgainWhichRepeatsTheCall() {
        goOffline();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // null as the previous dialog accepts any showing dialog that contains a try_again view.
        Dialog sheet = waitForTryAgainSheet(null);
        sheet.findViewById(R.id.try_again).performClick();
        // Passing the old sheet makes this wait for a different dialog, so a retry while still
        // offline must show a new sheet.
        sheet = waitForTryAgainSheet(sheet);
        // The network is back before the second click, so the repeated call succeeds, the about
        // text appears and the screen stays open.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        sheet.findViewById(R.id.try_again).performClick();
        waitFor(() -> String.join("|", texts(about.getWindow().getDecorView())).contains(ABOUT));
        assertFalse(about.isFinishing());
    }

    @Test
    public void refusedTryAgainShowsTheMessageAndLeavesTheScreen() {
        goOffline();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Closing the sheet instead of retrying must finish the activity and show the
        // network_not_connected string as a toast.
        waitForTryAgainSheet(null).findViewById(R.id.close).performClick();
        waitFor(about::isFinishing);
        waitFor(() -> about.getString(R.string.network_not_connected).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedAnswerShowsItsMessage() {
        // Id "999" gets a failed answer whose message, "not found", must reach the user as a
        // toast.
        Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "999")).setup();
        waitFor(() -> "not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anExpiredTokenLeadsToLogInWithTheTokenCleared() {
        // The stub server must refuse this token on the call that save makes; the screen then
        // finishes, starts LoginActivity next and leaves the stored token as "".
        PrefManager.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.save).performClick();
        waitFor(profile::isFinishing);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PrefManager.getInstance(profile).getToken());
    }

    private void goOffline() {
        // A Wi-Fi network whose state is DISCONNECTED, so the app sees no active connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static Dialog waitForTryAgainSheet(Dialog previous) {
        // The latest dialog is read afresh on each check because a new sheet may appear between
        // checks; all four conditions must hold at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.try_again) != null);
        return ShadowDialog.getLatestDialog();
    }
}
