/*
 * A RecyclerViewEmptySupport wrapped with an empty-state panel (text and image) and a Lottie
 * loading animation, all styled from XML attributes. The constructor inflates the layout first and
 * then applies the attributes to the inflated views. The empty panel is handed to the list in
 * initView. showProgress detaches the adapter and shows the animation, while setAdapter hides the
 * animation and attaches the new adapter.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.tagview.Utils;

public class RecyclerViewWithEmptyView extends FrameLayout {
    FrameLayout root;
    LinearLayout view;
    TextViewEx emptyView;
    ImageView imageView;
    Context context;
    RecyclerViewEmptySupport list;
    LottieAnimationView progress;

    public RecyclerViewWithEmptyView(Context context) {
        this(context, null);
        this.context = context;
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Must come before reading the attributes, because every attribute is applied to a view
        // that only exists after inflation.
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithEmptyView, 0, 0);
        try {
            String att_text = typedArray.getString(R.styleable.RecyclerViewWithEmptyView_empty_text);
            emptyView.setText(att_text);
            // Defaults apply when an attribute is absent: text colour #333333, a background with
            // zero alpha and so transparent, and text size 15 read as an integer and used in sp.
            int att_textColor = typedArray.getColor(R.styleable.RecyclerViewWithEmptyView_empty_text_color, Color.parseColor("#333333"));
            emptyView.setTextColor(att_textColor);
            int att_background = typedArray.getColor(R.styleable.RecyclerViewWithEmptyView_empty_background, Color.parseColor("#00f1f1f1"));
            root.setBackgroundColor(att_background);
            int att_text_size = typedArray.getInteger(R.styleable.RecyclerViewWithEmptyView_empty_text_size, 15);
            emptyView.setTextSize(att_text_size);
            int att_image = typedArray.getResourceId(R.styleable.RecyclerViewWithEmptyView_empty_image, R.drawable.ic_taghche_empty);
            imageView.setImageResource(att_image);
            // Image bounds default to 192dp high and 119dp wide and are converted to pixels before
            // being set.
            int height = typedArray.getInteger(R.styleable.RecyclerViewWithEmptyView_empty_image_height, 192);
            imageView.setMaxHeight(Utils.dipToPx(context, height));
            int width = typedArray.getInteger(R.styleable.RecyclerViewWithEmptyView_empty_image_width, 119);
            imageView.setMaxWidth(Utils.dipToPx(context, width));
            boolean att_show_image = typedArray.getBoolean(R.styleable.RecyclerViewWithEmptyView_empty_show_image, true);
            if (!att_show_image)
                imageView.setVisibility(GONE);
            else
                imageView.setVisibility(VISIBLE);
            boolean att_progress = typedArray.getBoolean(R.styleable.RecyclerViewWithEmptyView_empty_progress, false);
            if (!att_progress)
                progress.setVisibility(GONE);
            else
                progress.setVisibility(VISIBLE);
            boolean att_fading_egde_enable = typedArray.getBoolean(R.styleable.RecyclerViewWithEmptyView_empty_fading_edge, false);
            list.setVerticalFadingEdgeEnabled(att_fading_egde_enable);

        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    public void initView() {
        inflate(context, R.layout.recyclerview_custom, this);
        root = findViewById(R.id.root);
        emptyView = findViewById(R.id.text);
        imageView = findViewById(R.id.img);
        list = findViewById(R.id.empty_list_support);
        progress = findViewById(R.id.progress);
        this.view = findViewById(R.id.empty);
        // The panel starts hidden; after this the list is given it as its empty view.
        list.setEmptyView(view);
        view.setVisibility(GONE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager, boolean hasFixedSize) {
        list.setLayoutManager(manager);
        list.setHasFixedSize(hasFixedSize);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Any loading animation still showing is hidden before the new adapter is attached.
        progress.setVisibility(GONE);
        list.setAdapter(adapter);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        list.addOnScrollListener(listener);
    }

    public RecyclerViewEmptySupport getList() {
        return list;
    }

    /**
     * Detaching the adapter and hiding the empty panel leaves only the loading animation visible,
     * until setAdapter or hideProgress is called.
     */
    public void showProgress() {
        list.setAdapter(null);
        progress.setVisibility(VISIBLE);
        view.setVisibility(GONE);
    }

    public void hideProgress() {
        // Only hides the animation; the adapter and the empty panel are left as they are.
        progress.setVisibility(GONE);
    }

    public View getEmptyView() {
        return view;
    }
}
