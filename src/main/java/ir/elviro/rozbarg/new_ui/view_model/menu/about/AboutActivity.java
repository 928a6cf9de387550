/*
 * Shows an about page whose text and social links come from the web service. onCreate sets up the
 * views before getAbout, so the observer has text and linear to write into. getAbout has
 * WebServiceCaller post the response into a MutableLiveData. The observer renders the description
 * as HTML and adds one tappable row per social entry, each opening that entry's link.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.about;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AboutActivity extends ParentActivity {

    TextViewEx text;
    LinearLayoutCompat linear;


    ArrayList<SocialItem> socialItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initView();
        setUniversalMediaPlayer();
        getAbout();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        text = findViewById(R.id.text);
        // Keeps the description area at least 40% of the screen height, e.g. 800 px on a 2000 px
        // screen, even before any text arrives.
        text.setMinHeight((int) (getScreenHeight() * 0.4));
        linear = findViewById(R.id.linear);
    }

    public void getAbout() {

        MutableLiveData<Object> model = new MutableLiveData<>();
        WebServiceCaller.getInstance(this).call(WebService.getInstance(this).about(), model);
        model.observe(this.getLifecycleOwner(), aboutObject -> {
            try {
                JSONObject object = null;
                // The response may be an array, of which only the first object is used, or a
                // single object.
                if (aboutObject instanceof JSONArray) {
                    object = ((JSONArray) aboutObject).getJSONObject(0);
                } else
                    object = (JSONObject) aboutObject;


                // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    text.setText(Html.fromHtml(object.getString("description"), Html.FROM_HTML_MODE_COMPACT));
                else
                    text.setText(Html.fromHtml(object.getString("description")));


                // Social entries sit under socials.data, and each element maps onto SocialItem by
                // its link, thumb and type keys.
                JSONObject socialObject = object.getJSONObject("socials");
                JSONArray array = socialObject.getJSONArray("data");
                // Gson builds an ArrayList for a List type, which is what this assignment relies on.
                socialItems = GsonBuilder.getInstance().fromJson(array.toString(), new TypeToken<List<SocialItem>>() {
                }.getType());

                // Each row was inflated without a parent, so addView gives it default
                // LinearLayoutCompat params, which is why the cast on the last child holds; the
                // row then gets a 10 dp right margin.
                for (SocialItem item : socialItems) {
                    linear.addView(getSocialView(item));
                    ((LinearLayoutCompat.LayoutParams) linear.getChildAt(linear.getChildCount() - 1).getLayoutParams()).rightMargin = UiUtils.dpToPx(this, 10);
                }

            } catch (Exception e) {
                // Any parse failure, such as a missing key, is only logged, and whatever was
                // already set before the failure stays on screen.
                e.printStackTrace();
            }
        });
    }

    private View getSocialView(SocialItem item) {
        // Inflated with a null parent, so the row root's layout attributes are not applied and
        // addView supplies defaults instead.
        View view = LayoutInflater.from(this).inflate(R.layout.row_social_item, null);

        ImageView img = view.findViewById(R.id.img);
        UiUtils.loadImageSq(this, img, item.getThumb());

        TextViewEx title = view.findViewById(R.id.title);
        title.setText(item.getType());

        view.setOnClickListener(view1 -> {
            UiUtils.openURL(this, item.getLink());
        });

        return view;
    }

    /**
     * Left empty, so the call in onCreate does nothing on this screen.
     */
    @Override
    public void setUniversalMediaPlayer() {
    }


    /**
     * Target type for Gson, with each field filled from the JSON key named in its annotation.
     */
    class SocialItem {

        @SerializedName("link")
        private String link;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("type")
        private String type;

        /**
         * @return The link
         */
        public String getLink() {
            return link;
        }

        /**
         * @param link The link
         */
        public void setLink(String link) {
            this.link = link;
        }

        /**
         * @return The thumb
         */
        public String getThumb() {
            return thumb;
        }

        /**
         * @param thumb The thumb
         */
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        /**
         * @return The type
         */
        public String getType() {
            return type;
        }

        /**
         * @param type The type
         */
        public void setType(String type) {
            this.type = type;
        }
    }


}
