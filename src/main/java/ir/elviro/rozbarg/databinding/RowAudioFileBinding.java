/*
 * Binds the row_audio_file layout, a LinearLayout root with an ImageView play button and an
 * AudioWaveView named progress. inflate hands the root to bind after optionally attaching it. bind
 * returns a binding only when both children are present; otherwise it throws a
 * NullPointerException naming the first missing ID, checking play_btn first.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.progressview.AudioWaveView;

public final class RowAudioFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final AudioWaveView progress;

  private RowAudioFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView playBtn,
      @NonNull AudioWaveView progress) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // The result is assigned to an AudioWaveView variable, so the view under the progress ID
      // must be of that class. A view of another type with this ID fails with ClassCastException,
      // not the missing-ID error.
      AudioWaveView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new RowAudioFileBinding((LinearLayout) rootView, playBtn, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
