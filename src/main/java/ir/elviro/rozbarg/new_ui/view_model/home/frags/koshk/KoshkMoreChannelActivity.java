/*
 * Shows every item of one category in a full-screen list. The category ID and title come from the
 * launching intent's "id" and "title" extras. The title is shown with its digits converted, and
 * the ID is handed to the presenter. The presenter answers through receiveCategoryItem, which sets
 * a new adapter. The back button acts like the system back action, and the shared media player
 * view is wired in at the end of onCreate.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.IFace.KoshkMoreChannelActivityIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter.KoshkFullScreenChannelItemListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.ParvandehItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.presenter.KoshkMoreChannelActivityPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class KoshkMoreChannelActivity extends ParentActivity implements KoshkMoreChannelActivityIFace {

    RecyclerViewWithEmptyView list;
    private String id;
    private String title;
    private KoshkMoreChannelActivityPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koshk_more_channel);
        // The presenter is created before the request at the end of onCreate, which needs it.
        presenter = new KoshkMoreChannelActivityPresenter(this);
        this.id = getIntent().getStringExtra("id");
        this.title = getIntent().getStringExtra("title");
        ((TextViewBoldEx) findViewById(R.id.title)).setText(UiUtils.NumberToFarsi(this.title));
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
        this.list = findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.list.setLayoutManager(manager, true);
        presenter.getAllChannels(id);
        setUniversalMediaPlayer();
    }

    @Override
    public void setUniversalMediaPlayer() {
        // Hands this layout's media player view to the parent activity.
        super.setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    @Override
    public void receiveCategoryItem(ArrayList<ParvandehItem> parvandehItems) {
        list.setAdapter(new KoshkFullScreenChannelItemListAdapter(this,parvandehItems));
    }
}
