/*
 * Binds a small layout made of a FrameLayout root holding one TextViewEx. bind uses the root
 * itself for the root field, looks up the text child by ID and throws with its resource name if it
 * is missing. inflate creates the layout and then binds it.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView; both come from the root view that bind is given.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextViewEx text;

  private CvTextViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextViewEx text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is assigned, since the root needs no lookup; a root that is
      // not a FrameLayout fails here with ClassCastException rather than the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text;
      TextViewEx text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CvTextViewBinding((FrameLayout) rootView, root, text);
    }
    // Only the text lookup can break out of the block, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
