/*
 * Binds the row_parvandeh_item layout to final, typed fields. inflate creates the view tree and
 * hands its top view to bind. bind checks each required child by id and builds the instance only
 * when all of them are present. The children and the lookup order match
 * RowParvandehFullItemBinding, except that this layout has no topImg.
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

public final class RowParvandehItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public root field holds the same object, because the layout's top
   * view is itself one of the bound views.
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

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView sound;

  @NonNull
  public final AppCompatImageView textBack;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final AppCompatImageView unknown;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final TextViewEx viewCount;

  private RowParvandehItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBoldEx desc, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView img, @NonNull TextViewEx more, @NonNull AppCompatImageView pdf,
      @NonNull RelativeLayout root, @NonNull AppCompatImageView sound,
      @NonNull AppCompatImageView textBack, @NonNull TextViewBoldEx title,
      @NonNull AppCompatImageView unknown, @NonNull AppCompatImageView video,
      @NonNull TextViewEx viewCount) {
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
    this.unknown = unknown;
    this.video = video;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view stored at construction: either the one inflate created or the one given
    // to bind.
    return rootView;
  }

  @NonNull
  public static RowParvandehItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so no parent supplies layout
    // params for the new row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParvandehItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_parvandeh_item, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the inflated row.
    // Had the inflater attached it, inflate would have returned the parent, and bind would have
    // been called on the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParvandehItemBinding bind(@NonNull View rootView) {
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

      // Taken from the top view rather than found among its children. Its position in this
      // sequence only decides when a wrong root type is noticed.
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

      // Reached only when every lookup above found its view. The top view is passed twice, once as
      // rootView and once as root.
      return new RowParvandehItemBinding((RelativeLayout) rootView, desc, image, img, more, pdf,
          root, sound, textBack, title, unknown, video, viewCount);
    }
    // getResourceName turns the numeric id into its resource name for the message. If the id has
    // no name in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
