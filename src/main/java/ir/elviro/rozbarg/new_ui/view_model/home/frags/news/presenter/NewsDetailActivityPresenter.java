package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsDetailActivityModel;

public class NewsDetailActivityPresenter {

    private NewsDetailActivity newsActivity;
    private NewsDetailActivityModel notesActivityModel;
    boolean call =false;
    public NewsDetailActivityPresenter(NewsDetailActivity NewsActivity) {
        this.newsActivity = NewsActivity;
        this.notesActivityModel = new NewsDetailActivityModel(NewsActivity);
    }


    public void getNews(String id) {
        // The flag is never cleared here, so only the first call on this presenter issues a
        // request.
        if(call) return;
        call=true;

        notesActivityModel.getNews(id).observe(newsActivity, news -> newsActivity.setData(news));

    }

}
