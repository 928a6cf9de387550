/*
 * Binds the fragment_new_home layout, a LinearLayoutCompat root with banner and services rows, a
 * calendar frame, a scroll view, an image and several home items, to typed public fields. Both
 * inflate overloads build the tree and hand it to bind. bind resolves thirteen ids and throws
 * NullPointerException naming the first one missing. Unlike the dialog bindings, the root is not
 * exposed as a separate field. Callers reach it through getRoot, which returns the
 * LinearLayoutCompat that bind cast.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.homemainitem.HomeMainItem;
import ir.elviro.rozbarg.new_ui.widget.homemainitem.HomeMainServiceItem;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the view it was given, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bannerLinear;

  @NonNull
  public final FrameLayout calenderFrame;

  /**
   * home_services_1 through home_services_4 fill homeServices1 through homeServices4 in order. All
   * four share a type, so mismatching an id and a field would still compile and run.
   */
  @NonNull
  public final HomeMainServiceItem homeServices1;

  @NonNull
  public final HomeMainServiceItem homeServices2;

  @NonNull
  public final HomeMainServiceItem homeServices3;

  @NonNull
  public final HomeMainServiceItem homeServices4;

  /**
   * koshk, naghare, safir and taghche are all HomeMainItem, so the same caution about
   * interchangeable types applies to them.
   */
  @NonNull
  public final HomeMainItem koshk;

  @NonNull
  public final AppCompatImageView match;

  @NonNull
  public final HomeMainItem naghare;

  @NonNull
  public final HomeMainItem safir;

  /**
   * Looked up like every other child. The lookup searches below the root, so the scroll view's
   * depth in the tree does not matter.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat servicesLinear;

  @NonNull
  public final HomeMainItem taghche;

  /**
   * Private, so instances come only from bind, after every one of the thirteen lookups has
   * returned a view.
   */
  private FragmentNewHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bannerLinear, @NonNull FrameLayout calenderFrame,
      @NonNull HomeMainServiceItem homeServices1, @NonNull HomeMainServiceItem homeServices2,
      @NonNull HomeMainServiceItem homeServices3, @NonNull HomeMainServiceItem homeServices4,
      @NonNull HomeMainItem koshk, @NonNull AppCompatImageView match,
      @NonNull HomeMainItem naghare, @NonNull HomeMainItem safir, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat servicesLinear, @NonNull HomeMainItem taghche) {
    this.rootView = rootView;
    this.bannerLinear = bannerLinear;
    this.calenderFrame = calenderFrame;
    this.homeServices1 = homeServices1;
    this.homeServices2 = homeServices2;
    this.homeServices3 = homeServices3;
    this.homeServices4 = homeServices4;
    this.koshk = koshk;
    this.match = match;
    this.naghare = naghare;
    this.safir = safir;
    this.scrollView = scrollView;
    this.servicesLinear = servicesLinear;
    this.taghche = taghche;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the layout comes back detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Thirteen views are required, and every one must exist or bind throws. id is set before each
    // lookup, so the message names the first missing view in the order checked here. That order
    // follows the field names alphabetically.
    missingId: {
      id = R.id.banner_linear;
      // findChildViewById is generic, so the declared local type acts as a cast. A view with this
      // id of another class throws ClassCastException here rather than breaking to the
      // missing-view path.
      LinearLayoutCompat bannerLinear = ViewBindings.findChildViewById(rootView, id);
      if (bannerLinear == null) {
        break missingId;
      }

      id = R.id.calender_frame;
      FrameLayout calenderFrame = ViewBindings.findChildViewById(rootView, id);
      if (calenderFrame == null) {
        break missingId;
      }

      id = R.id.home_services_1;
      HomeMainServiceItem homeServices1 = ViewBindings.findChildViewById(rootView, id);
      if (homeServices1 == null) {
        break missingId;
      }

      id = R.id.home_services_2;
      HomeMainServiceItem homeServices2 = ViewBindings.findChildViewById(rootView, id);
      if (homeServices2 == null) {
        break missingId;
      }

      id = R.id.home_services_3;
      HomeMainServiceItem homeServices3 = ViewBindings.findChildViewById(rootView, id);
      if (homeServices3 == null) {
        break missingId;
      }

      id = R.id.home_services_4;
      HomeMainServiceItem homeServices4 = ViewBindings.findChildViewById(rootView, id);
      if (homeServices4 == null) {
        break missingId;
      }

      id = R.id.koshk;
      HomeMainItem koshk = ViewBindings.findChildViewById(rootView, id);
      if (koshk == null) {
        break missingId;
      }

      id = R.id.match;
      // match is the only image view among the required children. Its id must belong to an
      // AppCompatImageView or a subclass of it.
      AppCompatImageView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.naghare;
      HomeMainItem naghare = ViewBindings.findChildViewById(rootView, id);
      if (naghare == null) {
        break missingId;
      }

      id = R.id.safir;
      HomeMainItem safir = ViewBindings.findChildViewById(rootView, id);
      if (safir == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services_linear;
      LinearLayoutCompat servicesLinear = ViewBindings.findChildViewById(rootView, id);
      if (servicesLinear == null) {
        break missingId;
      }

      id = R.id.taghche;
      HomeMainItem taghche = ViewBindings.findChildViewById(rootView, id);
      if (taghche == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A missing view is therefore
      // reported first, and a root that is not a LinearLayoutCompat throws ClassCastException
      // here. Several arguments share a type, so a swap in this list would still compile. Keep it
      // in the constructor's parameter order.
      return new FragmentNewHomeBinding((LinearLayoutCompat) rootView, bannerLinear, calenderFrame,
          homeServices1, homeServices2, homeServices3, homeServices4, koshk, match, naghare, safir,
          scrollView, servicesLinear, taghche);
    }
    // Reached only by a break. If banner_linear and calender_frame are both present but
    // home_services_1 is absent, id is R.id.home_services_1 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
