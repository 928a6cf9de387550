/*
 * Fills a live item's detail screen and keeps its status badge current. onCreate takes the id from
 * the "id" extra, lets an incoming link override it, and parses the "data" extra. initView then
 * binds every view, calls setData only when an item exists, and calls addViewCount, whose answer
 * fills the item and calls setData when none was passed. setData writes the texts, the Jalali
 * start date, button visibility and a status colour; for items neither playing nor ended it starts
 * the shared CountDownTimer or shows a day count or date. The timer field lets a new countdown
 * cancel the old one and lets onDestroy stop it.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.naghare;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import com.rey.material.widget.FrameLayout;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.LiveLinksItem;
import ir.elviro.rozbarg.database.model.LivesItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.UiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Detail screen for one live item. Everything shown comes from the LivesItem passed as JSON in the
 * "data" extra or, without it, from the /lives/{id} answer for the "id" extra.
 */
public class NaghareDetailActivity extends ParentActivity {

    AppCompatImageView back, topImage, imgStatus, imgComment, imgFav;
    TextViewEx txtName, archive, live, txtSubject, txtProducer, txtCategory, txtDate, txtDesc, txtStatus, txtType, txtTime, txtView;
    LinearLayoutCompat linearStatus;
    FrameLayout play;
    /**
     * Id from the "id" extra or an incoming link; addViewCount uses it only while item is null.
     */
    String id;
    /**
     * Null until parsed from the "data" extra or built from the addViewCount answer; setData
     * requires it.
     */
    LivesItem item;
    /**
     * At most one countdown runs, because timer() cancels the previous one before starting
     * another.
     */
    CountDownTimer timer;
    /**
     * Built with this activity as its service interface and handed to the comment sheet.
     */
    CommentModel commentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naghare_detail);
        commentModel = new CommentModel(this);
        id = getIntent().getStringExtra("id");
        UiUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
        // A link data string containing "/s" replaces the id with whatever follows its last slash.
        // ".../s/42" gives "42", and a link ending in "/" gives an empty id.
        String url=getIntent().getDataString();
        if (url!=null&&url.indexOf("/s")>=0){
            id=url.substring(url.lastIndexOf("/")+1);
        }
        // initView and addViewCount branch on whether this yields null, so the screen works with
        // or without the extra.
        item = GsonBuilder.getInstance().fromJson(getIntent().getStringExtra("data"), LivesItem.class);
        initView();
        setUniversalMediaPlayer();
    }

    private void initView() {
        back = findViewById(R.id.back);
        topImage = findViewById(R.id.expanded_image);
        play = findViewById(R.id.play);
        txtName = findViewById(R.id.txt_name);
        txtStatus = findViewById(R.id.txt_status);
        imgStatus = findViewById(R.id.img_status);
        linearStatus = findViewById(R.id.linear_status);
        imgComment = findViewById(R.id.img_comment);
        imgFav = findViewById(R.id.img_fav);
        archive = findViewById(R.id.archive);
        live = findViewById(R.id.live);
        txtSubject = findViewById(R.id.txt_subject);
        txtProducer = findViewById(R.id.txt_producer);
        txtCategory = findViewById(R.id.txt_category);
        txtDate = findViewById(R.id.txt_date);
        txtDesc = findViewById(R.id.txt_desc);
        txtType = findViewById(R.id.txt_type);
        txtTime = findViewById(R.id.txt_time);
        txtView = findViewById(R.id.txt_view);
        // Without an item the views stay empty until addViewCount's answer arrives.
        if (item != null)
            setData();
        back.setOnClickListener((v) -> {
            onBackPressed();
        });
        // Runs after the views are bound, since its observer may call setData.
        addViewCount();
    }

    private void setData() {
        txtName.setText(item.getTitle());
        // getProducer(), getType(), getSubject() and getCategory() are dereferenced with no check,
        // so each must be present on the item.
        txtProducer.setText(item.getProducer().getTitle());
        txtType.setText(item.getType().getTitle());
        txtSubject.setText(item.getSubject().getTitle());
        txtCategory.setText(item.getCategory().getTitle());
        txtDesc.setText(item.getDescription());
        txtView.setText("" + item.getViewCount());
        JalaliCalendar jc = new JalaliCalendar();
        // getStartDate() must look like "year/month/day hour:minute". Splitting on "/" gives the
        // year and month, the third part is cut at the space for the day, and the text after the
        // first space becomes the time shown below.
        jc.setYear(Integer.parseInt(item.getStartDate().split("/")[0]));
        jc.setMonth(Integer.parseInt(item.getStartDate().split("/")[1]));
        jc.setDay(Integer.parseInt(item.getStartDate().split("/")[2].split(" ")[0]));
        txtDate.setText(UiUtils.NumberToFarsi(jc.getDay() + " " + jc.getMonthString() + " " + jc.getYear()));
        txtTime.setText(UiUtils.NumberToFarsi(item.getStartDate().split(" ")[1]));
        UiUtils.loadImageSimple(this, topImage, item.getImage());
        archive.setOnClickListener((v) -> {
            UiUtils.openURL(this, item.getArchive());
        });
        live.setOnClickListener((v) -> {
            DialogHelper.showLiveDialog(this, item);
        });
        // Visibility is decided in steps. play starts hidden, shows when Playing or when an
        // archive exists, and is hidden again in the final branch below, so an upcoming item with
        // an archive still gets no play button. live is hidden for every status except Playing.
        play.setVisibility(View.GONE);
        if (item.getStatus() != LivesItem.LiveStatus.Playing) {
            live.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
        // getArchive() must not be null; an empty string counts as no archive.
        if (item.getArchive().length() > 0) {
            archive.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
        } else {
            archive.setVisibility(View.GONE);
        }
        if (item.getStatus() == LivesItem.LiveStatus.Ended) {
            // Color.parseColor reads eight hex digits as alpha then RGB, so the leading "aa" gives
            // a partly transparent tint.
            int colorEnded = Color.parseColor("#aa0248C4");
            play.setBackgroundTintList(ColorStateList.valueOf(colorEnded));
            linearStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.safir_item_desc_text)));
            txtStatus.setText(getResources().getString(R.string.naghare_ended));
            imgStatus.setImageResource(R.drawable.ic_circle_check);
        } else if (item.getStatus() == LivesItem.LiveStatus.Playing) {
            int colorPlaying = Color.parseColor("#aa1CC49B");
            play.setBackgroundTintList(ColorStateList.valueOf(colorPlaying));
            txtStatus.setText(getResources().getString(R.string.naghare_playing));
            imgStatus.setImageResource(R.drawable.ic_live_playing);
            linearStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.miladi)));
        } else {
            play.setVisibility(View.GONE);
            linearStatus.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.shamsi)));
            imgStatus.setImageResource(R.drawable.ic_remain_time);
            long remain = item.getRemainTime();
            // Under a day, a per-second countdown runs. Under three days, whole days are shown
            // instead: two and a half days gives 2. Otherwise the
            // start day and month name are shown.
            if (remain < DateUtils.DAY_IN_MILLIS) {
                timer(remain);
            } else if (remain < 3 * DateUtils.DAY_IN_MILLIS) {
                txtStatus.setText(UiUtils.NumberToFarsi((int) (remain / DateUtils.DAY_IN_MILLIS)) + " " + getResources().getString(R.string.day) + " " + getResources().getString(R.string.naghare_until_start));
            }else {
                // jc still holds the start date from above, so only the day and month name are
                // shown.
                txtStatus.setText(UiUtils.NumberToFarsi(jc.getDay()+" "+ jc.getMonthString()));
            }
        }

        imgComment.setOnClickListener((View view) -> {
            if (item != null) {
                // Comments go through commentModel with ExtraItemType.Naghare; the callback only
                // hides the keyboard.
                DialogHelper.showCommentBottomSheet(this, item, commentModel, ExtraItemType.Naghare, (data) -> {
                    UiUtils.hideKeyboard(this);
                });
            }
        });

        imgFav.setOnClickListener((View view) -> {
            // Fav folders are chosen in a bottom sheet for this item with ExtraItemType.Naghare;
            // the callback only hides the keyboard.
            DialogHelper.showSelectFavFolderBottomSheet(this, item, (data) -> {
                UiUtils.hideKeyboard(this);
            }, ExtraItemType.Naghare);
        });

    }

    @Override
    public void setUniversalMediaPlayer() {
        // Hands the layout's player view to setEveryWhereMediaPlayer.
        EveryWhereMediaPlayerList view = findViewById(R.id.player);
        setEveryWhereMediaPlayer(view);
    }

    /**
     * Ticks every 1000 ms from remainTimes down, rewriting txtStatus with the time left plus the
     * until-start text. onFinish leaves the last text in place.
     */
    public void timer(long remainTimes) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(remainTimes, 1000) {

            public void onTick(long millisUntilFinished) {
                txtStatus.setText(UiUtils.NumberToFarsi(UiUtils.toTime(millisUntilFinished, 3)) + " " + getResources().getString(R.string.naghare_until_start));
            }

            public void onFinish() {

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to this activity's views after it is
        // destroyed.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    /**
     * The request counts a view. Its answer is read only when the screen was opened by id.
     */
    private void addViewCount() {
        MutableLiveData<Object> data = new MutableLiveData<>();
        // The id of a passed item takes priority over the id from the extra or link.
        WebServiceCaller.getInstance(this).call(WebService.getInstance(getContext()).getLivesByID(item != null ? item.getId() : id), data);
        if (item == null)
            data.observe(this, result -> {
                try {
                    JSONObject object = ((JSONArray) result).getJSONObject(0);
                    // A key whose value reads as an empty string is removed before Gson runs, so
                    // "" is not turned into the object field. Missing keys stay missing.
                    for (String key : new String[]{"subject", "sponsor", "producer"})
                        if (object.optString(key).isEmpty())
                            object.remove(key);
                    item = GsonBuilder.getInstance().fromJson(object.toString(), LivesItem.class);
                    // Each link's type title and URL are appended to getLinksItems(), which must
                    // return a mutable list.
                    if (object.has("links")) {
                        JSONArray links = object.getJSONObject("links").getJSONArray("data");
                        for (int i = 0; i < links.length(); i++) {
                            LiveLinksItem link = new LiveLinksItem();
                            link.setTitle(links.getJSONObject(i).getJSONObject("type").getString("title"));
                            link.setLink(links.getJSONObject(i).getString("link"));
                            item.getLinksItems().add(link);
                        }
                    }
                    // setData runs only once the item is complete. Any failure prints the stack
                    // trace and leaves the screen unfilled.
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }


}
