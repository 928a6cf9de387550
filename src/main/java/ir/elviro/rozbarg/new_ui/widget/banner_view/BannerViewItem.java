/*
 * Builds one banner group into a single view. Every setData call clears the view and inflates new
 * rows into the root binding's container. Image sizes come from the screen width minus 20 dp.
 * Twice rows are 3/10 of that width high and hold two equal cells with 5 dp margins; single rows
 * are 4/10 high. Each image is loaded with rounded corners and opens its link when tapped.
 */
package ir.elviro.rozbarg.new_ui.widget.banner_view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.List;

import ir.elviro.rozbarg.databinding.RowBannerRootBinding;
import ir.elviro.rozbarg.databinding.RowBannerSingleBinding;
import ir.elviro.rozbarg.databinding.RowBannerTwiceBinding;
import ir.elviro.rozbarg.model.BannerParentItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.UiUtils;

/**
 * One group of home banners laid out by its widget type: "twice" puts two banners side by side in
 * each row, any other type one full-width banner a row. A tap opens the banner's link.
 */
public class BannerViewItem extends FrameLayout {
    public static final String TWICE = "twice";

    public BannerViewItem(Context context) {
        super(context);
    }

    public void setData(ParentActivity activity, BannerParentItem item) {
        // Clearing first lets the same view be filled again without stacking the old rows.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RowBannerRootBinding root = RowBannerRootBinding.inflate(inflater, this, true);
        List<BannerParentItem.BannerItem> banners = item.getBannerItems();
        // On a 1080 px screen at density 3, 20 dp is 60 px, so width is 1020: twice rows are 306
        // px high and single rows 408 px.
        int width = getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(getContext(), 20);
        int margin = UiUtils.dpToPx(getContext(), 5);
        if (TWICE.equals(item.getBannerWidgetType())) {
            // Banners are taken two per row; with 3 banners the rows hold (0, 1) and (2, empty).
            for (int i = 0; i < banners.size(); i += 2) {
                RowBannerTwiceBinding row = RowBannerTwiceBinding.inflate(inflater, root.root, true);
                for (int j = i; j < i + 2; j++) {
                    AppCompatImageView image = new AppCompatImageView(getContext());
                    // A zero width with weight 1 gives both cells of a row the same share.
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, width * 3 / 10, 1);
                    params.setMargins(margin, margin, margin, margin);
                    row.root.addView(image, params);
                    // A cell past the end stays an empty placeholder, so the last banner keeps
                    // half the row instead of stretching.
                    if (j < banners.size())
                        bind(activity, image, banners.get(j));
                }
            }
        } else {
            for (BannerParentItem.BannerItem banner : banners) {
                RowBannerSingleBinding row = RowBannerSingleBinding.inflate(inflater, root.root, true);
                row.image.getLayoutParams().height = width * 4 / 10;
                bind(activity, row.image, banner);
            }
        }
    }

    private void bind(ParentActivity activity, ImageView image, BannerParentItem.BannerItem banner) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        UiUtils.loadImageRoundCorners(getContext(), image, banner.getImage());
        // A null or empty link makes the tap do nothing.
        image.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(banner.getLink()))
                ActivityStarter.startActivity(activity, banner.getLink());
        });
    }
}
