/*
 * Binds the list_item_single_coin_configuration layout: a ConstraintLayout root holding a logo,
 * two text views and a plain View, each found by id. bind checks each id once and hands the
 * results to the private constructor. Any absent child aborts with a NullPointerException naming
 * it.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class ListItemSingleCoinConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; bind accepts whatever
   * view carries that id.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public static ListItemSingleCoinConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same flow as the one-argument inflate but resolves layout params against parent.
   * The view is added by addView rather than by the inflater, so bind always gets the layout root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ListItemSingleCoinConfigurationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_single_coin_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemSingleCoinConfigurationBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivLogo, @NonNull TextView tvLabel, @NonNull TextView tvName,
                                                 @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.vSeparator = vSeparator;
  }

  /**
   * The root is cast only when the result is built, so a root of another type passes every lookup
   * and then fails with ClassCastException. With tvName and vSeparator both missing, tvName is
   * reported.
   */
  @NonNull
  public static ListItemSingleCoinConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new ListItemSingleCoinConfigurationBinding((ConstraintLayout) rootView, ivLogo,
          tvLabel, tvName, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
