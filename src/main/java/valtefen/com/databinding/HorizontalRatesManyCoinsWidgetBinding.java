/*
 * Binds the views of the horizontal_rates_many_coins_widget layout to typed fields, so callers
 * reach them without looking them up again. Either inflate overload turns the layout into a view
 * tree and passes its root to bind. bind finds each required child by id and hands them all to the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. The fields
 * cover five numbered slots, 0 to 4, each with tvName, tvPrice and tvChangeDay text views, plus
 * two image views and tvUpdate.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class HorizontalRatesManyCoinsWidgetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to RelativeLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final RelativeLayout rlCoin0;

  @NonNull
  public final RelativeLayout rlCoin1;

  @NonNull
  public final RelativeLayout rlCoin2;

  @NonNull
  public final RelativeLayout rlCoin3;

  /**
   * Unlike slots 0 to 3, this slot is a LinearLayout, so code that treats all five slots alike has
   * to use a shared type such as ViewGroup.
   */
  @NonNull
  public final LinearLayout rlCoin4;

  @NonNull
  public final RelativeLayout rlCoins;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rlCoinsList;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvChangeDay0;

  @NonNull
  public final TextView tvChangeDay1;

  @NonNull
  public final TextView tvChangeDay2;

  @NonNull
  public final TextView tvChangeDay3;

  @NonNull
  public final TextView tvChangeDay4;

  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvPrice0;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private HorizontalRatesManyCoinsWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivReload, @NonNull RelativeLayout rlCoin0,
      @NonNull RelativeLayout rlCoin1, @NonNull RelativeLayout rlCoin2,
      @NonNull RelativeLayout rlCoin3, @NonNull LinearLayout rlCoin4,
      @NonNull RelativeLayout rlCoins, @NonNull RelativeLayout rlCoinsList,
      @NonNull RelativeLayout top, @NonNull TextView tvChangeDay0, @NonNull TextView tvChangeDay1,
      @NonNull TextView tvChangeDay2, @NonNull TextView tvChangeDay3, @NonNull TextView tvChangeDay4,
      @NonNull TextView tvName0, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvPrice0,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvPrice4, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivReload = ivReload;
    this.rlCoin0 = rlCoin0;
    this.rlCoin1 = rlCoin1;
    this.rlCoin2 = rlCoin2;
    this.rlCoin3 = rlCoin3;
    this.rlCoin4 = rlCoin4;
    this.rlCoins = rlCoins;
    this.rlCoinsList = rlCoinsList;
    this.top = top;
    this.tvChangeDay0 = tvChangeDay0;
    this.tvChangeDay1 = tvChangeDay1;
    this.tvChangeDay2 = tvChangeDay2;
    this.tvChangeDay3 = tvChangeDay3;
    this.tvChangeDay4 = tvChangeDay4;
    this.tvName0 = tvName0;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvPrice0 = tvPrice0;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so inflate returns the new root
    // rather than the parent. Attaching is done below with addView, which keeps bind working on
    // the layout's own root.
    View root = inflater.inflate(R.layout.horizontal_rates_many_coins_widget, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found. Lookups
    // run in this order, so if several views are missing only the first is reported. For example,
    // with both iv_reload and tv_update absent, the message names iv_reload.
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

      id = R.id.rl_coin0;
      RelativeLayout rlCoin0 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin0 == null) {
        break missingId;
      }

      id = R.id.rl_coin1;
      RelativeLayout rlCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin1 == null) {
        break missingId;
      }

      id = R.id.rl_coin2;
      RelativeLayout rlCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin2 == null) {
        break missingId;
      }

      id = R.id.rl_coin3;
      RelativeLayout rlCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin3 == null) {
        break missingId;
      }

      id = R.id.rl_coin4;
      // The result is assigned to a LinearLayout. If the view under this id has another type, the
      // assignment fails with a ClassCastException instead of taking the missing-id path.
      LinearLayout rlCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin4 == null) {
        break missingId;
      }

      id = R.id.rl_coins;
      RelativeLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check, and id keeps
      // the value from the previous step.
      RelativeLayout rlCoinsList = (RelativeLayout) rootView;

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvChangeDay0;
      TextView tvChangeDay0 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay0 == null) {
        break missingId;
      }

      id = R.id.tvChangeDay1;
      TextView tvChangeDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay1 == null) {
        break missingId;
      }

      id = R.id.tvChangeDay2;
      TextView tvChangeDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay2 == null) {
        break missingId;
      }

      id = R.id.tvChangeDay3;
      TextView tvChangeDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay3 == null) {
        break missingId;
      }

      id = R.id.tvChangeDay4;
      TextView tvChangeDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDay4 == null) {
        break missingId;
      }

      id = R.id.tvName0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvPrice0;
      TextView tvPrice0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice0 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view. The root is passed twice, once as rootView
      // and once as rlCoinsList.
      return new HorizontalRatesManyCoinsWidgetBinding((RelativeLayout) rootView, ivLogo, ivReload,
          rlCoin0, rlCoin1, rlCoin2, rlCoin3, rlCoin4, rlCoins, rlCoinsList, top, tvChangeDay0,
          tvChangeDay1, tvChangeDay2, tvChangeDay3, tvChangeDay4, tvName0, tvName1, tvName2, tvName3,
          tvName4, tvPrice0, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvUpdate);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
