/*
 * Checks that each layout inflates under the app theme and holds the views its code uses. It finds
 * every compiled binding class in the databinding package and calls its static inflate method. It
 * then inflates each layout in PLAIN by resource name and checks that each listed id resolves to a
 * view of the named type. Problems are collected in one list rather than thrown, so a single run
 * reports every broken layout in the final assertion message.
 */
package ir.elviro.rozbarg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Prefixes that typeOf tries in this order, so the first package holding a class of that name
     * wins; "View" resolves to android.view.View before any later package is tried. A dotted name
     * such as "switchview.Switch" only loads if some prefix followed by "switchview." names a real
     * class.
     */
    private static final String[] PACKAGES = {"android.view.", "android.widget.", "android.webkit.", "androidx.appcompat.widget.",
            "com.google.android.material.tabs.", "com.google.android.material.appbar.", "com.airbnb.lottie.",
            "ir.elviro.rozbarg.new_ui.widget.", "ir.elviro.rozbarg.new_ui.widget.view."};

    /** Layouts the code inflates with no binding class: the ids it looks up and the types it uses them as. */
    private static final String[][] PLAIN = {
            {"activity_news", "back:View top_list:LinearLayoutCompat list:RecyclerViewWithEmptyView h_list:HorizontalScrollView"},
            {"activity_profile", "progress:ProgressBar camera:AppCompatImageView avatar:AppCompatImageView name:EditTextEx phone_number:TextViewEx back:View save:View logout:View"},
            {"activity_safir_more_channel", "title:TextViewBoldEx back:View list:RecyclerViewWithEmptyView every_where_media_player:EveryWhereMediaPlayerList"},
            {"activity_setting", "events:switchview.Switch background_audio:switchview.Switch notif_update:switchview.Switch calender_type:switchview.SwitchText back:View"},
            {"cv_logout_bottomsheet", "exit:View close:View back:View"},
            {"cv_note_delete", "delete:View back:View close:View"},
            {"fragment_new_koshk", "top_tab_back:LinearLayoutCompat tab_layout:TabLayout list:RecyclerViewWithEmptyView"},
            {"fragment_new_naghare", "list:RecyclerViewWithEmptyView web_view:WebView progressbar:ProgressBar"},
            {"fragment_new_safir", "tab_layout:TabLayout list:RecyclerViewWithEmptyView"},
            {"fragment_new_taghche", "calender:FrameLayout appBarLayout:AppBarLayout content:SwipeDisabledViewPager"},
            {"recyclerview_custom", "root:FrameLayout text:TextViewEx img:ImageView empty_list_support:RecyclerViewEmptySupport progress:LottieAnimationView empty:LinearLayout"},
            {"cv_palyer_notif_small", "image:ImageView title:TextView text:TextView play:ImageView next:ImageView prev:ImageView"},
            {"cv_palyer_notif_big", "image:ImageView title:TextView text:TextView play:ImageView close:ImageView seek_forward:ImageView "
                    + "seek_backward:ImageView next:ImageView prev:ImageView progress:ProgressBar current_time:TextView end_time:TextView"}};

    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeLooksUp() throws Exception {
        // The activity goes through setup so it has a window and context to inflate with; setting
        // AppTheme afterwards makes AppCompat and Material widgets find the theme attributes they
        // read while inflating.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> faults = new ArrayList<>();
        // The binding classes are read from a class-path directory through java.io.File, so this
        // only works while they sit in a directory on the test class path rather than inside a
        // jar.
        File dir = new File(getClass().getClassLoader().getResource("ir/elviro/rozbarg/databinding").toURI());
        int bindings = 0;
        for (String file : dir.list()) {
            // Only top-level binding classes pass this filter, e.g. "ActivityNewsBinding.class";
            // other compiled files in the directory are skipped and not counted.
            if (!file.endsWith("Binding.class"))
                continue;
            bindings++;
            Class<?> type = Class.forName("ir.elviro.rozbarg.databinding." + file.replace(".class", ""));
            try {
                // The receiver is null because inflate is static, and false keeps the view out of
                // the throwaway parent. A failing constructor or layout arrives wrapped in
                // InvocationTargetException, so its cause is what gets recorded.
                type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, new FrameLayout(activity), false);
            } catch (InvocationTargetException e) {
                faults.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // The count pins how many binding classes exist; adding or removing a layout that gets a
        // binding fails here until this number is changed.
        assertEquals(121, bindings);
        for (String[] plain : PLAIN) {
            // A name in PLAIN with no matching R.layout field throws NoSuchFieldException, which
            // fails the test at once instead of being collected.
            int layout = R.layout.class.getField(plain[0]).getInt(null);
            ViewGroup parent = new FrameLayout(activity);
            try {
                // The two notification layouts are built through RemoteViews.apply, the path a
                // notification takes, which accepts only the views RemoteViews allows. The result
                // is added to the parent so the id lookups below search it like the other layouts.
                if (plain[0].startsWith("cv_palyer_notif"))
                    parent.addView(new RemoteViews(activity.getPackageName(), layout).apply(activity, parent));
                else
                    inflater.inflate(layout, parent, true);
            } catch (RuntimeException e) {
                faults.add(plain[0] + ": " + e);
                // Nothing was inflated, so checking ids would only add a "missing" entry for each
                // of them.
                continue;
            }
            // Entries are split on single spaces. The two halves of the long notification entry
            // are joined with one space, so "end_time:TextView" becomes its own entry.
            for (String lookup : plain[1].split(" ")) {
                String[] idType = lookup.split(":");
                View view = parent.findViewById(R.id.class.getField(idType[0]).getInt(null));
                // isInstance lets a subclass pass, so an EditTextEx could satisfy a TextView
                // entry. A failure records either "missing" or the class actually found.
                if (view == null || !typeOf(idType[1]).isInstance(view))
                    faults.add(plain[0] + "/" + idType[0] + ": " + (view == null ? "missing" : view.getClass().getName()));
            }
        }
        // The message lists one fault per line and is only printed when the list is not empty.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Returns the first PACKAGES prefix plus name that loads. When none does,
     * IllegalArgumentException escapes and ends the test with an error rather than a recorded
     * fault.
     */
    private static Class<?> typeOf(String name) {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignore) {
            }
        }
        throw new IllegalArgumentException(name);
    }
}
