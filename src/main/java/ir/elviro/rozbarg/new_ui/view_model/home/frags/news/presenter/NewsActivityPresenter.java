package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;

public class NewsActivityPresenter {

    private NewsActivity newsActivity;
    private NewsActivityModel newsActivityModel;
    boolean call =false;
    int lastRequest = 0;
    public NewsActivityPresenter(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
        this.newsActivityModel = new NewsActivityModel(newsActivity);
    }


    public void getNews(NewsItemType itemType, int page) {
        // While a page request is pending, further calls for later pages are dropped, so rapid
        // scrolling cannot fire duplicate page loads. A first page (a tab change) always goes, and
        // the answer of an older request is then ignored.
        if(call && page != 1) return;
        call=true;
        int request = ++lastRequest;

        // Any delivered list, including an empty one, releases the flag. Each call also adds a new
        // observer to the activity.
        newsActivityModel.getNews(itemType, page).observe(newsActivity, newsItems -> {
            if (request != lastRequest) return;
            call=false;
            newsActivity.newsDataReceive(newsItems);
        });
    }

}
