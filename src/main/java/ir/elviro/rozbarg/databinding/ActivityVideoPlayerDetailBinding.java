/*
 * Gives typed references to the views of the activity_video_player_detail layout, so callers do
 * not repeat id lookups. Both inflate overloads inflate the layout and pass its root to bind;
 * callers can also call bind on a root they inflated themselves. bind resolves eleven required
 * children by id and wraps the included action bar in its own ActionbarBinding. Only then does it
 * call the private constructor, so every public field is set once and is non-null. If a view is
 * absent, binding stops with a NullPointerException that names the first missing id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityVideoPlayerDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayoutCompat, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included action bar, built by ActionbarBinding.bind from the view found
   * under the actionbar id.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final SeekBar bar;

  @NonNull
  public final TextViewEx end;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final TextViewEx seekBackward;

  @NonNull
  public final TextViewEx seekForward;

  @NonNull
  public final TextViewEx start;

  private ActivityVideoPlayerDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActionbarBinding actionbar, @NonNull SeekBar bar, @NonNull TextViewEx end,
      @NonNull TextViewEx name, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play,
      @NonNull PlayerView player, @NonNull AppCompatImageView prev,
      @NonNull TextViewEx seekBackward, @NonNull TextViewEx seekForward,
      @NonNull TextViewEx start) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bar = bar;
    this.end = end;
    this.name = name;
    this.next = next;
    this.play = play;
    this.player = player;
    this.prev = prev;
    this.seekBackward = seekBackward;
    this.seekForward = seekForward;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params. If the
    // inflater attached the view it would return the parent, so attaching is done separately below
    // and root stays this layout's own top view.
    View root = inflater.inflate(R.layout.activity_video_player_detail, parent, false);
    // If the flag is true and the parent is null, parent.addView throws a NullPointerException, so
    // callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The action bar is bound as soon as it is found, before the later ids are checked, so it is
      // created even when a later lookup fails and the method throws.
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.bar;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // another class under this id throws a ClassCastException instead of yielding null.
      SeekBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.end;
      TextViewEx end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.seek_backward;
      TextViewEx seekBackward = ViewBindings.findChildViewById(rootView, id);
      if (seekBackward == null) {
        break missingId;
      }

      id = R.id.seek_forward;
      TextViewEx seekForward = ViewBindings.findChildViewById(rootView, id);
      if (seekForward == null) {
        break missingId;
      }

      id = R.id.start;
      TextViewEx start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ActivityVideoPlayerDetailBinding((LinearLayoutCompat) rootView, binding_actionbar,
          bar, end, name, next, play, player, prev, seekBackward, seekForward, start);
    }
    // Turns the numeric id into a readable name, e.g. "ir.elviro.rozbarg:id/bar" when the seek bar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
