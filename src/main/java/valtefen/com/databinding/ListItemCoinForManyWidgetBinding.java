/*
 * Binds the views of the list_item_coin_for_many_widget layout to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up five child views by id and
 * throws naming the first id it cannot find. The root is stored twice, as rootView and as
 * containerItemCoinsRates.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class ListItemCoinForManyWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout containerItemCoinsRates;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvChangeDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ListItemCoinForManyWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItemCoinsRates, @NonNull ImageView ivGraph,
      @NonNull ImageView ivLogo, @NonNull TextView tvChangeDay, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.containerItemCoinsRates = containerItemCoinsRates;
    this.ivGraph = ivGraph;
    this.ivLogo = ivLogo;
    this.tvChangeDay = tvChangeDay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoinForManyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCoinForManyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item's own root. bind needs that root, and
    // any attaching happens below.
    View root = inflater.inflate(R.layout.list_item_coin_for_many_widget, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoinForManyWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Taken from the root before id is first set, so this step has no null check and cannot take
      // the missing-id path. The cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout containerItemCoinsRates = (RelativeLayout) rootView;

      // From here on each lookup sets id first. When several views are missing, the first in this
      // order is reported; for example, with both ivLogo and tvPrice absent, the message names
      // ivLogo.
      id = R.id.ivGraph;
      ImageView ivGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvChangeDay;
      TextView tvChangeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ListItemCoinForManyWidgetBinding((RelativeLayout) rootView,
          containerItemCoinsRates, ivGraph, ivLogo, tvChangeDay, tvName, tvPrice);
    }
    // Reached only by a break. The resource name of the failed id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
