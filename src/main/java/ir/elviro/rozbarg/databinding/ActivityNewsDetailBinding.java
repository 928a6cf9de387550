/*
 * View binding for the activity_news_detail layout that exposes each required child view as a
 * typed final field. inflate inflates the layout and hands the root to bind. bind looks up every
 * required child by id and either builds the binding or throws an error naming the first missing
 * id. After that, callers use the public fields directly instead of calling findViewById.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextViewEx date;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextViewEx text;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final TextViewEx type;

  @NonNull
  public final AppCompatImageView typeImg;

  private ActivityNewsDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView back, @NonNull TextViewEx date, @NonNull AppCompatImageView img,
      @NonNull ProgressBar progress, @NonNull NestedScrollView scroll, @NonNull TextViewEx text,
      @NonNull TextViewBoldEx title, @NonNull TextViewEx type,
      @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.img = img;
    this.progress = progress;
    this.scroll = scroll;
    this.text = text;
    this.title = title;
    this.type = type;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from XML get no layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then adds it
    // by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can report which view was
    // missing.
    int id;
    // Labeled block: any break skips the return and lands on the throw with id still set. For
    // example, if R.id.img is absent, back and date succeed first and the error names img's
    // resource.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewEx text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewEx type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ActivityNewsDetailBinding((LinearLayoutCompat) rootView, back, date, img, progress,
          scroll, text, title, type, typeImg);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
