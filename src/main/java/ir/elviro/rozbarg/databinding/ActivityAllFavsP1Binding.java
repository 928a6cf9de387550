/*
 * Binds the activity_all_favs_p1 layout. Its LinearLayoutCompat root holds four groups, koshk,
 * naghare, safir and taghche, and each group has a CardView and two TextViewEx views named FavNum
 * and FolderNum. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and passes it to bind. bind resolves all twelve children in a fixed
 * order and fails on the first one that is absent.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityAllFavsP1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView koshkCard;

  @NonNull
  public final TextViewEx koshkFavNum;

  @NonNull
  public final TextViewEx koshkFolderNum;

  @NonNull
  public final CardView naghareCard;

  @NonNull
  public final TextViewEx naghareFavNum;

  @NonNull
  public final TextViewEx naghareFolderNum;

  @NonNull
  public final CardView safirCard;

  @NonNull
  public final TextViewEx safirFavNum;

  @NonNull
  public final TextViewEx safirFolderNum;

  @NonNull
  public final CardView taghcheCard;

  @NonNull
  public final TextViewEx taghcheFavNum;

  @NonNull
  public final TextViewEx taghcheFolderNum;

  /**
   * The constructor is private, so instances come only from bind after all twelve lookups succeed,
   * and no public field is ever null.
   */
  private ActivityAllFavsP1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView koshkCard, @NonNull TextViewEx koshkFavNum,
      @NonNull TextViewEx koshkFolderNum, @NonNull CardView naghareCard,
      @NonNull TextViewEx naghareFavNum, @NonNull TextViewEx naghareFolderNum,
      @NonNull CardView safirCard, @NonNull TextViewEx safirFavNum,
      @NonNull TextViewEx safirFolderNum, @NonNull CardView taghcheCard,
      @NonNull TextViewEx taghcheFavNum, @NonNull TextViewEx taghcheFolderNum) {
    this.rootView = rootView;
    this.koshkCard = koshkCard;
    this.koshkFavNum = koshkFavNum;
    this.koshkFolderNum = koshkFolderNum;
    this.naghareCard = naghareCard;
    this.naghareFavNum = naghareFavNum;
    this.naghareFolderNum = naghareFolderNum;
    this.safirCard = safirCard;
    this.safirFavNum = safirFavNum;
    this.safirFolderNum = safirFolderNum;
    this.taghcheCard = taghcheCard;
    this.taghcheFavNum = taghcheFavNum;
    this.taghcheFolderNum = taghcheFolderNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFavsP1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFavsP1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_favs_p1, parent, false);
    // Passing true with a null parent throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFavsP1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go group by group, each as card, then FavNum, then FolderNum, in the order
    // koshk, naghare, safir, taghche. id is set before each lookup so that a break leaves it
    // naming the missing view.
    missingId: {
      id = R.id.koshk_card;
      CardView koshkCard = ViewBindings.findChildViewById(rootView, id);
      if (koshkCard == null) {
        break missingId;
      }

      id = R.id.koshk_fav_num;
      TextViewEx koshkFavNum = ViewBindings.findChildViewById(rootView, id);
      if (koshkFavNum == null) {
        break missingId;
      }

      id = R.id.koshk_folder_num;
      TextViewEx koshkFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (koshkFolderNum == null) {
        break missingId;
      }

      // The naghare group is reached only if all three koshk views were found. If koshk_fav_num
      // and safir_card are both missing, only koshk_fav_num is reported.
      id = R.id.naghare_card;
      CardView naghareCard = ViewBindings.findChildViewById(rootView, id);
      if (naghareCard == null) {
        break missingId;
      }

      id = R.id.naghare_fav_num;
      TextViewEx naghareFavNum = ViewBindings.findChildViewById(rootView, id);
      if (naghareFavNum == null) {
        break missingId;
      }

      id = R.id.naghare_folder_num;
      TextViewEx naghareFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (naghareFolderNum == null) {
        break missingId;
      }

      // The safir group follows the same card, FavNum, FolderNum order. A miss here means all six
      // koshk and naghare views were already found.
      id = R.id.safir_card;
      CardView safirCard = ViewBindings.findChildViewById(rootView, id);
      if (safirCard == null) {
        break missingId;
      }

      id = R.id.safir_fav_num;
      TextViewEx safirFavNum = ViewBindings.findChildViewById(rootView, id);
      if (safirFavNum == null) {
        break missingId;
      }

      id = R.id.safir_folder_num;
      TextViewEx safirFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (safirFolderNum == null) {
        break missingId;
      }

      // The taghche group is searched last. A miss on taghche_folder_num is the only case in which
      // the other eleven lookups have all succeeded.
      id = R.id.taghche_card;
      CardView taghcheCard = ViewBindings.findChildViewById(rootView, id);
      if (taghcheCard == null) {
        break missingId;
      }

      id = R.id.taghche_fav_num;
      TextViewEx taghcheFavNum = ViewBindings.findChildViewById(rootView, id);
      if (taghcheFavNum == null) {
        break missingId;
      }

      id = R.id.taghche_folder_num;
      TextViewEx taghcheFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (taghcheFolderNum == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even when every child exists.
      return new ActivityAllFavsP1Binding((LinearLayoutCompat) rootView, koshkCard, koshkFavNum,
          koshkFolderNum, naghareCard, naghareFavNum, naghareFolderNum, safirCard, safirFavNum,
          safirFolderNum, taghcheCard, taghcheFavNum, taghcheFolderNum);
    }
    // The stored id becomes its resource name, so the message names the exact missing view among
    // the twelve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
