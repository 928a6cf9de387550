/*
 * Asks its model for one news item and hands the result to the detail screen's setData once the
 * LiveData delivers it.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsDetailActivityModel;

public class NewsDetailActivityPresenter {

    private NewsDetailActivity newsDetailActivity;
    private NewsDetailActivityModel newsDetailActivityModel;
    /**
     * Set on the first getNews call and never cleared, so each presenter loads at most one item.
     */
    boolean call =false;
    public NewsDetailActivityPresenter(NewsDetailActivity newsDetailActivity) {
        this.newsDetailActivity = newsDetailActivity;
        this.newsDetailActivityModel = new NewsDetailActivityModel(newsDetailActivity);
    }


    public void getNews(String id) {
        if(call) return;
        call=true;

        // The observer follows the activity's lifecycle, and setData may receive null when loading
        // or parsing fails.
        newsDetailActivityModel.getNews(id).observe(newsDetailActivity, news -> newsDetailActivity.setData(news));

    }

}
