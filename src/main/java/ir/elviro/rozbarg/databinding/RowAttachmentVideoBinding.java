/*
 * Binds the row_attachment_video layout: a CardView root with a ConstraintLayout, three ImageViews
 * (full screen, img, play), a ProgressBar, a FrameLayout named vFrame and a VideoView. The inflate
 * overloads inflate the layout, optionally add it to the parent, and delegate to bind. bind checks
 * the seven children in a fixed order and stops at the first one missing. Callers then reach the
 * views through the public final fields, which are set once in the constructor.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;

public final class RowAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout vFrame;

  @NonNull
  public final VideoView video;

  private RowAttachmentVideoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView fullScreen,
      @NonNull ImageView img, @NonNull ImageView play, @NonNull ProgressBar progress,
      @NonNull FrameLayout vFrame, @NonNull VideoView video) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.fullScreen = fullScreen;
    this.img = img;
    this.play = play;
    this.progress = progress;
    this.vFrame = vFrame;
    this.video = video;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView puts the root in the parent's
    // child list; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttachmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order constraint, full_screen, img, play, progress, v_frame, video. If
    // both play and progress were missing, for example, the error names play, because the block is
    // left at the first null.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.v_frame;
      FrameLayout vFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFrame == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast needs the layout's top
      // view to be a CardView.
      return new RowAttachmentVideoBinding((CardView) rootView, constraint, fullScreen, img, play,
          progress, vFrame, video);
    }
    // getResourceName turns the int ID left in id into its full resource name, so the exception
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
