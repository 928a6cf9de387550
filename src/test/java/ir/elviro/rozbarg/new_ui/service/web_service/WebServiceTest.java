/*
 * Exercises WebService calls and the view-model LiveData they feed, against the server that
 * ServerTest sets up. The first test checks the response envelope: a success whose data is a JSON
 * array, a refused call that carries the server's message, and a comment sent without a token that
 * fails with "login" and posts one ReLogin on the default EventBus. The second test checks that
 * two identical listen calls both reach the server. The third builds one model call per screen
 * endpoint on a live activity, waits until every LiveData holds a non-empty value, and reports the
 * indexes of any that stayed silent.
 */
package ir.elviro.rozbarg.new_ui.service.web_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.lifecycle.LiveData;

import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.model.CalenderItem;
import ir.elviro.rozbarg.model.ReLogin;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelDetailModel;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.model.FishDetailModel;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.model.KoshkDetailModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.model.HomeFragmentModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFragmentModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkMoreChannelActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.NaghareFragmentModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsDetailActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model.SafirFragmentModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model.SafirMoreChannelActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model.DayDetailFragmentModel;
import ir.elviro.rozbarg.new_ui.view_model.home.model.HomeModel;
import ir.elviro.rozbarg.new_ui.view_model.menu.about.AboutActivity;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebServiceTest extends ServerTest {

    /**
     * Records each ReLogin it receives from EventBus so a test can count them. The list is never
     * cleared, so each test needs its own instance.
     */
    public static class Subscriber {
        public final List<ReLogin> got = new ArrayList<>();

        @Subscribe
        public void on(ReLogin reLogin) {
            got.add(reLogin);
        }
    }

    @Test
    public void theEnvelopeGivesArraysObjectsAndFailures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WebService web = WebService.getInstance(context);
        // call() is run directly on the test thread, so the answer can be checked as soon as it
        // returns.
        ResultModel list = (ResultModel) web.getAllNews(NewsItemType.getItemTypeFromID(context, 0), 1).call();
        assertTrue(list.isSuccess());
        assertEquals("مطلب تازه: کتاب و زندگی", ((JSONArray) list.getData()).getJSONObject(0).getString("title"));
        // The count endpoint answers with a single object, yet its data is still an array holding
        // exactly one element, so readers of the envelope index into element 0.
        ResultModel object = (ResultModel) web.getCount().call();
        assertEquals(1, ((JSONArray) object.getData()).length());
        assertTrue(((JSONArray) object.getData()).getJSONObject(0).getInt("subjects_count") > 0);
        // A two-digit phone number is refused, and the envelope passes the server's message
        // through getMessage.
        ResultModel refused = (ResultModel) web.getPhoneCode("12").call();
        assertFalse(refused.isSuccess());
        assertEquals("شماره نادرست است", refused.getMessage());
        // The subscriber is registered before sendComment so that the ReLogin posted for the
        // missing token reaches it.
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        ResultModel noToken = (ResultModel) web.sendComment("1", "بدون ورود", 5, ExtraItemType.Taghche).call();
        assertFalse(noToken.isSuccess());
        assertEquals("login", noToken.getMessage());
        // A single refused call yields exactly one ReLogin event.
        assertEquals(1, subscriber.got.size());
    }

    @Test
    public void aRepeatedListenReachesTheServerAgain() throws Exception {
        WebService web = WebService.getInstance(RuntimeEnvironment.getApplication());
        // The second call with the same id must reach the server and not be answered from a cache.
        // For example, if the first call returns view_count 5, the second must return 6.
        ResultModel first = (ResultModel) web.sendPodcastListen("l1").call();
        ResultModel second = (ResultModel) web.sendPodcastListen("l1").call();
        assertEquals(((JSONArray) first.getData()).getJSONObject(0).getInt("view_count") + 1,
                ((JSONArray) second.getData()).getJSONObject(0).getInt("view_count"));
    }

    @Test
    public void everyEndpointTheScreensReadAnswersAsTheirModelsParseIt() {
        // AboutActivity serves only as a ParentActivity to host the models. setup() takes it
        // through create, start and resume.
        ParentActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // These two values pass day 1 of month 1 to the calendar endpoints, one as a CalenderItem
        // and one as a DayItem.
        CalenderItem firstOfYear = new CalenderItem("1");
        firstOfYear.setMonth("1");
        DayItem nowruz = new DayItem();
        nowruz.setMonth(1);
        nowruz.setDayNumber(1);
        // The order of this list matters, because a failure reports positions in it. For example,
        // position 0 is the home item count and position 17 is the comment list.
        List<LiveData<?>> answers = Arrays.asList(
                new HomeFragmentModel(screen).getItemCount(),
                new HomeFragmentModel(screen).getHomeBanner(),
                new HomeFragmentModel(screen).getDayEventsInfo(nowruz),
                new HomeModel(screen).getVersion(),
                new HomeModel(screen).convertGhamariToShamsi(1446, 1, 1),
                new DayDetailFragmentModel(screen).getDayDetail(firstOfYear, "-1"),
                new SafirFragmentModel(screen).getAllChannelsFromID(0),
                new SafirMoreChannelActivityModel(screen).getAllChannelsFromID("s1"),
                new NewsActivityModel(screen).getNews(NewsItemType.getItemTypeFromID(screen, 0), 1),
                new NewsDetailActivityModel(screen).getNews("1"),
                new NaghareFragmentModel(screen).getAllLiveItem(),
                new KoshkFragmentModel(screen).getCategories(),
                new KoshkFragmentModel(screen).getAllKoshkFromID("k1"),
                new KoshkMoreChannelActivityModel(screen).getAllChannelsFromID("k11"),
                new ChannelDetailModel(screen).getChannelDetail("p1"),
                new FishDetailModel(screen).getFishDetail("1"),
                new KoshkDetailModel(screen).getKoshkDetail("k111"),
                new CommentModel(screen).getComments("1", ExtraItemType.Taghche));
        // waitFor throws AssertionError when its condition never holds. The error is caught here
        // so that the failure names the silent calls instead of reporting a bare timeout.
        try {
            waitFor(() -> answers.stream().allMatch(answer -> answered(answer.getValue())));
        } catch (AssertionError e) {
            List<Integer> silent = new ArrayList<>();
            for (int i = 0; i < answers.size(); i++)
                if (!answered(answers.get(i).getValue()))
                    silent.add(i);
            fail("no parsed answer from calls " + silent);
        }
    }

    /**
     * A null value, an empty collection, an empty map and the empty string all count as "no
     * answer". Any other value counts as answered, including zero and false.
     */
    private static boolean answered(Object value) {
        return value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty())
                && !(value instanceof Map && ((Map<?, ?>) value).isEmpty()) && !"".equals(value);
    }
}
