/*
 * Shows the detail screen for one subject fetched by id. The id and header color come from the
 * launching intent, or from the intent's data string when it is a link. initView wires the views
 * and click handlers, then the presenter fetches the subject and calls back onDataReceived. That
 * callback stores the subject, builds the rows for FishDetailListAdapter and refreshes the note
 * and favourite icons through database LiveData. Scrolling collapses the tinted header, slides the
 * header texts up and hides or shows the bottom bar, and the floating media player is kept just
 * above that bar.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.fish;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.SubjectModel;
import ir.elviro.rozbarg.model.Title;
import ir.elviro.rozbarg.model.TitleItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.PlayerShown;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.IFace.FishDetailIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.adapter.FishDetailListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.presenter.FishDetailPresenter;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.LinearLayoutManagerAccurateOffset;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.ShareUtil;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FishDetailActivity extends ParentActivity implements FishDetailIFace {

    private LinearLayout commentLinear;
    private LinearLayout shareLinear;
    private LinearLayout noteLinear;
    private LinearLayout favLinear;
    private LinearLayout bottomBar;
    /**
     * Reference view whose Y is the bottom bar's shown position; handleBottomBar places the bar
     * there or 64dp below it.
     */
    private TextView bottomBarY;
    private TextViewEx line,dateText,monasebatText,nameText;
    private ImageView favImage,noteImage,shareImage;
    /**
     * The favourite-existence LiveData currently observed; kept so changeFavIcon can detach its
     * observers before subscribing to a fresh query.
     */
    private LiveData<List<Fav>> lData;
    /**
     * The note-existence LiveData currently observed; changeNoteIcon replaces it the same way as
     * lData.
     */
    private LiveData<List<Note>> nData;
    /**
     * Header and status bar tint, read from the intent with the shamsi color as default and also
     * handed to the adapter.
     */
    int color;
    /**
     * The scroll offset last passed to handleBottomBar; a new offset at or below it shows the bar,
     * a larger one hides it.
     */
    int lastScroll;

    /**
     * Adapter rows, rebuilt on every onDataReceived: the day information item first, then one Text
     * row per title, then attachment and resource rows when non-empty.
     */
    private List<Object> treeItems;
    private List<ListItem<Title>> shareList;
    /**
     * Null until onDataReceived runs; every bottom bar handler and both icon refreshers return
     * early while it is null.
     */
    private SubjectModel subjectModel;

    private String id;
    private FishDetailPresenter presenter;
    private RecyclerViewWithEmptyView list;
    private ImageView back,setting,topBack;
    public static int height = 100;
    /**
     * Kept as a field so the button handlers built in createSettingView can dismiss the dialog
     * that holds them.
     */
    private BottomSheetDialog bottomSheetDialog;
    private FishDetailListAdapter detailListAdapter;
    private LinearLayoutManagerAccurateOffset layoutManager;

    /**
     * Views must exist before the fetch starts, because onDataReceived writes into them; hence
     * initView and the player setup come before presenter.getFishDetail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_detail);
        presenter = new FishDetailPresenter(this);
        id = getIntent().getStringExtra("id");
        color = getIntent().getIntExtra("color", getResources().getColor(R.color.shamsi));

        UiUtils.setStatusBarColor(this, color);

        // A link overrides the extra: when the data string contains "/s", everything after the
        // last slash becomes the id, so a data string ending in "/subject/42" yields "42".
        String query = getIntent().getDataString();
        if (query != null && query.indexOf("/s") >= 0) {
            id = query.substring(query.lastIndexOf("/") + 1);
        }

        initView();

        setUniversalMediaPlayer();

        presenter.getFishDetail(id);
    }

    /**
     * Finds the views, sizes the header, installs the scroll listener and sets up the four bottom
     * bar actions (note, favourite, comment, share).
     */
    private void initView() {
        bottomBarY = findViewById(R.id.bottom_bar_y);

        line = findViewById(R.id.line);
        dateText = findViewById(R.id.date);
        monasebatText = findViewById(R.id.monasebat);
        nameText = findViewById(R.id.name);

        back = findViewById(R.id.back);
        setting = findViewById(R.id.setting);
        topBack = findViewById(R.id.top_color);
        // The full header height is twice the summary row dimension plus its top padding plus
        // 25dp; the scroll listener and changeTopView use the same formula, so all three must
        // change together.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(2*getResources().getDimension(R.dimen.row_fish_summery_item)+ getResources().getDimension(R.dimen.row_fish_summery_padding_top_item))+ UiUtils.dpToPx(this,25));
        topBack.setLayoutParams(layoutParams);
        // setImageTintList exists only from API 21, so older devices keep the untinted header.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            topBack.setImageTintList(ColorStateList.valueOf(color));
        }
        list = findViewById(R.id.list);

        // Placeholder layout manager; onDataReceived replaces it with a
        // LinearLayoutManagerAccurateOffset.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm,false);
        VerticalSpaceItemDecoration dec = new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(),32));
        list.getList().addItemDecoration(dec);


        back.setOnClickListener(v -> finish());
        setting.setOnClickListener(v -> showSetting());

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header shrinks by the scroll offset and is clamped to the top padding
                // dimension; for a 300px full height and 40px padding, 100px of scroll gives
                // 200px, while 280px of scroll gives 20px, raised to 40px.
                int offset = (int) (2*getResources().getDimension(R.dimen.row_fish_summery_item)+ getResources().getDimension(R.dimen.row_fish_summery_padding_top_item)) + UiUtils.dpToPx(FishDetailActivity.this, 25) -recyclerView.computeVerticalScrollOffset();
                if (offset < getResources().getDimension(R.dimen.row_fish_summery_padding_top_item))
                    offset = (int) getResources().getDimension(R.dimen.row_fish_summery_padding_top_item);
                changeTopView(offset);

                // Passes the raw scroll offset, animated, so scrolling down hides the bar and
                // scrolling up brings it back.
                handleBottomBar(recyclerView.computeVerticalScrollOffset(),false);
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,offset);
                topBack.setLayoutParams(layoutParams);
            }
        });

        // Sets the header texts' base positions, which changeTopView later offsets from.
        setTop();

        commentLinear = findViewById(R.id.l_comment);
        bottomBar = findViewById(R.id.bottom_bar);
        shareLinear = findViewById(R.id.l_share);
        shareImage = findViewById(R.id.share);
        noteLinear = findViewById(R.id.l_note);
        noteImage = findViewById(R.id.note);
        // Tag "0" means the empty icon is showing and "1" the filled one; changeNoteIcon and
        // changeFavIcon compare against it so a transition runs only when the state flips.
        noteImage.setTag("0");
        favLinear = findViewById(R.id.l_fav);
        favImage = findViewById(R.id.fav);
        favImage.setTag("0");

        // A one-shot query: the observer removes itself on its first callback, so each tap opens
        // the note sheet once, with the existing note or null for a new one.
        noteLinear.setOnClickListener(v -> {
            if (subjectModel == null)
                return;
            LiveData<List<Note>> nData = Database.getInstance(FishDetailActivity.this).DaoAccess().noteExist(subjectModel.getId(), ExtraItemType.Taghche.value);
            nData.observeForever(new Observer<List<Note>>() {
                @Override
                public void onChanged(@Nullable final List<Note> posts) {
                    nData.removeObserver(this);
                    DialogHelper.showAddUpdateNoteBottomSheet(FishDetailActivity.this, subjectModel, ExtraItemType.Taghche, posts != null && posts.size() > 0 ? posts.get(0) : null,
                            o -> {
                                UiUtils.hideKeyboard(FishDetailActivity.this);
                                // Passing one less than lastScroll makes handleBottomBar pick the
                                // shown position, and fast mode jumps the bar there without
                                // animating.
                                handleBottomBar(lastScroll - 1, true);
                                changeNoteIcon();
                            });
                }
            });
        });

        // Queries the favourite folders of this item type once; with at least one folder the user
        // picks a folder, otherwise the sheet for creating a folder is shown.
        favLinear.setOnClickListener(v -> {
            if (subjectModel == null)
                return;
            LiveData<List<Fav>> fData = Database.getInstance(FishDetailActivity.this).DaoAccess().getFavFoldersFromType(ExtraItemType.Taghche.value);
            fData.observeForever(new Observer<List<Fav>>() {
                @Override
                public void onChanged(@Nullable final List<Fav> posts) {
                    fData.removeObserver(this);
                    if (posts.size() > 0) {
                        DialogHelper.showSelectFavFolderBottomSheet(FishDetailActivity.this, subjectModel, o -> {

                            UiUtils.hideKeyboard(FishDetailActivity.this);
                            handleBottomBar(lastScroll - 1, true);
                            changeFavIcon();

                        }, ExtraItemType.Taghche);
                    } else {
                        DialogHelper.showAddFavFolderBottomSheet(FishDetailActivity.this, o -> {
                            // When the create-folder sheet returns the new folder, the subject is
                            // saved straight into it as a Fav holding its JSON, its resource id,
                            // status 1, the current time and the folder id as parent.
                            if (o instanceof Fav) {

                                Fav fav = new Fav();
                                fav.setData(new Gson().toJson(subjectModel));
                                fav.setResID(subjectModel.getId());
                                fav.setStatus(1);
                                fav.setLastUpdate(Calendar.getInstance().getTime());
                                fav.setParentID(((Fav) o).getID());

                                // The insert runs on a one-off background thread, and the UI
                                // refresh is posted back to the main thread; shutdown lets the
                                // submitted task finish and then releases the thread.
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.submit(() -> {
                                    Database.getInstance(FishDetailActivity.this).DaoAccess().insertFav(fav);
                                    runOnUiThread(() -> {
                                        UiUtils.hideKeyboard(FishDetailActivity.this);
                                        handleBottomBar(lastScroll - 1, true);
                                        changeFavIcon();
                                    });
                                });
                                executor.shutdown();

                            } else {
                                UiUtils.hideKeyboard(FishDetailActivity.this);
                                handleBottomBar(lastScroll - 1, true);
                                changeFavIcon();
                            }

                        }, ExtraItemType.Taghche);
                    }
                }
            });


        });


        commentLinear.setOnClickListener(v -> {
            if (subjectModel == null)
                return;
            // The comment sheet receives both the subject and the presenter's model; on close it
            // only restores the bottom bar.
            DialogHelper.showCommentBottomSheet(FishDetailActivity.this, subjectModel, presenter.getModel(), ExtraItemType.Taghche, o -> {
                UiUtils.hideKeyboard(FishDetailActivity.this);
                handleBottomBar(lastScroll - 1, true);
            });
        });

        shareLinear.setOnClickListener(v -> {
            if (subjectModel == null)
                return;

            // Share text is the occasion, a space, the date, a newline and the subject title, sent
            // with a link built from the subject id and the subject's thumbnail.
            ShareUtil.shareWhitImage(this, monasebatText.getText()+" "+dateText.getText()+"\n"+subjectModel.getTitle(),"http://www.share-site.example/subject/" + subjectModel.getID(),subjectModel.getTumb());

        });


    }

    /**
     * Moves the bottom bar to bottomBarY's Y when scroll is at or below lastScroll, else 64dp
     * lower; with lastScroll 100, scroll 150 hides the bar and scroll 80 shows it. Animated mode
     * runs 600ms and drags a visible media player along, kept the bar height plus 30dp above the
     * bar; fast mode sets Y directly and never starts the animator. lastScroll is updated last, so
     * the next call compares against this one.
     */
    private void handleBottomBar(int scroll, boolean fast) {
        int height = bottomBar.getMeasuredHeight() + UiUtils.dpToPx(this, 30);
        float from = bottomBar.getY();
        float transform = bottomBarY.getY() + (lastScroll >= scroll ? 0 : UiUtils.dpToPx(this, 64));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, transform);
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(animation -> {
            bottomBar.setY((Float) animation.getAnimatedValue());
            if (getEveryWhereMediaPlayer().getVisibility() == View.VISIBLE) {
                getEveryWhereMediaPlayer().setY((Float) animation.getAnimatedValue() - height);
            }
        });
        if (!fast) {
            valueAnimator.start();
        } else {
            bottomBar.setY(transform - 10);
            bottomBar.setY(transform);
        }
        lastScroll = scroll;
    }

    /**
     * Re-subscribes a lifecycle-bound observer to whether a note exists for this subject; removing
     * the old LiveData's observers first stops repeated calls from stacking observers.
     */
    private void changeNoteIcon() {
        if (subjectModel == null)
            return;
        Observer<List<Note>> observer = new Observer<List<Note>>() {
            @Override
            public void onChanged(@Nullable List<Note> notes) {
                Drawable icon = noteImage.getDrawable();
                if (notes != null && notes.size() > 0) {
                    // Fills the icon only on a "0" to "1" change, via the drawable's 500ms
                    // transition when it is a TransitionDrawable, otherwise by swapping in the
                    // filled resource.
                    if (noteImage.getTag().toString().equalsIgnoreCase("0")) {
                        if (icon instanceof TransitionDrawable) {
                            ((TransitionDrawable) icon).startTransition(500);
                        } else {
                            noteImage.setImageResource(R.drawable.ic_note_fill);
                        }
                        noteImage.setTag("1");
                    }

                } else {
                    if (noteImage.getTag().toString().equalsIgnoreCase("1")) {
                        if (icon instanceof TransitionDrawable) {
                            ((TransitionDrawable) icon).resetTransition();
                        } else {
                            noteImage.setImageResource(R.drawable.ic_note);
                        }
                        noteImage.setTag("0");

                    }
                }
            }
        };
        if (nData != null)
            nData.removeObservers(this);
        nData = Database.getInstance(FishDetailActivity.this).DaoAccess().noteExist(subjectModel.getId(), ExtraItemType.Taghche.value);
        nData.observe(this, observer);

    }

    /**
     * Same pattern as changeNoteIcon but against favExist, and removing a favourite plays the
     * transition in reverse over 500ms.
     */
    private void changeFavIcon() {
        if (subjectModel == null)
            return;

        Observer<List<Fav>> observer = new Observer<List<Fav>>() {
            @Override
            public void onChanged(@Nullable List<Fav> posts) {
                Drawable icon = favImage.getDrawable();

                if (posts != null && posts.size() > 0) {
                    if (favImage.getTag().toString().equalsIgnoreCase("0")) {

                        if (icon instanceof TransitionDrawable) {
                            ((TransitionDrawable) icon).startTransition(500);
                        } else {
                            favImage.setImageResource(R.drawable.ic_fav_fill);
                        }
                        favImage.setTag("1");


                    }

                } else {
                    if (favImage.getTag().toString().equalsIgnoreCase("1")) {

                        if (icon instanceof TransitionDrawable) {
                            ((TransitionDrawable) icon).reverseTransition(500);
                        } else {
                            favImage.setImageResource(R.drawable.ic_fav);
                        }
                        favImage.setTag("0");

                    }
                }
            }


        };
        if (lData != null)
            lData.removeObservers(this);
        lData = Database.getInstance(FishDetailActivity.this).DaoAccess().favExist(subjectModel.getId(), ExtraItemType.Taghche.value);
        lData.observe(this, observer);

    }


    /**
     * These are the starting Y positions of the header texts, measured from below the action bar.
     * changeTopView moves them up from the same base values.
     */
    private void setTop() {
        int offset = (int) getResources().getDimension(R.dimen.actionbar_dimen);
        line.setY(UiUtils.dpToPx(this, 7) + offset);
        dateText.setY(UiUtils.dpToPx(this, 7) + offset);
        monasebatText.setY(UiUtils.dpToPx(this, 30) + offset);
        nameText.setY(offset + UiUtils.dpToPx(this, 92));

    }

    /**
     * changeOffset is how far the header has collapsed, equal to the scroll offset until the clamp
     * in the scroll listener applies. Each text moves up by it from the base used in setTop, with
     * floors: the date at 0, the line at 5dp, the occasion at 0 and the name at the occasion
     * text's height so it stays below it. With a 170px base, a 100px collapse puts the date at
     * 70px, and a 200px collapse stops it at 0.
     */
    private void changeTopView(int offset) {

        int fullHeight = (int) (2*getResources().getDimension(R.dimen.row_fish_summery_item)+ getResources().getDimension(R.dimen.row_fish_summery_padding_top_item)) + UiUtils.dpToPx(this, 25);
        int changeOffset = fullHeight - offset;
        int actionBarHeight = (int) getResources().getDimension(R.dimen.actionbar_dimen);

        int lineOriginalOffset = UiUtils.dpToPx(this, 7) + actionBarHeight;
        int monasebatOriginalOffset = UiUtils.dpToPx(this, 30) + actionBarHeight;
        int nameOriginalOffset = UiUtils.dpToPx(this, 92) + actionBarHeight;

        dateText.setY(Math.max(lineOriginalOffset - changeOffset, 0));
        line.setY(Math.max(lineOriginalOffset - changeOffset, UiUtils.dpToPx(this, 5)));
        monasebatText.setY(Math.max(monasebatOriginalOffset - changeOffset, 0));
        nameText.setY(Math.max(nameOriginalOffset - changeOffset, monasebatText.getHeight()));
    }

    /**
     * Presenter callback; a null model is ignored and leaves the screen as it was.
     */
    @Override
    public void onDataReceived(SubjectModel model) {
        if (model == null)
            return;

        list.setVisibility(View.VISIBLE);
        subjectModel=model;

        treeItems = new ArrayList<>();
        shareList = new ArrayList<>();
        String persianCalender = "";

        // When the JSON data has an "event", its month and day are set on a new JalaliCalendar and
        // formatted as year/month/day with that calendar's year; any exception leaves the string
        // empty and the build continues.
        try {
            JSONObject data = new JSONObject(model.getJsonData());

            if (data.has("event")) {
                CalenderEventsItem eventsItem = GsonBuilder.getInstance().fromJson(data.getJSONObject("event").toString(), CalenderEventsItem.class);

                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                jalaliCalendar.setMonth(eventsItem.getMonth());
                jalaliCalendar.setDay(eventsItem.getDay());
                persianCalender = jalaliCalendar.getYear() + "/" + jalaliCalendar.getMonth() + "/" + jalaliCalendar.getDay();


            }

        } catch (Exception e) {
        }


        // The day information item always becomes the first row, and it also supplies the header
        // texts set below.
        DayInformationItem dayInformationItem = subjectModel.convertSubjectToDay(persianCalender);
        treeItems.add(dayInformationItem);

        TitleItem item = new TitleItem();
        item.setID(id);
        item.setName(subjectModel.getTitle());

        TitleItem item2 = new TitleItem();
        item2.setID(subjectModel.getCategoryItem().getID());
        item2.setName(subjectModel.getCategoryItem().getName());

        ListItem<TitleItem> titleItemListItem = new ListItem<>();
        titleItemListItem.setType(ListItemType.Title);
        titleItemListItem.addItems(item);
        titleItemListItem.addItems(item2);

        // Each title becomes its own Text row named after the title, added both to the adapter
        // rows and to shareList.
        for (int i = 0; i < subjectModel.getTitles().size(); i++) {
            ListItem<Title> titleListItem = new ListItem<>();
            titleListItem.setType(ListItemType.Text);
            titleListItem.setName(subjectModel.getTitles().get(i).getTitle());
            titleListItem.addItems(subjectModel.getTitles().get(i));
            treeItems.add(titleListItem);
            shareList.add(titleListItem);

        }

        ListItem attachmentListItem = new ListItem();
        attachmentListItem.setType(ListItemType.Attachment);
        attachmentListItem.setItems(subjectModel.getAtachments());
        // Attachment and resource rows are added only when non-empty, so the adapter never gets an
        // empty section.
        if (attachmentListItem.getItems().size() > 0)
            treeItems.add(attachmentListItem);

        ListItem resourceListItem = new ListItem();
        resourceListItem.setType(ListItemType.Res);
        resourceListItem.setItems(subjectModel.getResources());
        if (resourceListItem.getItems().size() > 0)
            treeItems.add(resourceListItem);

        dateText.setText(UiUtils.getDateFormatter(this, dayInformationItem.getDayDate(),dayInformationItem.getCalenderType()));
        monasebatText.setText(dayInformationItem.getMonasebat());
        nameText.setText(dayInformationItem.getTitle());
        // A new layout manager and adapter are built on each callback, replacing any earlier ones.
        layoutManager = new LinearLayoutManagerAccurateOffset(this);
        list.setLayoutManager(layoutManager,false);
        detailListAdapter = new FishDetailListAdapter(this,treeItems,id,getPlayer(),color);
        list.setAdapter(detailListAdapter);

        // Both icons refresh only now, because they return early until subjectModel is set.
        changeFavIcon();
        changeNoteIcon();

    }

    /**
     * Builds a new dialog on each open; on dismiss the sheet container's children are removed,
     * dropping the inflated setting view.
     */
    private void showSetting() {

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setOnDismissListener(dialogInterface -> {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.removeAllViews();
        });

        bottomSheetDialog.setContentView(createSettingView());
        bottomSheetDialog.show();
    }

    /**
     * Builds the font settings sheet with four size options and four line-spacing options, indexed
     * 0 to 3 to match the layout ids ending in 1 to 4. Choices are held locally and written to
     * PrefManager only on confirm or reset.
     */
    private View createSettingView() {

        View settingView = View.inflate(this, R.layout.cv_fish_setting, null);


        List<LinearLayout> font_size_item = new ArrayList<>();
        List<LinearLayout> font_space_item = new ArrayList<>();
        List<TextViewEx> font_size_txt_item = new ArrayList<>();
        List<TextViewEx> font_space_txt_item = new ArrayList<>();
        List<ImageView> font_size_img_item = new ArrayList<>();
        List<ImageView> font_space_img_item = new ArrayList<>();

        font_size_item.add(settingView.findViewById(R.id.font_size_1));
        font_size_txt_item.add(settingView.findViewById(R.id.txt_font_size_1));
        font_size_img_item.add(settingView.findViewById(R.id.img_font_size_1));

        font_space_item.add(settingView.findViewById(R.id.font_space_1));
        font_space_txt_item.add(settingView.findViewById(R.id.txt_font_space_1));
        font_space_img_item.add(settingView.findViewById(R.id.img_font_space_1));


        font_size_item.add(settingView.findViewById(R.id.font_size_2));
        font_size_txt_item.add(settingView.findViewById(R.id.txt_font_size_2));
        font_size_img_item.add(settingView.findViewById(R.id.img_font_size_2));

        font_space_item.add(settingView.findViewById(R.id.font_space_2));
        font_space_txt_item.add(settingView.findViewById(R.id.txt_font_space_2));
        font_space_img_item.add(settingView.findViewById(R.id.img_font_space_2));

        font_size_item.add(settingView.findViewById(R.id.font_size_3));
        font_size_txt_item.add(settingView.findViewById(R.id.txt_font_size_3));
        font_size_img_item.add(settingView.findViewById(R.id.img_font_size_3));

        font_space_item.add(settingView.findViewById(R.id.font_space_3));
        font_space_txt_item.add(settingView.findViewById(R.id.txt_font_space_3));
        font_space_img_item.add(settingView.findViewById(R.id.img_font_space_3));

        font_size_item.add(settingView.findViewById(R.id.font_size_4));
        font_size_txt_item.add(settingView.findViewById(R.id.txt_font_size_4));
        font_size_img_item.add(settingView.findViewById(R.id.img_font_size_4));

        font_space_item.add(settingView.findViewById(R.id.font_space_4));
        font_space_txt_item.add(settingView.findViewById(R.id.txt_font_space_4));
        font_space_img_item.add(settingView.findViewById(R.id.img_font_space_4));


        TextViewEx text_size_sample = settingView.findViewById(R.id.text_size_sample);
        // The samples start from the saved values, before any option is highlighted.
        text_size_sample.setTextSize(PrefManager.getInstance(this).getFontSize());

        TextViewEx text_space_sample2 = settingView.findViewById(R.id.text_space_sample);
        text_space_sample2.setLineSpacing(UiUtils.convertPxToDp(this,PrefManager.getInstance(this).getFontSpaceSize()*25),1.2f);

        // AtomicInteger acts as a mutable holder the click lambdas can update; the performClick
        // calls below overwrite these starting values with the saved option indices.
        AtomicInteger fontSizeSelected = new AtomicInteger(PrefManager.getInstance(this).getFontSize());
        AtomicInteger fontSpaceSelected = new AtomicInteger(PrefManager.getInstance(this).getFontSpaceSize());


        // Each size label shows its dimension converted to dp and passed through NumberToFarsi,
        // and the spacing label shows that number minus 2; a 16dp size gives labels 16 and 14.
        for (int i = 0; i < font_size_txt_item.size(); i++) {
            float size = 0;
            switch (i) {
                case 0:
                    size = getResources().getDimension(R.dimen.text_size_small);
                    break;
                case 1:
                    size = getResources().getDimension(R.dimen.text_size_mid);
                    break;
                case 2:
                    size = getResources().getDimension(R.dimen.text_size_larg);
                    break;
                case 3:
                    size = getResources().getDimension(R.dimen.text_size_xlarg);

                    break;

            }
            font_size_txt_item.get(i).setText(UiUtils.NumberToFarsi((int) UiUtils.convertPxToDp(this, size)));
            font_space_txt_item.get(i).setText(UiUtils.NumberToFarsi((int) UiUtils.convertPxToDp(this, size) - 2));

        }


        int selectColor = getResources().getColor(R.color.colorPrimary);
        int unSelectColor = getResources().getColor(R.color.home_text_color_desc);


        // A size click greys every option, colors the chosen one (API 21 and up only), records its
        // index and resizes the sample with UiUtils.getFontSize for that index.
        for (int i = 0; i < font_size_item.size(); i++) {
            int finalI = i;
            font_size_item.get(i).setOnClickListener(view -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    for (int j = 0; j < font_size_img_item.size(); j++) {
                        font_size_img_item.get(j).setImageTintList(ColorStateList.valueOf(unSelectColor));
                        font_size_txt_item.get(j).setTextColor(ColorStateList.valueOf(unSelectColor));
                    }
                    font_size_img_item.get(finalI).setImageTintList(ColorStateList.valueOf(selectColor));
                    font_size_txt_item.get(finalI).setTextColor(ColorStateList.valueOf(selectColor));
                }
                fontSizeSelected.set(finalI);
                text_size_sample.setTextSize(UiUtils.getFontSize(this,finalI));
            });
        }

        for (int i = 0; i < font_space_item.size(); i++) {
            int finalI = i;
            font_space_item.get(i).setOnClickListener(view -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    for (int j = 0; j < font_size_img_item.size(); j++) {
                        font_space_img_item.get(j).setImageTintList(ColorStateList.valueOf(unSelectColor));
                        font_space_txt_item.get(j).setTextColor(ColorStateList.valueOf(unSelectColor));
                    }
                    font_space_img_item.get(finalI).setImageTintList(ColorStateList.valueOf(selectColor));
                    font_space_txt_item.get(finalI).setTextColor(ColorStateList.valueOf(selectColor));
                }

                fontSpaceSelected.set(finalI);

                // Extra line spacing is the index times 25 passed through convertPxToDp, with a
                // 1.2 multiplier; index 2 gives 50 before conversion.
                text_space_sample2.setLineSpacing(UiUtils.convertPxToDp(this,finalI*25),1.2f);
            });
        }

        // Clicking the saved options runs the same handlers, so the initial highlight, samples and
        // held choices match the preferences; a saved index outside 0 to 3 would make get throw.
        font_size_item.get(PrefManager.getInstance(this).getFontSizeSelected()).performClick();
        font_space_item.get(PrefManager.getInstance(this).getFontSpaceSelected()).performClick();


        // Saves both chosen indices, then tells the adapter to rebind every row so the new text
        // settings apply.
        settingView.findViewById(R.id.confirm).setOnClickListener(view -> {
            PrefManager.getInstance(this).setFontSize(fontSizeSelected.intValue());
            PrefManager.getInstance(this).setFontSpaceSize(fontSpaceSelected.intValue());
            bottomSheetDialog.dismiss();
            if (detailListAdapter != null)
                detailListAdapter.notifyDataSetChanged();
        });
        // Resets both settings to index 1, the second option, and rebinds the rows the same way.
        settingView.findViewById(R.id.rest_factory).setOnClickListener(view -> {

            PrefManager.getInstance(this).setFontSize(1);
            PrefManager.getInstance(this).setFontSpaceSize(1);
            bottomSheetDialog.dismiss();
            if (detailListAdapter != null)
                detailListAdapter.notifyDataSetChanged();
        });

        // Closes without saving, so the held choices are discarded.
        settingView.findViewById(R.id.cancel).setOnClickListener(view -> bottomSheetDialog.dismiss());


        return settingView;
    }


    /**
     * Pauses a playing video first so it stops with the screen. After the default back handling, a
     * screen with no activity behind it opens HomeActivity instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (detailListAdapter != null && detailListAdapter.getPlayingVideo() != null && detailListAdapter.getPlayingVideo().video.isPlaying())
            detailListAdapter.getPlayingVideo().video.pause();
        super.onBackPressed();
        if (hasActivityInBackstack())
            finish();
        else
            startActivity(new Intent(FishDetailActivity.this, HomeActivity.class));
    }

    @Override
    public void onFavChangeListener(boolean status) {

    }

    @Override
    public void setUniversalMediaPlayer() {
        // Hands the layout's floating player view to the parent activity, which
        // getEveryWhereMediaPlayer returns afterwards.
        setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    /**
     * Runs on the main thread when a PlayerShown event arrives and animates the player over 300ms
     * to the bar height plus 30dp above the bottom bar. A player at Y 0 is treated as not yet
     * placed and starts 128dp above the screen bottom; for a bar at 1800px, 150px tall, with 30dp
     * being 90px, the target is 1560px.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerShown event){
        int height = bottomBar.getMeasuredHeight() + UiUtils.dpToPx(this, 30);

        float startY=getEveryWhereMediaPlayer().getY() ;
        if(startY==0){
            startY=getScreenHeight()-UiUtils.dpToPx(this,64*2);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startY, bottomBar.getY()- height);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            getEveryWhereMediaPlayer().setY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();

    }
}
