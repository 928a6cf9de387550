/*
 * Binds a description row with a FrameLayout root and twelve required children: a title,
 * description text, a show-more label, a list for attachments, a colored top bar and several icon
 * views. Callers get an instance either by inflating the row layout or by passing an existing view
 * to bind, and both routes end in the same lookup sequence. That sequence stops at the first
 * absent child and reports it by resource name, so a returned binding never has a null field. The
 * RecyclerView field is only a reference here; it has no adapter or layout manager yet.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextViewEx description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView pdf;

  @NonNull
  public final TextViewEx showMore;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView text;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final LinearLayout topColor;

  @NonNull
  public final ImageView unknown;

  @NonNull
  public final ImageView video;

  private RowDescBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView attachmentList, @NonNull TextViewEx description,
      @NonNull ImageView image, @NonNull ImageView pdf, @NonNull TextViewEx showMore,
      @NonNull ImageView sound, @NonNull ImageView text, @NonNull TextViewBoldEx title,
      @NonNull LinearLayout topColor, @NonNull ImageView unknown, @NonNull ImageView video) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attachmentList = attachmentList;
    this.description = description;
    this.image = image;
    this.pdf = pdf;
    this.showMore = showMore;
    this.sound = sound;
    this.text = text;
    this.title = title;
    this.topColor = topColor;
    this.unknown = unknown;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent layout parameters, which suits views later placed by code that
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root itself; when attachToParent
    // is true it is added to the parent afterward, which then must not be null.
    View root = inflater.inflate(R.layout.row_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDescBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the error after a break names the view that
    // failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest is reported; with both pdf and video missing, for example, the error
      // names pdf.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewEx description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextViewEx showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_color;
      LinearLayout topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      id = R.id.unknown;
      ImageView unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here instead
      // of the missing-view error.
      return new RowDescBinding((FrameLayout) rootView, arrow, attachmentList, description, image,
          pdf, showMore, sound, text, title, topColor, unknown, video);
    }
    // The resource name replaces the bare integer ID so the exception message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
