/*
 * Drives the login screen under Robolectric, checking local input checks and the exchange with
 * StubServer, whose codeFor returns the code last sent to a number. phone and code fill a field
 * and press its button, and toast reads the newest toast. The first test logs out from the home
 * menu, then signs in and lands back on home with a token stored. The second test covers the
 * unchecked rules box, a too-short code, resending once the timer runs out, and going back to the
 * number. Shared helpers such as until, next and shown come from MenuJobsTest.
 */
package ir.elviro.rozbarg.new_ui.view_model.login;

import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.ctx;
import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.home;
import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.next;
import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.sheet;
import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.shown;
import static ir.elviro.rozbarg.new_ui.view_model.menu.MenuJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rey.material.widget.CheckBox;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class LoginJobsTest extends ServerTest {

    /**
     * The request runs asynchronously, so callers wait with until for the code screen; its ok
     * button appearing is the signal.
     */
    static void phone(LoginActivity login, String number) {
        ((EditText) login.findViewById(R.id.phone_number)).setText(number);
        login.findViewById(R.id.btnSignIn).performClick();
    }

    /**
     * The code field is the first child of R.id.edit, so the whole code is typed into that one
     * EditText before ok is pressed.
     */
    static void code(LoginActivity login, String code) {
        ((EditText) ((ViewGroup) login.findViewById(R.id.edit)).getChildAt(0)).setText(code);
        login.findViewById(R.id.ok).performClick();
    }

    /**
     * This is the newest toast of the whole run, not only the one raised by the last click.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logInJobFromLogOut() {
        // Seeds a session so there is something to log out of; the later check expects logout to
        // leave an empty token.
        PrefManager.getInstance(ctx()).setToken("old");
        PrefManager.getInstance(ctx()).setName("old name");
        HomeActivity home = home();
        home.getWindow().getDecorView().findViewById(R.id.exit).performClick();
        // The home exit button opens a bottom sheet, and the exit in that sheet confirms the
        // logout.
        sheet().findViewById(R.id.exit).performClick();
        assertEquals("", PrefManager.getInstance(ctx()).getToken());
        LoginActivity login = (LoginActivity) next(home);

        ((CheckBox) login.findViewById(R.id.rule_ch)).setChecked(true);
        // Six digits fails the local check with phone_number_err; ten digits passes and is sent.
        phone(login, "912345");
        assertEquals(ctx().getString(R.string.phone_number_err), toast());
        phone(login, "9123456789");
        until(() -> login.findViewById(R.id.ok) != null);
        // The code screen repeats the number with a leading 0 in Farsi digits, so a substring
        // match is used instead of whole-text equality.
        assertTrue(shown(login).stream().anyMatch(t -> t.contains(UiUtils.NumberToFarsi("09123456789"))));

        // A wrong code must produce the rejection toast before the correct code is tried.
        code(login, "00000");
        until(() -> "کد تایید نادرست است".equals(toast()));
        // codeFor is keyed by the number with country prefix 98, so 9123456789 is looked up as
        // 989123456789.
        code(login, StubServer.codeFor("989123456789"));
        // Success finishes the login screen and starts home; the number is stored without its
        // prefix.
        until(() -> login.isFinishing());
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(PrefManager.getInstance(ctx()).getToken().isEmpty());
        assertEquals("9123456789", PrefManager.getInstance(ctx()).getNumber());
    }

    @Test
    public void rulesMustBeAcceptedCodeMustBeWholeAndNumberCanBeChanged() {
        // Built directly with the rules box left unchecked, so the first sign-in only raises
        // read_rule.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone(login, "9123456789");
        assertEquals(ctx().getString(R.string.read_rule), toast());
        ((CheckBox) login.findViewById(R.id.rule_ch)).setChecked(true);
        phone(login, "9123456789");
        until(() -> login.findViewById(R.id.ok) != null);
        // Keeps the first code so that a resend can be detected later as a changed code.
        String sent = StubServer.codeFor("989123456789");
        // Two digits is too short and fails locally with code_number_err.
        code(login, "12");
        assertEquals(ctx().getString(R.string.code_number_err), toast());
        // Moves the main looper clock 121 s forward, past the resend countdown, so the timer view
        // shows its resend text and can be tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertTrue(shown(login).contains(ctx().getString(R.string.get_confirm_code_timmer)));
        login.findViewById(R.id.timer).performClick();
        // The stub holding a different code for the number proves that a second code was
        // requested.
        until(() -> !sent.equals(StubServer.codeFor("989123456789")));
        // Back returns to number entry with the number kept in its field.
        login.findViewById(R.id.back).performClick();
        assertEquals("9123456789", ((EditText) login.findViewById(R.id.phone_number)).getText().toString());
    }
}
