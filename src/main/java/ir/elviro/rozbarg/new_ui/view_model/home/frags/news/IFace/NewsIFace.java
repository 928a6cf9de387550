/*
 * Callback contract through which a news screen receives a loaded list of news items.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.IFace;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItem;

import java.util.List;

public interface NewsIFace {
    void newsDataReceive(List<NewsItem> newsItems);
}
