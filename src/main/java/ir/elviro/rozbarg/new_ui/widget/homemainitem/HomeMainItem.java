/*
 * Builds a home-screen tile from a fixed layout holding a bold title, two text lines, an icon and
 * a background image, all filled from attributes given in XML. The three-argument constructor,
 * which the other two reach, reads the attributes into fields first and only then inflates the
 * layout and copies those fields into the found views. setDetail and setImageSize act on views
 * found during inflation, so they work on any constructed instance. setImageSize gives the
 * background image a fixed size, pinned to the vertical centre of the right edge.
 */
package ir.elviro.rozbarg.new_ui.widget.homemainitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

public class HomeMainItem extends FrameLayout {

    String name;
    String desc;
    String detail;
    int img;
    int backImage;

    Context context;

    TextViewBoldEx txtName;
    TextViewEx txtDesc;
    TextViewEx txtDetail;
    ImageView imageView;
    ImageView backImageView;

    public HomeMainItem(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public HomeMainItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Attributes must be read before initView, because initView copies the name, desc, detail, img
     * and backImage fields into the views.
     */
    public HomeMainItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttributeFromXml(context, attrs);
        initView();
    }

    /**
     * Inflates into this view, so the layout's children become this FrameLayout's children and
     * findViewById can reach them.
     */
    public void initView() {
        inflate(context, R.layout.cv_home_main_item, this);

        txtName = findViewById(R.id.name);
        txtDesc = findViewById(R.id.desc);
        txtDetail = findViewById(R.id.detail);
        imageView = findViewById(R.id.img);
        backImageView = findViewById(R.id.back_img);

        txtName.setText(name);
        txtDesc.setText(desc);
        txtDetail.setText(detail);
        imageView.setImageResource(img);
        backImageView.setImageResource(backImage);
    }

    public void setDetail(String text) {
        txtDetail.setText(text);
    }


    private void setAttributeFromXml(Context context, AttributeSet attrs) {

        // Styles from XML and the theme are resolved for the HomeMainItem styleable; with no
        // default style the values come only from attrs and the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeMainItem, 0, 0);
        try {
            // A missing attribute gives a null string or resource id 0.
            name = ta.getString(R.styleable.HomeMainItem_item_name);
            desc = ta.getString(R.styleable.HomeMainItem_item_desc);
            detail = ta.getString(R.styleable.HomeMainItem_item_detail);
            img = ta.getResourceId(R.styleable.HomeMainItem_item_img, 0);
            backImage = ta.getResourceId(R.styleable.HomeMainItem_item_back_image, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            ta.recycle();
        }
    }

    /**
     * Sizes are in pixels. The margins are given in dp and converted for the current screen
     * density, so the 4, 7 and 10 dp gaps look the same on every screen.
     */
    public void setImageSize(int width, int height) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.rightMargin = UiUtils.dpToPx(getContext(), 4);
        params.topMargin = UiUtils.dpToPx(getContext(), 7);
        params.bottomMargin = UiUtils.dpToPx(getContext(), 10);
        backImageView.setLayoutParams(params);
    }
}
