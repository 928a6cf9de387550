/*
 * Shows the detail screen for one koshk item, loaded by the presenter from an id taken from the
 * intent extra or from the last segment of a link. When the presenter delivers the item,
 * onDataReceived turns it into a header row, one text row per title, and optional attachment and
 * resource rows, then hands them to the list adapter. Scrolling shrinks the coloured header,
 * slides the title up and moves the bottom bar in or out, with the floating media player following
 * the bar. The bar's note, favourite, comment and share actions need subjectModel, so they do
 * nothing until data has arrived. The note and favourite icons follow database LiveData queries,
 * and a settings sheet stores font size and line spacing choices in PrefManager.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.koshk;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.KoshkItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.TagItem;
import ir.elviro.rozbarg.model.Title;
import ir.elviro.rozbarg.model.TitleItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.PlayerShown;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.IFace.KoshkDetailIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.adapter.KoshkDetailListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.presenter.KoshkDetailPresenter;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.DialogHelper;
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

public class KoshkDetailActivity extends ParentActivity implements KoshkDetailIFace {

    /**
     * Item id passed to the presenter and the adapter; a link in the intent data overrides the
     * "id" extra.
     */
    private String id;
    /**
     * Null until onDataReceived runs; every bottom-bar click handler checks it before doing
     * anything.
     */
    private KoshkItem subjectModel;
    private KoshkDetailPresenter presenter;
    private KoshkDetailListAdapter detailListAdapter;

    /**
     * Scroll offset from the previous handleBottomBar call; comparing the next offset against it
     * decides whether the bar slides in or out.
     */
    int lastScroll;

    /**
     * Rows given to the adapter, rebuilt from scratch on each onDataReceived.
     */
    private List<Object> treeItems;
    /**
     * Text rows of the current item, one per title, collected alongside treeItems.
     */
    private List<ListItem<Title>> shareList;

    private RecyclerViewWithEmptyView list;

    private TextViewEx nameText;
    /**
     * Reference view whose Y is the bar's shown position; the hidden position is 64dp below it.
     */
    private TextView bottomBarY;

    private ImageView back, setting, topBack;

    private LinearLayoutCompat bottomBar;
    private LinearLayoutCompat commentLinear, shareLinear, favLinear, noteLinear;
    /**
     * The note and fav images carry a tag of "0" while the outline icon shows and "1" while the
     * filled one shows.
     */
    private AppCompatImageView noteImage, shareImage, favImage;

    private LinearLayoutManagerAccurateOffset layoutManager;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Held so the next changeNoteIcon call can detach this screen's observers from the previous
     * query.
     */
    private LiveData<List<Note>> nData;
    /**
     * Held so the next changeFavIcon call can detach this screen's observers from the previous
     * query.
     */
    private LiveData<List<Fav>> lData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before any view lookup, but the detail request is sent only
        // after initView, so the views exist when data comes back.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_koshk_detail);

        presenter = new KoshkDetailPresenter(this);

        // An id from the intent extra is used unless the intent's data string holds a path with
        // "/s".
        id = getIntent().getStringExtra("id");

        UiUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));

        String s = getIntent().getDataString();
        // The id becomes whatever follows the last slash; for example a data string ending in
        // "/s/42" gives id "42".
        if (s != null && s.indexOf("/s") >= 0) {
            id = s.substring(s.lastIndexOf("/") + 1);
        }

        initView();
        // Binds the shared media player view before any scroll or player event can move it.
        setUniversalMediaPlayer();

        presenter.getKoshkDetail(id);

    }

    private void initView() {


        bottomBarY = findViewById(R.id.bottom_bar_y);

        nameText = findViewById(R.id.name);


        back = findViewById(R.id.back);
        setting = findViewById(R.id.setting);
        topBack = findViewById(R.id.top_color);

        // Full header height: twice row_fish_summery_item plus row_fish_summery_padding_top_item
        // plus 25dp; the scroll listener and changeTopView repeat this same sum and must stay in
        // step with it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.row_fish_summery_item) * 2 + getResources().getDimension(R.dimen.row_fish_summery_padding_top_item)) + UiUtils.dpToPx(this, 25));
        topBack.setLayoutParams(layoutParams);
        // Image tint lists exist only from Lollipop on; older devices keep the drawable's own
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            topBack.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));


        list = findViewById(R.id.list);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm, false);

        // Puts 32dp of vertical space between list rows.
        VerticalSpaceItemDecoration dividerItemDecoration = new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(), 32));
        list.getList().addItemDecoration(dividerItemDecoration);

        back.setOnClickListener(v -> finish());

        setting.setOnClickListener(v -> showSetting());

        // Runs on every scroll step: resizes the header, repositions the title and re-aims the
        // bottom bar.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the header height in pixels. It starts at the full
                // height set in initView and shrinks one pixel per pixel scrolled, but never below
                // the padding-top dimension. For example, a 300px header at scroll offset 120
                // becomes 180px.
                int offset = (int) (getResources().getDimension(R.dimen.row_fish_summery_item) * 2 + getResources().getDimension(R.dimen.row_fish_summery_padding_top_item)) + UiUtils.dpToPx(KoshkDetailActivity.this, 25) - recyclerView.computeVerticalScrollOffset();
                if (offset < getResources().getDimension(R.dimen.row_fish_summery_padding_top_item))
                    offset = (int) getResources().getDimension(R.dimen.row_fish_summery_padding_top_item);

                changeTopView(offset);
                // Passes the raw scroll offset, not the clamped header height, so the bar reacts
                // even after the header reaches its minimum.
                handleBottomBar(recyclerView.computeVerticalScrollOffset(), false);

                // A new LayoutParams is set on each step because only the height changes and it is
                // rebuilt from the clamped offset.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offset);
                topBack.setLayoutParams(layoutParams);
            }
        });

        // Places the title at its resting Y, the same value changeTopView starts from when the
        // header is at full height.
        setTop();

        commentLinear = findViewById(R.id.l_comment);
        bottomBar = findViewById(R.id.bottom_bar);

        shareLinear = findViewById(R.id.l_share);
        shareImage = findViewById(R.id.share);

        noteLinear = findViewById(R.id.l_note);
        noteImage = findViewById(R.id.note);
        noteImage.setTag("0");

        favLinear = findViewById(R.id.l_fav);
        favImage = findViewById(R.id.fav);
        favImage.setTag("0");

        // Observes the note query once: the observer removes itself on the first value, so the
        // sheet opens one time with the existing note, or with null so a new one is created.
        noteLinear.setOnClickListener(v -> {
            if (subjectModel != null) {
                LiveData<List<Note>> listLiveData = Database.getInstance(KoshkDetailActivity.this).DaoAccess().noteExist(subjectModel.getId(), ExtraItemType.Koshk.value);
                listLiveData.observeForever(new Observer<List<Note>>() {
                    @Override
                    public void onChanged(@Nullable List<Note> updateItems) {
                        listLiveData.removeObserver(this);
                        // After the sheet reports back, the keyboard is hidden, the bar is forced
                        // into view and the note icon is re-queried.
                        DialogHelper.showAddUpdateNoteBottomSheet(KoshkDetailActivity.this, subjectModel, ExtraItemType.Koshk, updateItems != null && updateItems.size() > 0 ? updateItems.get(0) : null, object -> {
                            UiUtils.hideKeyboard(KoshkDetailActivity.this);
                            // Passing lastScroll - 1 makes lastScroll >= offset true inside
                            // handleBottomBar, so the bar is placed in its shown position without
                            // animation.
                            handleBottomBar(lastScroll - 1, true);
                            changeNoteIcon();
                        });
                    }
                });
            }
        });


        // The folder list is read once: if any favourite folders of this type exist the user picks
        // one, otherwise a new-folder sheet opens first.
        favLinear.setOnClickListener(v -> {
            if (subjectModel != null) {
                LiveData<List<Fav>> listLiveData = Database.getInstance(KoshkDetailActivity.this).DaoAccess().getFavFoldersFromType(ExtraItemType.Koshk.value);
                listLiveData.observeForever(new Observer<List<Fav>>() {
                    @Override
                    public void onChanged(@Nullable List<Fav> favs) {
                        listLiveData.removeObserver(this);
                        if (favs.size() > 0) {
                            DialogHelper.showSelectFavFolderBottomSheet(KoshkDetailActivity.this, subjectModel, o -> {
                                UiUtils.hideKeyboard(KoshkDetailActivity.this);
                                handleBottomBar(lastScroll - 1, true);
                                changeFavIcon();
                            }, ExtraItemType.Koshk);
                        } else {
                            DialogHelper.showAddFavFolderBottomSheet(KoshkDetailActivity.this, o -> {
                                // A Fav result means a folder was just created; the item is then
                                // stored in it as JSON of subjectModel with its id, status 1, the
                                // current time and the new folder's ID as parent.
                                if (o instanceof Fav) {
                                    Fav item = new Fav();
                                    item.setData(new Gson().toJson(subjectModel));
                                    item.setResID(subjectModel.getId());
                                    item.setStatus(1);
                                    item.setLastUpdate(Calendar.getInstance().getTime());
                                    item.setParentID(((Fav) o).getID());
                                    // The insert runs on a single background thread, keeping the
                                    // database write off the main thread.
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.submit(() -> {
                                        Database.getInstance(KoshkDetailActivity.this).DaoAccess().insertFav(item);
                                        // views and LiveData observers must be touched on the main thread
                                        runOnUiThread(() -> {
                                            UiUtils.hideKeyboard(KoshkDetailActivity.this);
                                            handleBottomBar(lastScroll - 1, true);
                                            changeFavIcon();
                                        });
                                    });
                                    // shutdown lets the already submitted insert finish and then
                                    // ends the thread; it does not cancel the task.
                                    executor.shutdown();
                                } else {
                                    // Any other result skips the insert and only refreshes the bar
                                    // and the fav icon.
                                    UiUtils.hideKeyboard(KoshkDetailActivity.this);
                                    handleBottomBar(lastScroll - 1, true);
                                    changeFavIcon();
                                }
                            }, ExtraItemType.Koshk);
                        }
                    }
                });
            }
        });

        commentLinear.setOnClickListener(v -> {
            if (subjectModel != null) {
                // The comment sheet gets both the item and the presenter's model; on close the bar
                // is forced back into view.
                DialogHelper.showCommentBottomSheet(KoshkDetailActivity.this, subjectModel, presenter.getModel(), ExtraItemType.Koshk, o -> {
                    UiUtils.hideKeyboard(KoshkDetailActivity.this);
                    handleBottomBar(lastScroll - 1, true);
                });
            }
        });


        shareLinear.setOnClickListener(v -> {
            if (subjectModel != null) {
                // Shares the title, a link built from the item ID and the thumbnail.
                ShareUtil.shareWhitImage(KoshkDetailActivity.this, subjectModel.getTitle(), "http://www.share.example/palace/" + subjectModel.getID(), subjectModel.getTumb());
            }
        });

    }

    /**
     * Slides the bottom bar to its shown or hidden Y; offset is a scroll position compared with
     * lastScroll. For example with lastScroll 200, offset 250 hides the bar 64dp below bottomBarY,
     * while offset 150 shows it at bottomBarY's Y.
     */
    private void handleBottomBar(int offset, boolean ignoreAnimation) {
        // Gap kept between the media player and the bar: the bar's measured height plus 30dp;
        // onMessageEvent uses the same value.
        float barHeight = bottomBar.getMeasuredHeight() + UiUtils.dpToPx(this, 30);
        float from = bottomBar.getY();
        float to = bottomBarY.getY() + (lastScroll >= offset ? 0 : UiUtils.dpToPx(this, 64));

        // Each call builds a fresh 600ms animator that starts from the bar's current Y, so a new
        // scroll step picks up wherever the last one left the bar.
        ValueAnimator bottomBarAnim = ValueAnimator.ofFloat(from, to);
        bottomBarAnim.setDuration(600);
        bottomBarAnim.addUpdateListener(valueAnimator -> {
            bottomBar.setY((Float) valueAnimator.getAnimatedValue());
            // The media player is moved only while visible, staying barHeight above the bar at
            // every animation frame.
            if (getEveryWhereMediaPlayer().getVisibility() == View.VISIBLE) {
                getEveryWhereMediaPlayer().setY(((Float) valueAnimator.getAnimatedValue()) - barHeight);
            }
        });
        // With ignoreAnimation the bar jumps straight to its target; in that path the media player
        // is not moved.
        if (ignoreAnimation == false) {
            bottomBarAnim.start();
        } else {
            bottomBar.setY(to - 10f);
            bottomBar.setY(to);
        }

        // Stored last so the next call compares against this offset.
        lastScroll = offset;
    }

    /**
     * Points the note icon at a live query for a note on this item, so it switches whenever notes
     * are added or removed.
     */
    private void changeNoteIcon() {
        if (subjectModel != null) {
            Observer<List<Note>> noteObserver = new Observer<List<Note>>() {
                @Override
                public void onChanged(@Nullable List<Note> updateItems) {
                    Drawable d = noteImage.getDrawable();
                    if (updateItems != null && updateItems.size() > 0) {

                        // The tag check makes the icon change only on a real state switch, so
                        // repeat emissions of the same state do not restart the transition.
                        if (noteImage.getTag().toString().equalsIgnoreCase("0")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).startTransition(500);
                            } else {
                                // A drawable that is not a TransitionDrawable is swapped for the
                                // filled resource instead.
                                noteImage.setImageResource(R.drawable.ic_note_fill);
                            }
                            noteImage.setTag("1");
                        }
                    } else {
                        if (noteImage.getTag().toString().equalsIgnoreCase("1")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).resetTransition();
                            } else {
                                noteImage.setImageResource(R.drawable.ic_note);
                            }
                            noteImage.setTag("0");
                        }
                    }
                }
            };
            // Each call moves this screen's observer to a fresh query and replaces the nData
            // reference.
            if (nData != null)
                nData.removeObservers(this);
            nData = Database.getInstance(KoshkDetailActivity.this).DaoAccess().noteExist(subjectModel.getId(), ExtraItemType.Koshk.value);
            nData.observe(this, noteObserver);
        }
    }

    /**
     * Same scheme as changeNoteIcon, but against the favourite query for this item; an empty
     * result moves the icon back to outline.
     */
    private void changeFavIcon() {
        if (subjectModel != null) {
            Observer<List<Fav>> favObserver = new Observer<List<Fav>>() {
                @Override
                public void onChanged(@Nullable List<Fav> updateItems) {
                    Drawable d = favImage.getDrawable();
                    if (updateItems != null && updateItems.size() > 0) {

                        if (favImage.getTag().toString().equalsIgnoreCase("0")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).startTransition(500);
                            } else {
                                favImage.setImageResource(R.drawable.ic_fav_fill);
                            }
                            favImage.setTag("1");
                        }
                    } else {
                        if (favImage.getTag().toString().equalsIgnoreCase("1")) {
                            // Runs the transition backwards over 500ms instead of snapping it.
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).reverseTransition(500);
                            } else {
                                favImage.setImageResource(R.drawable.ic_fav);
                            }
                            favImage.setTag("0");
                        }
                    }
                }
            };
            // Observers on the old query are removed before a new query is observed, so one call
            // leaves exactly one observer from this screen.
            if (lData != null)
                lData.removeObservers(this);
            lData = Database.getInstance(KoshkDetailActivity.this).DaoAccess().favExist(subjectModel.getId(), ExtraItemType.Koshk.value);
            // Bound to this activity's lifecycle, so the observer stops receiving updates when the
            // activity is destroyed.
            lData.observe(this, favObserver);
        }
    }


    /**
     * Resting title position: actionbar_dimen plus 40dp below the top.
     */
    private void setTop() {
        int actionBarHeight = (int) getResources().getDimension(R.dimen.actionbar_dimen) + UiUtils.dpToPx(this, 40);
        nameText.setY(actionBarHeight);

    }


    private void changeTopView(int offset) {
        // Here changeOffset is how far the header has shrunk from its full height. The title moves up
        // by that amount from its resting Y and stops at 0. For example, with a rest Y of 96px,
        // shrinking by 40 gives 56, and shrinking by 120 gives 0.
        int changeOffset = (int) (getResources().getDimension(R.dimen.row_fish_summery_item) * 2 + getResources().getDimension(R.dimen.row_fish_summery_padding_top_item)) + UiUtils.dpToPx(this, 25) - offset;
        // Must equal the value in setTop; otherwise the title would jump on the first scroll
        // event.
        int top = (int) getResources().getDimension(R.dimen.actionbar_dimen) + UiUtils.dpToPx(this, 40);
        int nt = top - changeOffset;
        nameText.setY(Math.max(nt, UiUtils.dpToPx(this, 0)));
    }

    /**
     * Builds the row list: the header from convertSubjectToDay first, then one Text row per title
     * in order, then an Attachment row and a Res row, each only when it has items.
     */
    @Override
    public void onDataReceived(KoshkItem model) {
        // A null model changes nothing on screen.
        if (model != null) {

            list.setVisibility(View.VISIBLE);

            subjectModel = model;

            treeItems = new ArrayList<>();
            shareList = new ArrayList<>();

            DayInformationItem dayInformationItem = convertSubjectToDay(subjectModel);

            treeItems.add(dayInformationItem);

            TitleItem titleItem = new TitleItem();
            titleItem.setID(id);
            titleItem.setName(subjectModel.getTitle());
            ListItem listItem = new ListItem();
            listItem.setType(ListItemType.Title);
            listItem.addItems(titleItem);


            // Each Text row is named after its title and holds that single Title object.
            for (int i = 0; i < subjectModel.getTitles().size(); i++) {
                ListItem<Title> titleListItem = new ListItem<>();
                titleListItem.setType(ListItemType.Text);
                titleListItem.setName(subjectModel.getTitles().get(i).getTitle());
                titleListItem.addItems(subjectModel.getTitles().get(i));
                treeItems.add(titleListItem);
                shareList.add(titleListItem);
            }

            ListItem atk = new ListItem();
            atk.setType(ListItemType.Attachment);
            atk.setItems(subjectModel.getAtachments());
            if (atk.getItems().size() > 0) {
                treeItems.add(atk);
            }

            ListItem res = new ListItem();
            res.setType(ListItemType.Res);
            res.setItems(subjectModel.getResources());
            if (res.getItems().size() > 0) {
                treeItems.add(res);
            }

            nameText.setText(dayInformationItem.getTitle());

            // Replaces the plain LinearLayoutManager set in initView before the adapter is
            // attached.
            layoutManager = new LinearLayoutManagerAccurateOffset(this);
            list.setLayoutManager(layoutManager, false);

            // The adapter receives the rows, the item id, the player and the primary colour.
            detailListAdapter = new KoshkDetailListAdapter(this, treeItems, id, getPlayer(), getResources().getColor(R.color.colorPrimary));
            list.setAdapter(detailListAdapter);

            // Icons are synced only now because both queries need subjectModel's id.
            changeFavIcon();
            changeNoteIcon();

        }
    }

    /**
     * Copies the item's fields into a DayInformationItem header row. The first tag group's first
     * item becomes hoze and the second group's first item becomes group; for example an item with
     * one tag group gets a hoze and a null group, and one with no tags gets both null.
     */
    public DayInformationItem convertSubjectToDay(KoshkItem subjectModel) {
        DayInformationItem item = new DayInformationItem();
        item.setId(subjectModel.getId());
        item.setTitle(subjectModel.getTitle());
        item.setDescription(subjectModel.getDesc());
        item.setMonasebat("");
        item.setThumb(subjectModel.getTumb());
        item.setParent(null);
        // Each condition is checked in order so that a null tag list, a missing or null group, or
        // an empty item list all fall through to null rather than throwing.
        if (subjectModel.getTags() != null && subjectModel.getTags().size() > 0 && subjectModel.getTags().get(0) != null && subjectModel.getTags().get(0).getItems() != null && subjectModel.getTags().get(0).getItems().size() > 0)
            item.setHoze((TagItem) subjectModel.getTags().get(0).getItems().get(0));
        else
            item.setHoze(null);
        if (subjectModel.getTags() != null && subjectModel.getTags().size() > 1 && subjectModel.getTags().get(1) != null && subjectModel.getTags().get(1).getItems() != null && subjectModel.getTags().get(1).getItems().size() > 0)
            item.setGroup((TagItem) subjectModel.getTags().get(1).getItems().get(0));
        else
            item.setGroup(null);
        item.setViewCount(subjectModel.getViewCount());
        return item;
    }



    /**
     * A new dialog is made on every open; the field lets the sheet's buttons dismiss this
     * instance.
     */
    private void showSetting() {
        bottomSheetDialog = new BottomSheetDialog(this);
        // On dismiss the sheet's container is emptied of the inflated settings view.
        bottomSheetDialog.setOnDismissListener(dialog -> ((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());
        bottomSheetDialog.setContentView(createSettingView());
        bottomSheetDialog.show();
    }

    /**
     * Builds the sheet with four text size options and four line spacing options. The lists are
     * parallel, so index i in each one belongs to the same option.
     */
    private View createSettingView() {
        View view = View.inflate(this, R.layout.cv_fish_setting, null);

        ArrayList<LinearLayout> txtSizeLay = new ArrayList<>();
        ArrayList<LinearLayout> txtSpaceLay = new ArrayList<>();
        ArrayList<TextViewEx> txtSize = new ArrayList<>();
        ArrayList<TextViewEx> txtSpace = new ArrayList<>();
        ArrayList<ImageView> imgTxtSize = new ArrayList<>();
        ArrayList<ImageView> imgTxtSpace = new ArrayList<>();

        txtSizeLay.add(view.findViewById(R.id.font_size_1));
        txtSize.add(view.findViewById(R.id.txt_font_size_1));
        imgTxtSize.add(view.findViewById(R.id.img_font_size_1));
        txtSpaceLay.add(view.findViewById(R.id.font_space_1));
        txtSpace.add(view.findViewById(R.id.txt_font_space_1));
        imgTxtSpace.add(view.findViewById(R.id.img_font_space_1));

        txtSizeLay.add(view.findViewById(R.id.font_size_2));
        txtSize.add(view.findViewById(R.id.txt_font_size_2));
        imgTxtSize.add(view.findViewById(R.id.img_font_size_2));
        txtSpaceLay.add(view.findViewById(R.id.font_space_2));
        txtSpace.add(view.findViewById(R.id.txt_font_space_2));
        imgTxtSpace.add(view.findViewById(R.id.img_font_space_2));

        txtSizeLay.add(view.findViewById(R.id.font_size_3));
        txtSize.add(view.findViewById(R.id.txt_font_size_3));
        imgTxtSize.add(view.findViewById(R.id.img_font_size_3));
        txtSpaceLay.add(view.findViewById(R.id.font_space_3));
        txtSpace.add(view.findViewById(R.id.txt_font_space_3));
        imgTxtSpace.add(view.findViewById(R.id.img_font_space_3));

        txtSizeLay.add(view.findViewById(R.id.font_size_4));
        txtSize.add(view.findViewById(R.id.txt_font_size_4));
        imgTxtSize.add(view.findViewById(R.id.img_font_size_4));
        txtSpaceLay.add(view.findViewById(R.id.font_space_4));
        txtSpace.add(view.findViewById(R.id.txt_font_space_4));
        imgTxtSpace.add(view.findViewById(R.id.img_font_space_4));

        TextViewEx size_sample = view.findViewById(R.id.text_size_sample);
        size_sample.setTextSize(PrefManager.getInstance(this).getFontSize());
        TextViewEx space_sample = view.findViewById(R.id.text_space_sample);
        // Sample spacing is the stored space value times 25, turned from px to dp, with a 1.2
        // multiplier.
        space_sample.setLineSpacing(UiUtils.convertPxToDp(this, PrefManager.getInstance(this).getFontSpaceSize() * 25), 1.2f);

        // AtomicInteger serves as a mutable holder that the click lambdas can write, since
        // captured locals must be effectively final.
        AtomicInteger fontSize, fontSpace;
        fontSize = new AtomicInteger(PrefManager.getInstance(this).getFontSize());
        fontSpace = new AtomicInteger(PrefManager.getInstance(this).getFontSpaceSize());
        float val = 0;
        // Labels each option from its text size dimension in dp; the spacing label is that number
        // minus 2. The switch covers indices 0 to 3, matching the four options.
        for (int i = 0; i < txtSize.size(); i++) {
            switch (i) {
                case 0:
                    val = getResources().getDimension(R.dimen.text_size_small);
                    break;
                case 1:
                    val = getResources().getDimension(R.dimen.text_size_mid);
                    break;
                case 2:
                    val = getResources().getDimension(R.dimen.text_size_larg);
                    break;
                case 3:
                    val = getResources().getDimension(R.dimen.text_size_xlarg);
                    break;
            }
            txtSize.get(i).setText(UiUtils.NumberToFarsi((int) UiUtils.convertPxToDp(this, val)));
            txtSpace.get(i).setText(UiUtils.NumberToFarsi((int) UiUtils.convertPxToDp(this, val) - 2));
        }

        int selected = getResources().getColor(R.color.colorPrimary);
        int unSelected = getResources().getColor(R.color.home_text_color_desc);

        for (int i = 0; i < txtSizeLay.size(); i++) {
            int finalI = i;
            // Tapping an option recolours all four as unselected, marks the tapped one (tints only
            // from Lollipop on), records its index and previews it on the sample.
            txtSizeLay.get(i).setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    for (int j = 0; j < imgTxtSize.size(); j++) {
                        imgTxtSize.get(j).setImageTintList(ColorStateList.valueOf(unSelected));
                        txtSize.get(j).setTextColor(ColorStateList.valueOf(unSelected));
                    }
                    imgTxtSize.get(finalI).setImageTintList(ColorStateList.valueOf(selected));
                    txtSize.get(finalI).setTextColor(ColorStateList.valueOf(selected));
                }
                fontSize.set(finalI);
                size_sample.setTextSize(UiUtils.getFontSize(this, finalI));
            });
        }
        for (int i = 0; i < txtSpaceLay.size(); i++) {
            int finalI = i;
            txtSpaceLay.get(i).setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    for (int j = 0; j < imgTxtSize.size(); j++) {
                        imgTxtSpace.get(j).setImageTintList(ColorStateList.valueOf(unSelected));
                        txtSpace.get(j).setTextColor(ColorStateList.valueOf(unSelected));
                    }
                    imgTxtSpace.get(finalI).setImageTintList(ColorStateList.valueOf(selected));
                    txtSpace.get(finalI).setTextColor(ColorStateList.valueOf(selected));
                }
                fontSpace.set(finalI);
                // Preview spacing is the index times 25 px turned to dp, so index 0 gives no extra
                // spacing.
                space_sample.setLineSpacing(UiUtils.convertPxToDp(this, finalI * 25), 1.2f);
            });
        }

        // Clicking the saved selections paints the initial highlight and overwrites the holders
        // with the saved indices, so confirming without changes keeps the current choice.
        txtSizeLay.get(PrefManager.getInstance(this).getFontSizeSelected()).performClick();
        txtSpaceLay.get(PrefManager.getInstance(this).getFontSpaceSelected()).performClick();

        // Saves the held indices, closes the sheet and rebinds every list row.
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            PrefManager.getInstance(this).setFontSize(fontSize.intValue());
            PrefManager.getInstance(this).setFontSpaceSize(fontSpace.intValue());
            bottomSheetDialog.dismiss();
            if (detailListAdapter != null)
                detailListAdapter.notifyDataSetChanged();
        });

        // Resets both preferences to 1, then closes and rebinds just as confirm does.
        view.findViewById(R.id.rest_factory).setOnClickListener(v -> {
            PrefManager.getInstance(this).setFontSize(1);
            PrefManager.getInstance(this).setFontSpaceSize(1);
            bottomSheetDialog.dismiss();
            if (detailListAdapter != null)
                detailListAdapter.notifyDataSetChanged();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());

        return view;
    }

    /**
     * A playing video in the list is paused before leaving.
     */
    @Override
    public void onBackPressed() {
        if (detailListAdapter != null) {
            if (detailListAdapter.getPlayingVideo() != null && detailListAdapter.getPlayingVideo().video.isPlaying()) {
                detailListAdapter.getPlayingVideo().video.pause();
            }
        }
        super.onBackPressed();
        // If no other activity is behind this one in the task, Home is started so back does not
        // leave the app without a screen.
        if (hasActivityInBackstack())
            finish();
        else
            startActivity(new Intent(KoshkDetailActivity.this, HomeActivity.class));
    }

    @Override
    public void setUniversalMediaPlayer() {
        setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    @Override
    public void onFavChangeListener(boolean isFav) {

    }

    /**
     * Delivered on the main thread when a PlayerShown event is posted; animates the floating
     * player to barHeight above the bar over 300ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerShown event) {
        float barHeight = bottomBar.getMeasuredHeight() + UiUtils.dpToPx(this, 30);
        float from = getEveryWhereMediaPlayer().getY();
        // A Y of 0 means the player has not been placed yet, so it starts 128dp above the screen
        // bottom; otherwise it starts from its current Y.
        ValueAnimator mediaPlayerAnim = ValueAnimator.ofFloat(from == 0 ? getScreenHeight() - UiUtils.dpToPx(this, 128) : from, bottomBar.getY() - barHeight);
        mediaPlayerAnim.setDuration(300);
        mediaPlayerAnim.addUpdateListener(valueAnimator -> getEveryWhereMediaPlayer().setY((Float) valueAnimator.getAnimatedValue()));
        mediaPlayerAnim.start();
    }

}
