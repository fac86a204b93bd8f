/*
 * Wraps one inflated list_item_coin_for_many_widget_with_graph layout and holds typed references
 * to its root and eight child views, so callers need no lookups of their own. Both inflate
 * overloads funnel into bind, which resolves every child by id once and fails fast with the
 * resource name of the first view it cannot find. All fields are final, so the references never
 * change after construction and a holder can keep the binding for as long as it keeps the root
 * view.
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

public final class ListItemCoinForManyWidgetWithGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself into this field rather than
   * looking it up, so changes made through either reference affect one view.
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
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMaxLabel;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ListItemCoinForManyWidgetWithGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoinForManyWidgetWithGraphBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable
                                                                  ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params for
    // parent's type yet return the layout root itself; attaching at this call would return parent
    // instead. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_coin_for_many_widget_with_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemCoinForManyWidgetWithGraphBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull RelativeLayout containerItemCoinsRates, @NonNull ImageView ivGraph,
                                                    @NonNull ImageView ivLogo, @NonNull TextView tvChangeDay, @NonNull TextView tvLabel,
                                                    @NonNull TextView tvMaxLabel, @NonNull TextView tvMaxPrice, @NonNull TextView tvName,
                                                    @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.containerItemCoinsRates = containerItemCoinsRates;
    this.ivGraph = ivGraph;
    this.ivLogo = ivLogo;
    this.tvChangeDay = tvChangeDay;
    this.tvLabel = tvLabel;
    this.tvMaxLabel = tvMaxLabel;
    this.tvMaxPrice = tvMaxPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Children are checked in a fixed order, ivGraph through tvPrice, and id always holds the last
   * id tried. So if ivGraph and tvPrice are both absent, the exception names ivGraph. A root that
   * is not a RelativeLayout fails with ClassCastException before any lookup.
   */
  @NonNull
  public static ListItemCoinForManyWidgetWithGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout containerItemCoinsRates = (RelativeLayout) rootView;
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxLabel;
      TextView tvMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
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

      return new ListItemCoinForManyWidgetWithGraphBinding((RelativeLayout) rootView,
          containerItemCoinsRates, ivGraph, ivLogo, tvChangeDay, tvLabel, tvMaxLabel, tvMaxPrice,
          tvName, tvPrice);
    }
    // Only reached through a break; getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
