/*
 * Holds typed, final references to the views of the row_parvandeh_full_item layout, so callers
 * reach its children without their own lookups. Both inflate overloads build the view tree and
 * pass its top view to bind. bind looks up each required child by id, in a fixed order, and either
 * returns a filled instance or throws with the name of the first id it could not find. The
 * children are those of RowParvandehItemBinding plus one more image, topImg.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowParvandehFullItemBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. The public root field below holds this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBoldEx desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextViewEx more;

  @NonNull
  public final AppCompatImageView pdf;

  /**
   * Not looked up by id: bind fills it with the top view itself, cast to RelativeLayout, so it is
   * the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView sound;

  @NonNull
  public final AppCompatImageView textBack;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatImageView unknown;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private RowParvandehFullItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBoldEx desc, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView img, @NonNull TextViewEx more, @NonNull AppCompatImageView pdf,
      @NonNull RelativeLayout root, @NonNull AppCompatImageView sound,
      @NonNull AppCompatImageView textBack, @NonNull TextViewBoldEx title,
      @NonNull AppCompatImageView topImg, @NonNull AppCompatImageView unknown,
      @NonNull AppCompatImageView video, @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.img = img;
    this.more = more;
    this.pdf = pdf;
    this.root = root;
    this.sound = sound;
    this.textBack = textBack;
    this.title = title;
    this.topImg = topImg;
    this.unknown = unknown;
    this.video = video;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParvandehFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParvandehFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the top view.
    // Attachment is always false here and is done by hand below, so a caller passing
    // attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.row_parvandeh_full_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent. Throws ClassCastException when a
   * view with a matching id, or the top view, is not of the type of the field it fills.
   */
  @NonNull
  public static RowParvandehFullItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextViewBoldEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more;
      TextViewEx more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pdf;
      AppCompatImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      // This cast sits between the pdf and sound lookups. A top view of the wrong type is
      // therefore reported only after desc through pdf have been found; if desc is missing, the
      // caller gets the missing-view error instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sound;
      AppCompatImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.text_back;
      AppCompatImageView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.unknown;
      AppCompatImageView unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      return new RowParvandehFullItemBinding((RelativeLayout) rootView, desc, image, img, more,
          pdf, root, sound, textBack, title, topImg, unknown, video, viewCount);
    }
    // id still holds the last id tried, which is the missing one. For example, if img and title
    // are both absent, the lookups stop at img and the message names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
