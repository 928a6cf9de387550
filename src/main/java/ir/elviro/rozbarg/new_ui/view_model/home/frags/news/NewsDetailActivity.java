/*
 * Shows one news item in full. onCreate reads the "id" extra and asks NewsDetailActivityPresenter
 * for that item. The item arrives in setData, which hides the progress view, reveals the scroll
 * view, and fills in the date, title, HTML body with clickable web links, image and category.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import ir.elviro.rozbarg.databinding.ActivityNewsDetailBinding;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.presenter.NewsDetailActivityPresenter;
import ir.elviro.rozbarg.util.UiUtils;

public class NewsDetailActivity extends ParentActivity {

    ActivityNewsDetailBinding view;
    NewsDetailActivityPresenter presenter;
    NewsItem item;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());

        setUniversalMediaPlayer();

        // id stays null when there is no intent or the extra is empty, and that null is still
        // passed to getNews.
        if (getIntent() != null && getIntent().getStringExtra("id").length() > 0){
            id = getIntent().getStringExtra("id");
        }

        presenter = new NewsDetailActivityPresenter(this);
        presenter.getNews(id);

        view.back.setOnClickListener(view -> onBackPressed());



    }

    public void setData(NewsItem item) {
        this.item = item;

        // A null item leaves the progress view showing and the content hidden.
        if (item == null)
            return;

        view.progress.setVisibility(View.GONE);
        view.scroll.setVisibility(View.VISIBLE);
        view.date.setText(this.item.getDate());
        view.title.setText(this.item.getTitle());
        // The description is rendered as HTML. Linkify then makes plain web URLs in the resulting
        // text clickable.
        view.text.setText(Html.fromHtml(this.item.getDesc(), null, null), TextView.BufferType.SPANNABLE);
        Linkify.addLinks(view.text, Linkify.WEB_URLS);
        // An empty image string hides the image view; otherwise the image is loaded with rounded
        // corners.
        if (this.item.getImage().isEmpty())
            view.img.setVisibility(View.GONE);
        else
            UiUtils.loadImageRoundCorners(this, view.img, this.item.getImage());

        // The item's type is a server-side ID, mapped here to a local NewsItemType for the icon
        // and title.
        NewsItemType type = NewsItemType.getItemTypeFromWebID(this, this.item.getType());
        view.typeImg.setImageResource(type.getImage());
        view.type.setText(type.getTitle());

    }

    @Override
    public void setUniversalMediaPlayer() {

    }
}
