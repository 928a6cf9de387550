/*
 * Shows a web portal in a WebView when the device is online, and otherwise shows a list in its
 * empty state whose empty view re-checks the connection when tapped. onViewCreated builds a
 * presenter with this fragment as its callback, then initView finds the views, sets up the list's
 * layout and row spacing, and calls checkView to pick one of the two modes. receiveLiveItems fills
 * the list with a LivesListAdapter. The progress bar is shared by both paths: the offline path
 * hides it, and the WebView client shows it when a page starts and hides it when the page
 * finishes. Back presses step through the WebView's history first.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.LivesItem;
import ir.elviro.rozbarg.iface.BackListener;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.IFace.NaghareFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.adapter.LivesListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.presenter.NaghareFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.List;

public class NaghareFragment extends ParentFragment implements NaghareFragmentIFace, BackListener {
    private RecyclerViewWithEmptyView list;
    private NaghareFragmentPresenter presenter;
    LinearLayoutManager layoutManager;
    ProgressBar progressbar;
    View rootView;
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_naghare,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is given this fragment as its NaghareFragmentIFace, the route by which
        // live items reach receiveLiveItems.
        presenter = new NaghareFragmentPresenter(this);
        rootView = view;
        initView(view);
    }

    private void initView(View view) {
        layoutManager = new LinearLayoutManager(getContext());
        list = view.findViewById(R.id.list);
        list.setLayoutManager(layoutManager, true);
        webView = view.findViewById(R.id.web_view);
        progressbar = view.findViewById(R.id.progressbar);
        // Gap between rows, given as 70dp and converted to pixels for the current screen density.
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(), 70));
        list.getList().addItemDecoration(decoration);
        // Runs last because both of its branches use the list, the WebView and the progress bar
        // found above.
        checkView();
    }

    private void checkView() {
        // Connectivity is checked again on every call, including each tap on the empty view, so
        // the screen switches to the portal once the network returns.
        if(UiUtils.isNetworkConnected(getContext())){
            showWebView();
        }else {
            progressbar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            list.hideProgress();
            list.getEmptyView().setVisibility(View.VISIBLE);
            // Each retry while still offline goes through this branch again and sets the same
            // listener anew, so taps keep working until the device is online.
            list.getEmptyView().setOnClickListener(view -> {
                checkView();
            });
        }
    }

    private void showWebView() {
        list.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width; pinch zoom stays
        // on while the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl("https://portal.example");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at the start of every page load, including links followed inside the
                // WebView.
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void receiveLiveItems(List<LivesItem> livsItemsList) {
        // Throws ClassCastException if the host activity is not a HomeActivity; the adapter uses
        // the activity to inflate rows, load images and start the detail screen.
        LivesListAdapter adapter = new LivesListAdapter((HomeActivity) getActivity(),livsItemsList);
        list.setAdapter(adapter);
    }

    // Scrolls to the first item starting less than an hour from now, or to the top if none does
    private void scrollToToday(List<LivesItem> livsItemsList) {
        JalaliCalendar today = new JalaliCalendar();
        int index = 0;
        for(int i=0;i<livsItemsList.size();i++){
            LivesItem item = livsItemsList.get(i);
            JalaliCalendar date = new JalaliCalendar();
            // The start date is split on "/" into year, month and day, and anything after the
            // first space in the day field is dropped, so only the calendar date is set.
            date.setYear(Integer.parseInt(item.getStartDate().split("/")[0]));
            date.setMonth(Integer.parseInt(item.getStartDate().split("/")[1]));
            date.setDay(Integer.parseInt(item.getStartDate().split("/")[2].split(" ")[0]));

            long diff = date.toGregorian().getTimeInMillis() - today.toGregorian().getTimeInMillis();
            // A negative difference, meaning the item's date is already past, also passes this
            // test.
            if(diff<DateUtils.HOUR_IN_MILLIS) {
                index = i;
                break;
            }
        }
        LinearLayoutManager lm = (LinearLayoutManager) list.getList().getLayoutManager();
        lm.scrollToPositionWithOffset(index,0);

    }

    @Override
    public boolean onBackPressListener() {
        // Returns false after stepping back in the page history, and true only when the WebView
        // has no page to go back to.
        if(webView.canGoBack()){
            webView.goBack();
            return false;
        }
        return true;
    }
}
