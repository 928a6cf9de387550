/*
 * Shows a news list with a horizontal row of category tabs and page-by-page loading. onCreate
 * builds six NewsItemType entries. initView then creates one tab per type, requests page 1 of the
 * selected type and adds an endless-scroll listener. The presenter answers through
 * newsDataReceive, which builds the adapter for the first page and appends later pages, advancing
 * pageNumber each time. The clickable flag ignores tab clicks until a reply has arrived.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.IFace.NewsIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.adapter.NewsListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter.NewsActivityPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends ParentActivity implements NewsIFace {

    LinearLayoutCompat topList;
    List<LinearLayoutCompat> topListItems = new ArrayList<>();
    RecyclerViewWithEmptyView list;
    LinearLayoutManager layoutManager;
    NewsListAdapter adapter;

    /**
     * Next page to request. It is reset to 1 on a tab click and incremented only in
     * newsDataReceive.
     */
    int pageNumber = 1;

    NewsItemType[] itemTypes;
    /**
     * Index into both itemTypes and topListItems for the current tab.
     */
    int selectedPage = 0;
    NewsActivityPresenter presenter;

    /**
     * Stays false until the first reply and is cleared on every tab click, so clicks made while a
     * page is loading are ignored.
     */
    boolean clickable = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // IDs 0 to 5 give six tabs, and index 0 starts selected.
        itemTypes = new NewsItemType[]{NewsItemType.getItemTypeFromID(this, 0),
                NewsItemType.getItemTypeFromID(this, 1),
                NewsItemType.getItemTypeFromID(this, 2),
                NewsItemType.getItemTypeFromID(this, 3),
                NewsItemType.getItemTypeFromID(this, 4),
                NewsItemType.getItemTypeFromID(this, 5)};
        presenter = new NewsActivityPresenter(this);
        initView();
        setUniversalMediaPlayer();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        topList = findViewById(R.id.top_list);
        list = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager, false);

        int verticalPadding = UiUtils.dpToPx(getContext(),10);
        int horizontalMargin = UiUtils.dpToPx(getContext(),4);

        for (int i=0; i<itemTypes.length; i++){
            LinearLayoutCompat item = new LinearLayoutCompat(getContext());
            LinearLayoutCompat.LayoutParams infParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            );
            infParams.leftMargin = horizontalMargin;
            // Tab 0 gets a 10dp right margin instead of 4dp because the reversed adding below
            // places it at the right edge.
            infParams.rightMargin = i == 0 ? verticalPadding : horizontalMargin;//if index == 0 --> Space exist from right
            item.setLayoutParams(infParams);
            // Only tab 0 starts with the selected background, colour and bold font; the click
            // handler applies the same styling.
            item.setBackground(getDrawable(i==0 ? R.drawable.bg_news_item_selcted : R.drawable.bg_news_item_deselcted));
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(verticalPadding, horizontalMargin, verticalPadding, horizontalMargin);

            ImageView img = new ImageView(getContext());
            // The icon is 20dp square, twice the 10dp value.
            LinearLayoutCompat.LayoutParams imgParams = new LinearLayoutCompat.LayoutParams(verticalPadding * 2, verticalPadding * 2);
            imgParams.leftMargin = horizontalMargin;
            img.setLayoutParams(imgParams);
            img.setImageResource(itemTypes[i].getImage());

            TextViewEx textViewEx = new TextViewEx(getContext());
            // The tag lets the click handler find this label with findViewWithTag.
            textViewEx.setTag("text");
            textViewEx.setText(itemTypes[i].getTitle());
            textViewEx.setTextColor(getResources().getColor(i==0 ? R.color.colorPrimary : R.color.home_text_color_main));
            textViewEx.setTypeface(i==0 ? UiUtils.getBoldTypeface(getContext()) : UiUtils.getTypeface(getContext()));
            item.addView(textViewEx);

            // Tab 0 shows only its label, while the other tabs show the label followed by an icon.
            if (i != 0){
                item.addView(img);
            }

            topListItems.add(item);
        }

        // Tabs are added in reverse, so six tabs appear left to right as 5, 4, 3, 2, 1, 0. The
        // delayed fullScroll to FOCUS_RIGHT then brings tab 0 into view.
        for (int i = topListItems.size()-1; i>=0 ; i--){
            topList.addView(topListItems.get(i));

            // Copies the loop index into an effectively final variable for the lambda.
            int finalI = i;
            topListItems.get(i).setOnClickListener(view -> {

                if (!clickable)
                    return;

                // Resets every tab to the deselected look before highlighting the clicked one.
                for (View v : topListItems){
                    v.setBackground(getDrawable(R.drawable.bg_news_item_deselcted));
                    ((TextViewEx)v.findViewWithTag("text")).setTextColor(getResources().getColor(R.color.home_text_color_main));
                    ((TextViewEx)v.findViewWithTag("text")).setTypeface(UiUtils.getTypeface(getContext()));
                }

                //Select clicked item
                topListItems.get(finalI).setBackground(getDrawable(R.drawable.bg_news_item_selcted));
                ((TextViewEx)topListItems.get(finalI).findViewWithTag("text")).setTextColor(getResources().getColor(R.color.colorPrimary));
                ((TextViewEx)topListItems.get(finalI).findViewWithTag("text")).setTypeface(UiUtils.getBoldTypeface(getContext()));

                // Resetting pageNumber to 1 makes the next reply build a fresh adapter instead of
                // appending. The old adapter is detached and a progress view is shown while
                // waiting.
                clickable = false;
                selectedPage = finalI;
                pageNumber = 1;
                presenter.getNews(itemTypes[finalI], pageNumber);
                list.setAdapter(null);
                list.showProgress();
            });
        }

        //Scroll horizontal scroll view to element 0
        ((HorizontalScrollView)findViewById(R.id.h_list)).postDelayed(() ->
                ((HorizontalScrollView)findViewById(R.id.h_list)).fullScroll(HorizontalScrollView.FOCUS_RIGHT), 100);

        // Initial request for tab 0, page 1.
        presenter.getNews(itemTypes[selectedPage], pageNumber);


        list.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires once the last item is visible. For example, with 20 items it fires when
                // position 19 shows. Every qualifying scroll event sends a request, and pageNumber
                // stays the same until a reply arrives.
                if (layoutManager.findLastVisibleItemPosition() > adapter.getItemCount()-2){
                    presenter.getNews(itemTypes[selectedPage], pageNumber);
                }
            }
        });
    }

    @Override
    public void newsDataReceive(List<NewsItem> data) {
        clickable = true;

        // Page 1 means a first load or a tab switch, so a new adapter replaces the list even if
        // data is empty. Later pages append only when they are non-empty. An empty page leaves
        // pageNumber unchanged, so the next scroll asks for that page again.
        if (pageNumber == 1){
            pageNumber++;
            adapter = new NewsListAdapter(this, data);
            list.setAdapter(adapter);
        }else if (data.size() > 0){
            pageNumber++;
            adapter.addToEnd(data);
        }


    }

    /**
     * Called from onCreate and has no body here.
     */
    @Override
    public void setUniversalMediaPlayer() {

    }
}
