/*
 * Binds cv_confirm_phone. Under a LinearLayoutCompat root it exposes back and titlePage (both
 * TextViewBoldEx), the VerifyCodeView edit, the ButtonEx ok and the TextViewEx timer. inflate
 * inflates detached, optionally attaches, then calls bind. bind looks up back, edit, ok, timer and
 * title_page in that order and throws on the first one it cannot find.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.verifyer.VerifyCodeView;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvConfirmPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Here back is a child text view found by id, whereas in the calendar bindings back is the root
   * layout itself.
   */
  @NonNull
  public final TextViewBoldEx back;

  @NonNull
  public final VerifyCodeView edit;

  @NonNull
  public final ButtonEx ok;

  @NonNull
  public final TextViewEx timer;

  @NonNull
  public final TextViewBoldEx titlePage;

  /**
   * Only bind creates instances, and only after all five lookups succeeded.
   */
  private CvConfirmPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextViewBoldEx back,
      @NonNull VerifyCodeView edit, @NonNull ButtonEx ok, @NonNull TextViewEx timer,
      @NonNull TextViewBoldEx titlePage) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.ok = ok;
    this.timer = timer;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false leaves attaching to the flag.
    View root = inflater.inflate(R.layout.cv_confirm_phone, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvConfirmPhoneBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id the error names. If back and timer are both missing,
      // back is reported.
      id = R.id.back;
      TextViewBoldEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      VerifyCodeView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ok;
      ButtonEx ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.timer;
      TextViewEx timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_page;
      TextViewBoldEx titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new CvConfirmPhoneBinding((LinearLayoutCompat) rootView, back, edit, ok, timer,
          titlePage);
    }
    // Uses the id left by the failed step to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
