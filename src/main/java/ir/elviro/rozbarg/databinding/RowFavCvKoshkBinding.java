/*
 * Binds a favorites row whose root is a RelativeLayout from the rey material widget library rather
 * than the platform class, exposing fourteen child views plus the root itself. The inflate methods
 * build the row layout and pass it to bind, which resolves each child by ID in a fixed order. The
 * root is taken by casting instead of by lookup, and the same object ends up in both the private
 * root view and the public root field. Any absent child ends binding with a NullPointerException
 * naming its resource.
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

public final class RowFavCvKoshkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBoldEx desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgDelete;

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
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatImageView unknown;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final TextViewEx viewCount;

  private RowFavCvKoshkBinding(@NonNull RelativeLayout rootView, @NonNull TextViewBoldEx desc,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgDelete, @NonNull TextViewEx more,
      @NonNull AppCompatImageView pdf, @NonNull RelativeLayout root,
      @NonNull AppCompatImageView sound, @NonNull AppCompatImageView textBack,
      @NonNull TextViewBoldEx title, @NonNull AppCompatImageView topImg,
      @NonNull AppCompatImageView unknown, @NonNull AppCompatImageView video,
      @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.img = img;
    this.imgDelete = imgDelete;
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
  public static RowFavCvKoshkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavCvKoshkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the row root; attaching to a non-null parent is done by
    // hand when requested.
    View root = inflater.inflate(R.layout.row_fav_cv_koshk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavCvKoshkBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure message can name it; the root cast further down
    // does not change it.
    int id;
    missingId: {
      // Lookups stop at the first null result, so if desc is missing nothing after it is searched
      // and the message names desc.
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

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      // The root is cast rather than searched for, since the child lookup covers only descendants
      // of the view passed in. It must be the rey material RelativeLayout; a platform
      // RelativeLayout root throws ClassCastException here, before the remaining lookups run.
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

      // rootView and root refer to the same object, so getRoot() and the root field return the
      // same view.
      return new RowFavCvKoshkBinding((RelativeLayout) rootView, desc, image, img, imgDelete, more,
          pdf, root, sound, textBack, title, topImg, unknown, video, viewCount);
    }
    // Reached only through a break, when id holds the child that came back null; getResourceName
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
