/*
 * Wraps a view inflated from the cv_fish_setting layout as a holder of typed references, so
 * callers reach each view through a final field instead of repeated findViewById calls. The holder
 * covers the root plus 30 descendants found by id. Callers either hand a LayoutInflater to one of
 * the inflate overloads, which inflates the layout and passes the result to bind, or pass an
 * already inflated view straight to bind. bind looks up every required id beneath the root in a
 * fixed order and builds the holder only when all of them are present; otherwise it throws, naming
 * the first absent id. After construction the holder keeps no state beyond view references that
 * never change.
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
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Every view field is final and assigned once by the private constructor, and only bind calls that
 * constructor, so an instance exists only when every required view was found.
 */
public final class CvFishSettingBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind passes this same object as back, so both fields
   * refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and stores it here, so
   * anything set on back, such as a click listener, applies to the whole layout root.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ButtonEx confirm;

  @NonNull
  public final TextViewBoldEx day;

  /**
   * fontSize1 to fontSize4 are numbered like the imgFontSize and txtFontSize fields, and
   * fontSpace1 to fontSpace4 like the imgFontSpace and txtFontSpace fields; all of them are
   * required, so a layout without any one of them fails in bind.
   */
  @NonNull
  public final LinearLayout fontSize1;

  @NonNull
  public final LinearLayout fontSize2;

  @NonNull
  public final LinearLayout fontSize3;

  @NonNull
  public final LinearLayout fontSize4;

  @NonNull
  public final LinearLayout fontSpace1;

  @NonNull
  public final LinearLayout fontSpace2;

  @NonNull
  public final LinearLayout fontSpace3;

  @NonNull
  public final LinearLayout fontSpace4;

  @NonNull
  public final ImageView imgFontSize1;

  @NonNull
  public final ImageView imgFontSize2;

  @NonNull
  public final ImageView imgFontSize3;

  @NonNull
  public final ImageView imgFontSize4;

  @NonNull
  public final ImageView imgFontSpace1;

  @NonNull
  public final ImageView imgFontSpace2;

  @NonNull
  public final ImageView imgFontSpace3;

  @NonNull
  public final ImageView imgFontSpace4;

  @NonNull
  public final ButtonEx restFactory;

  @NonNull
  public final TextViewEx textSizeSample;

  @NonNull
  public final TextViewEx textSpaceSample;

  @NonNull
  public final TextViewEx txtFontSize1;

  @NonNull
  public final TextViewEx txtFontSize2;

  @NonNull
  public final TextViewEx txtFontSize3;

  @NonNull
  public final TextViewEx txtFontSize4;

  @NonNull
  public final TextViewEx txtFontSpace1;

  @NonNull
  public final TextViewEx txtFontSpace2;

  @NonNull
  public final TextViewEx txtFontSpace3;

  @NonNull
  public final TextViewEx txtFontSpace4;

  /**
   * Private, so bind is the only way in, which means every argument has already passed a null
   * check. Argument order must match the field assignments exactly: many parameters share a type,
   * so a swapped pair would still compile and silently bind the wrong view.
   */
  private CvFishSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView cancel, @NonNull ButtonEx confirm, @NonNull TextViewBoldEx day,
      @NonNull LinearLayout fontSize1, @NonNull LinearLayout fontSize2,
      @NonNull LinearLayout fontSize3, @NonNull LinearLayout fontSize4,
      @NonNull LinearLayout fontSpace1, @NonNull LinearLayout fontSpace2,
      @NonNull LinearLayout fontSpace3, @NonNull LinearLayout fontSpace4,
      @NonNull ImageView imgFontSize1, @NonNull ImageView imgFontSize2,
      @NonNull ImageView imgFontSize3, @NonNull ImageView imgFontSize4,
      @NonNull ImageView imgFontSpace1, @NonNull ImageView imgFontSpace2,
      @NonNull ImageView imgFontSpace3, @NonNull ImageView imgFontSpace4,
      @NonNull ButtonEx restFactory, @NonNull TextViewEx textSizeSample,
      @NonNull TextViewEx textSpaceSample, @NonNull TextViewEx txtFontSize1,
      @NonNull TextViewEx txtFontSize2, @NonNull TextViewEx txtFontSize3,
      @NonNull TextViewEx txtFontSize4, @NonNull TextViewEx txtFontSpace1,
      @NonNull TextViewEx txtFontSpace2, @NonNull TextViewEx txtFontSpace3,
      @NonNull TextViewEx txtFontSpace4) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.confirm = confirm;
    this.day = day;
    this.fontSize1 = fontSize1;
    this.fontSize2 = fontSize2;
    this.fontSize3 = fontSize3;
    this.fontSize4 = fontSize4;
    this.fontSpace1 = fontSpace1;
    this.fontSpace2 = fontSpace2;
    this.fontSpace3 = fontSpace3;
    this.fontSpace4 = fontSpace4;
    this.imgFontSize1 = imgFontSize1;
    this.imgFontSize2 = imgFontSize2;
    this.imgFontSize3 = imgFontSize3;
    this.imgFontSize4 = imgFontSize4;
    this.imgFontSpace1 = imgFontSpace1;
    this.imgFontSpace2 = imgFontSpace2;
    this.imgFontSpace3 = imgFontSpace3;
    this.imgFontSpace4 = imgFontSpace4;
    this.restFactory = restFactory;
    this.textSizeSample = textSizeSample;
    this.textSpaceSample = textSpaceSample;
    this.txtFontSize1 = txtFontSize1;
    this.txtFontSize2 = txtFontSize2;
    this.txtFontSize3 = txtFontSize3;
    this.txtFontSize4 = txtFontSize4;
    this.txtFontSpace1 = txtFontSpace1;
    this.txtFontSpace2 = txtFontSpace2;
    this.txtFontSpace3 = txtFontSpace3;
    this.txtFontSpace4 = txtFontSpace4;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than the View the ViewBinding
   * interface declares, so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with no parent, the inflater does not turn the
   * root's XML layout attributes into LayoutParams, so whoever adds the root to a container must
   * supply them.
   */
  @NonNull
  public static CvFishSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * LayoutParams for the root and attaching is a separate addView call. When attachToParent is
   * true, parent must not be null, or addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static CvFishSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_fish_setting, parent, false);
    // Attaching here, rather than through the inflater, keeps root as the inflated view itself;
    // with attachToRoot true the inflater would return the parent, and bind would then search the
    // wrong hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's hierarchy. The root must be a LinearLayout,
   * because the first step below casts it.
   */
  @NonNull
  public static CvFishSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup jumps out of the labeled block to the throw that follows it; reaching the
    // return inside the block means all 30 lookups succeeded.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout back = (LinearLayout) rootView;

      // Lookups run in a fixed order and the first null wins: if both confirm and day were absent,
      // id would still hold R.id.confirm when the block exits, and only confirm would be named.
      id = R.id.cancel;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // so this id on the root would not satisfy the lookup. A view of another class under this id
      // throws ClassCastException at the assignment instead of returning null.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ButtonEx confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.day;
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.font_size_1;
      LinearLayout fontSize1 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize1 == null) {
        break missingId;
      }

      id = R.id.font_size_2;
      LinearLayout fontSize2 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize2 == null) {
        break missingId;
      }

      id = R.id.font_size_3;
      LinearLayout fontSize3 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize3 == null) {
        break missingId;
      }

      id = R.id.font_size_4;
      LinearLayout fontSize4 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize4 == null) {
        break missingId;
      }

      id = R.id.font_space_1;
      LinearLayout fontSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (fontSpace1 == null) {
        break missingId;
      }

      id = R.id.font_space_2;
      LinearLayout fontSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (fontSpace2 == null) {
        break missingId;
      }

      id = R.id.font_space_3;
      LinearLayout fontSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (fontSpace3 == null) {
        break missingId;
      }

      id = R.id.font_space_4;
      LinearLayout fontSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (fontSpace4 == null) {
        break missingId;
      }

      id = R.id.img_font_size_1;
      ImageView imgFontSize1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize1 == null) {
        break missingId;
      }

      id = R.id.img_font_size_2;
      ImageView imgFontSize2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize2 == null) {
        break missingId;
      }

      id = R.id.img_font_size_3;
      ImageView imgFontSize3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize3 == null) {
        break missingId;
      }

      id = R.id.img_font_size_4;
      ImageView imgFontSize4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize4 == null) {
        break missingId;
      }

      id = R.id.img_font_space_1;
      ImageView imgFontSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSpace1 == null) {
        break missingId;
      }

      id = R.id.img_font_space_2;
      ImageView imgFontSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSpace2 == null) {
        break missingId;
      }

      id = R.id.img_font_space_3;
      ImageView imgFontSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSpace3 == null) {
        break missingId;
      }

      id = R.id.img_font_space_4;
      ImageView imgFontSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSpace4 == null) {
        break missingId;
      }

      // Every lookup from here to the end follows the same pattern: set id first, then search, so
      // id always names the lookup that failed.
      id = R.id.rest_factory;
      ButtonEx restFactory = ViewBindings.findChildViewById(rootView, id);
      if (restFactory == null) {
        break missingId;
      }

      id = R.id.text_size_sample;
      TextViewEx textSizeSample = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSample == null) {
        break missingId;
      }

      id = R.id.text_space_sample;
      TextViewEx textSpaceSample = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceSample == null) {
        break missingId;
      }

      id = R.id.txt_font_size_1;
      TextViewEx txtFontSize1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize1 == null) {
        break missingId;
      }

      id = R.id.txt_font_size_2;
      TextViewEx txtFontSize2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize2 == null) {
        break missingId;
      }

      id = R.id.txt_font_size_3;
      TextViewEx txtFontSize3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize3 == null) {
        break missingId;
      }

      id = R.id.txt_font_size_4;
      TextViewEx txtFontSize4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize4 == null) {
        break missingId;
      }

      id = R.id.txt_font_space_1;
      TextViewEx txtFontSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSpace1 == null) {
        break missingId;
      }

      id = R.id.txt_font_space_2;
      TextViewEx txtFontSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSpace2 == null) {
        break missingId;
      }

      id = R.id.txt_font_space_3;
      TextViewEx txtFontSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSpace3 == null) {
        break missingId;
      }

      id = R.id.txt_font_space_4;
      TextViewEx txtFontSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSpace4 == null) {
        break missingId;
      }

      // The constructor's first parameter is typed LinearLayout, so the root is cast again here
      // even though the same object is already held in back.
      return new CvFishSettingBinding((LinearLayout) rootView, back, cancel, confirm, day,
          fontSize1, fontSize2, fontSize3, fontSize4, fontSpace1, fontSpace2, fontSpace3,
          fontSpace4, imgFontSize1, imgFontSize2, imgFontSize3, imgFontSize4, imgFontSpace1,
          imgFontSpace2, imgFontSpace3, imgFontSpace4, restFactory, textSizeSample, textSpaceSample,
          txtFontSize1, txtFontSize2, txtFontSize3, txtFontSize4, txtFontSpace1, txtFontSpace2,
          txtFontSpace3, txtFontSpace4);
    }
    // id holds the last value assigned, which is the one whose lookup returned null;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads; in the confirm and
    // day case above, the message ends with id/confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
