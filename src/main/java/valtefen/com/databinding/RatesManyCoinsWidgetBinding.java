/*
 * Holds typed references to the rates_many_coins_widget layout: a RelativeLayout root with five
 * descendants found by id, among them a ListView and an inner RelativeLayout. bind resolves all
 * five once, in a fixed order, and the resulting object keeps those references for callers. Any
 * missing id stops binding with a NullPointerException naming it.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class RatesManyCoinsWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final ListView lvCoins;

  /**
   * A child container located by id, unlike the root, which is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public static RatesManyCoinsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching lets the layout params match parent while the
   * returned view stays the layout root. attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static RatesManyCoinsWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rates_many_coins_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private RatesManyCoinsWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
                                      @NonNull ImageView ivReload, @NonNull ListView lvCoins,
                                      @NonNull RelativeLayout rlLogo, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivReload = ivReload;
    this.lvCoins = lvCoins;
    this.rlLogo = rlLogo;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Field names differ from ids here: ivLogo comes from iv_logo, ivReload from iv_reload, rlLogo
   * from rl_logo and tvUpdate from tv_update. Lookups run iv_logo, iv_reload, lvCoins, rl_logo,
   * tv_update, so with lvCoins and tv_update both absent the message names lvCoins.
   */
  @NonNull
  public static RatesManyCoinsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.lvCoins;
      ListView lvCoins = ViewBindings.findChildViewById(rootView, id);
      if (lvCoins == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new RatesManyCoinsWidgetBinding((RelativeLayout) rootView, ivLogo, ivReload, lvCoins,
          rlLogo, tvUpdate);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
