package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsActivityModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;

public class NewsActivityPresenter {

    private NewsActivity newsActivity;
    private NewsActivityModel notesActivityModel;
    boolean call =false;
    public NewsActivityPresenter(NewsActivity NewsActivity) {
        this.newsActivity = NewsActivity;
        this.notesActivityModel = new NewsActivityModel(NewsActivity);
    }


    public void getNews(NewsItemType itemType, int page) {
        // While a page request is pending, further calls are dropped, so rapid scrolling cannot
        // fire duplicate page loads.
        if(call) return;
        call=true;

        // Any delivered list, including an empty one, releases the flag. Each call also adds a new
        // observer to the activity.
        notesActivityModel.getNews(itemType, page).observe(newsActivity, newsItems -> {
            call=false;
            newsActivity.newsDataReceive(newsItems);
        });
    }

}
