/*
 * Wraps a view inflated from cv_get_phone, whose root is a LinearLayoutCompat, as a holder of four
 * child views: a ButtonEx, an EditTextEx, a TextViewBoldEx and a CheckBox from the
 * com.rey.material library rather than the platform one. Callers reach it through inflate, which
 * inflates the layout and then calls bind, or through bind on an existing view. bind either
 * returns the holder or throws, naming the first absent id.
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

import com.rey.material.widget.CheckBox;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvGetPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonEx btnSignIn;

  @NonNull
  public final EditTextEx phoneNumber;

  @NonNull
  public final TextViewBoldEx rule;

  /**
   * Typed as com.rey.material.widget.CheckBox, so checked-state and listener calls go through that
   * library's class, not android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox ruleCh;

  private CvGetPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull ButtonEx btnSignIn,
      @NonNull EditTextEx phoneNumber, @NonNull TextViewBoldEx rule, @NonNull CheckBox ruleCh) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.phoneNumber = phoneNumber;
    this.rule = rule;
    this.ruleCh = ruleCh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvGetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvGetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done by the addView
    // below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.cv_get_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvGetPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order is btnSignIn, phone_number, rule, rule_ch; the first null exits the block, so
    // when several views are absent only the earliest in that order is reported.
    missingId: {
      id = R.id.btnSignIn;
      ButtonEx btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditTextEx phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rule;
      TextViewBoldEx rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rule_ch;
      CheckBox ruleCh = ViewBindings.findChildViewById(rootView, id);
      if (ruleCh == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a missing child is reported first; a root
      // that is not a LinearLayoutCompat or a subclass of it throws ClassCastException here.
      return new CvGetPhoneBinding((LinearLayoutCompat) rootView, btnSignIn, phoneNumber, rule,
          ruleCh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
