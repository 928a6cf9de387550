/*
 * Lists the channels of one group in a two-column grid. The intent's "id" and "title" extras pick
 * the group and set the header text. The presenter is asked for that id's channels, and its
 * receiveChannelsItem callback installs a SafirFullScreenChannelItemListAdapter with the result.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.IFace.SafirMoreChannelActivityIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter.SafirFullScreenChannelItemListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.presenter.SafirMoreChannelActivityPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

import java.util.ArrayList;

public class SafirMoreChannelActivity extends ParentActivity implements SafirMoreChannelActivityIFace {
    private SafirMoreChannelActivityPresenter presenter;
    private String id;
    private String title;
    RecyclerViewWithEmptyView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safir_more_channel);
        presenter = new SafirMoreChannelActivityPresenter(this);

        // A missing extra leaves id null, and both load requests below pass that null on
        // unchanged.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        ((TextViewBoldEx) findViewById(R.id.title)).setText(title);

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        list = findViewById(R.id.list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        list.setLayoutManager(layoutManager, true);
        // Tapping the empty view repeats the request for the same id.
        list.getEmptyView().setOnClickListener(view -> presenter.getAllChannels(id));

        presenter.getAllChannels(id);
        // Called after the list is set up. It hands the layout's every_where_media_player view to
        // ParentActivity's setEveryWhereMediaPlayer.
        setUniversalMediaPlayer();
    }

    @Override
    public void setUniversalMediaPlayer() {
        setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    @Override
    public void receiveChannelsItem(ArrayList<ChannelItem> data) {
        list.setAdapter(new SafirFullScreenChannelItemListAdapter(this, data));
    }
}
