/*
 * Holds typed references to the six child views of one inflated summary row layout, so callers
 * read them as fields instead of looking each one up. Both inflate methods lead into bind, which
 * finds every child in a fixed order and only then builds the instance. A missing child ends the
 * chain with an exception naming its id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowKoshkSummeryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewBoldEx count;

  @NonNull
  public final RelativeLayout dateTop;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final TextViewBoldEx path;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Private, so every instance comes from bind, and only after all six lookups returned non-null.
   */
  private RowKoshkSummeryInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewBoldEx count, @NonNull RelativeLayout dateTop,
      @NonNull AppCompatImageView img, @NonNull TextViewBoldEx name, @NonNull TextViewBoldEx path,
      @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.count = count;
    this.dateTop = dateTop;
    this.img = img;
    this.name = name;
    this.path = path;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKoshkSummeryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKoshkSummeryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the root get layout params for that parent
    // type. The addView below then attaches it only when asked, so list adapters can attach the
    // view themselves.
    View root = inflater.inflate(R.layout.row_koshk_summery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKoshkSummeryInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break lands on the throw below with id still set to the failed lookup, so only the
    // first missing child in this order is reported. For example, with count found but date_top
    // absent, the message names date_top.
    missingId: {
      id = R.id.count;
      TextViewBoldEx count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date_top;
      RelativeLayout dateTop = ViewBindings.findChildViewById(rootView, id);
      if (dateTop == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextViewBoldEx path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, not with the
      // missing-view message.
      return new RowKoshkSummeryInformationBinding((LinearLayoutCompat) rootView, count, dateTop,
          img, name, path, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
