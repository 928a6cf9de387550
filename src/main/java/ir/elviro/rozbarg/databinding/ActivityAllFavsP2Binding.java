/*
 * Binds the activity_all_favs_p2 layout: a LinearLayoutCompat root holding a
 * RecyclerViewWithEmptyView list and a LinearLayoutCompat named path. inflate inflates without
 * attaching, adds the root to the parent only when attachToParent is true, and then calls bind.
 * bind returns a binding only when both children are found.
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
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;

public final class ActivityAllFavsP2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final LinearLayoutCompat path;

  /**
   * Private, so instances come only from bind after both lookups succeed, which keeps list and
   * path non-null.
   */
  private ActivityAllFavsP2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerViewWithEmptyView list, @NonNull LinearLayoutCompat path) {
    this.rootView = rootView;
    this.list = list;
    this.path = path;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFavsP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFavsP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_favs_p2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFavsP2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // list is looked up before path, and id is set before each lookup. If both are missing, the
    // break reports list and path is never searched.
    missingId: {
      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.path;
      LinearLayoutCompat path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // even after both children were found.
      return new ActivityAllFavsP2Binding((LinearLayoutCompat) rootView, list, path);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
