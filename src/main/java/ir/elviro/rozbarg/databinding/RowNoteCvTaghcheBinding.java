/*
 * Binds a card layout with three looked-up text children, desc, line_color and title. The CardView
 * root itself is exposed both through getRoot and through the root field.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowNoteCvTaghcheBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBoldEx desc;

  /**
   * bind requires the layout's line_color view to be a TextViewEx or a subclass of it; any other
   * class throws ClassCastException when assigned.
   */
  @NonNull
  public final TextViewEx lineColor;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewBoldEx title;

  private RowNoteCvTaghcheBinding(@NonNull CardView rootView, @NonNull TextViewBoldEx desc,
      @NonNull TextViewEx lineColor, @NonNull CardView root, @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.desc = desc;
    this.lineColor = lineColor;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteCvTaghcheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteCvTaghcheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_note_cv_taghche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteCvTaghcheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order desc, line_color, title, with the root cast between the last two,
    // so a missing desc is reported before anything else is checked.
    missingId: {
      id = R.id.desc;
      TextViewBoldEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line_color;
      TextViewEx lineColor = ViewBindings.findChildViewById(rootView, id);
      if (lineColor == null) {
        break missingId;
      }

      // Reached only once desc and line_color exist. A root that is not a CardView then fails here
      // with ClassCastException, so a layout with the wrong root and no title reports the cast,
      // not the title.
      CardView root = (CardView) rootView;

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowNoteCvTaghcheBinding((CardView) rootView, desc, lineColor, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
