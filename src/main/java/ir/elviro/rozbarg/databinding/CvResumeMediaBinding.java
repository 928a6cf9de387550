/*
 * Binds the cv_resume_media layout: a LinearLayout root with back and resume buttons, a close
 * image and a bold page title. inflate creates the tree from the layout resource and passes it to
 * bind. bind finds the four children in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent id.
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
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvResumeMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonEx back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextViewBoldEx pageTitle;

  @NonNull
  public final ButtonEx resume;

  private CvResumeMediaBinding(@NonNull LinearLayout rootView, @NonNull ButtonEx back,
      @NonNull ImageView close, @NonNull TextViewBoldEx pageTitle, @NonNull ButtonEx resume) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.pageTitle = pageTitle;
    this.resume = resume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvResumeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvResumeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params from it, while false leaves the
    // actual add to the next step. A true attachToParent with a null parent therefore cannot be
    // used.
    View root = inflater.inflate(R.layout.cv_resume_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvResumeMediaBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order back, close, page_title, resume. The first null breaks out
    // with id still set to that child's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextViewBoldEx pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.resume;
      ButtonEx resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      // Reached only with four non-null children. The cast needs the root to be a LinearLayout;
      // other root types throw ClassCastException.
      return new CvResumeMediaBinding((LinearLayout) rootView, back, close, pageTitle, resume);
    }
    // getResourceName converts the numeric id into the readable resource name used in the
    // exception text. The caller sees a NullPointerException, never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
