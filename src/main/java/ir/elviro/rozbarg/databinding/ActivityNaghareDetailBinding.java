/*
 * Gives typed access to the views of the activity_naghare_detail layout. Callers get an instance
 * from an inflate overload, which inflates the layout and hands its root to bind, or they pass an
 * already inflated root straight to bind. bind looks up all 27 child views by id in a fixed order
 * and builds the object only when every one is found. The first absent id stops the search and
 * raises an exception that names it. Every field is final and assigned once in the private
 * constructor, so a binding always refers to a single view tree.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityNaghareDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot. Its type is the rey material
   * RelativeLayout, so bind requires the inflated root to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child whose id is its name in snake case, for example
   * bottomBtn from R.id.bottom_btn and txtCategory from R.id.txt_category. bind guarantees that
   * none of them is null.
   */
  @NonNull
  public final TextViewBoldEx archive;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat bottomBtn;

  @NonNull
  public final AppCompatImageView expandedImage;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final AppCompatImageView imgTeacher;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final LinearLayoutCompat linearStatus;

  /**
   * Under the id list this layout holds a NestedScrollView, while ActivityNewChannelDetailBinding
   * binds the same id name to a RecyclerViewWithEmptyView, so code shared between the two screens
   * cannot assume one widget type for list.
   */
  @NonNull
  public final NestedScrollView list;

  @NonNull
  public final TextViewBoldEx live;

  @NonNull
  public final LinearLayoutCompat mainLinear;

  @NonNull
  public final FrameLayout play;

  @NonNull
  public final EveryWhereMediaPlayerList player;

  @NonNull
  public final TextViewBoldEx txtCategory;

  @NonNull
  public final TextViewBoldEx txtDate;

  @NonNull
  public final TextViewEx txtDesc;

  @NonNull
  public final TextViewBoldEx txtName;

  @NonNull
  public final TextViewBoldEx txtProducer;

  @NonNull
  public final TextViewEx txtStatus;

  @NonNull
  public final TextViewBoldEx txtSubject;

  @NonNull
  public final TextViewEx txtTeacher;

  @NonNull
  public final TextViewBoldEx txtTime;

  @NonNull
  public final TextViewBoldEx txtType;

  @NonNull
  public final TextViewEx txtView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument order in bind's return statement, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityNaghareDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBoldEx archive,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat bottomBtn,
      @NonNull AppCompatImageView expandedImage, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgFav, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgStatus, @NonNull AppCompatImageView imgTeacher,
      @NonNull AppCompatImageView imgView, @NonNull LinearLayoutCompat linearStatus,
      @NonNull NestedScrollView list, @NonNull TextViewBoldEx live,
      @NonNull LinearLayoutCompat mainLinear, @NonNull FrameLayout play,
      @NonNull EveryWhereMediaPlayerList player, @NonNull TextViewBoldEx txtCategory,
      @NonNull TextViewBoldEx txtDate, @NonNull TextViewEx txtDesc,
      @NonNull TextViewBoldEx txtName, @NonNull TextViewBoldEx txtProducer,
      @NonNull TextViewEx txtStatus, @NonNull TextViewBoldEx txtSubject,
      @NonNull TextViewEx txtTeacher, @NonNull TextViewBoldEx txtTime,
      @NonNull TextViewBoldEx txtType, @NonNull TextViewEx txtView) {
    this.rootView = rootView;
    this.archive = archive;
    this.back = back;
    this.bottomBtn = bottomBtn;
    this.expandedImage = expandedImage;
    this.imgComment = imgComment;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.imgStatus = imgStatus;
    this.imgTeacher = imgTeacher;
    this.imgView = imgView;
    this.linearStatus = linearStatus;
    this.list = list;
    this.live = live;
    this.mainLinear = mainLinear;
    this.play = play;
    this.player = player;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtProducer = txtProducer;
    this.txtStatus = txtStatus;
    this.txtSubject = txtSubject;
    this.txtTeacher = txtTeacher;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.txtView = txtView;
  }

  /**
   * Returns the view that was handed to bind, typed as RelativeLayout rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing. The caller must place it in a window or view itself.
   */
  @NonNull
  public static ActivityNaghareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityNaghareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout parameters.
    // The inflater still returns the inflated root itself rather than the parent, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_naghare_detail, parent, false);
    // Attaching happens after inflation but before bind, so a missing id still throws after the
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. It throws NullPointerException naming the first
   * id, in the order below, that has no matching view, and ClassCastException if rootView is not
   * the rey material RelativeLayout.
   */
  @NonNull
  public static ActivityNaghareDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when the block is left early it still names
    // the view that was not found.
    int id;
    // Each failed lookup leaves this labelled block with break, which skips the constructor call
    // and falls through to the throw below. Only the return inside the block ends the method
    // normally.
    missingId: {
      id = R.id.archive;
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // is typed by the variable it is assigned to.
      TextViewBoldEx archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayoutCompat bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      AppCompatImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_fav;
      AppCompatImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_status;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      AppCompatImageView imgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.img_view;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayoutCompat linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.list;
      NestedScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.live;
      TextViewBoldEx live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayoutCompat mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.play;
      FrameLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player;
      EveryWhereMediaPlayerList player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextViewBoldEx txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextViewBoldEx txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextViewEx txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextViewBoldEx txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_producer;
      TextViewBoldEx txtProducer = ViewBindings.findChildViewById(rootView, id);
      if (txtProducer == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextViewEx txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextViewBoldEx txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      TextViewEx txtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacher == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextViewBoldEx txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextViewBoldEx txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Last lookup. Reaching the statement after it means all 27 views were found.
      id = R.id.txt_view;
      TextViewEx txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root's type is checked only here, after all lookups, so a missing id is reported
      // before a wrong root class.
      return new ActivityNaghareDetailBinding((RelativeLayout) rootView,
          archive, back, bottomBtn, expandedImage, imgComment, imgFav, imgShare, imgStatus,
          imgTeacher, imgView, linearStatus, list, live, mainLinear, play, player, txtCategory,
          txtDate, txtDesc, txtName, txtProducer, txtStatus, txtSubject, txtTeacher, txtTime,
          txtType, txtView);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if archive
    // and back are present but bottom_btn is absent, id still holds R.id.bottom_btn, so the
    // message ends with id/bottom_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
