/*
 * Holds typed references to the views of one list_item_coin_many_configuration_widget row: a
 * ConstraintLayout root with six children found by id. Both inflate overloads end in bind, which
 * performs every lookup once and throws with the resource name of the first missing child. A
 * binding that is returned therefore always has all fields filled.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class ListItemCoinManyConfigurationWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragIcon;

  /**
   * Refers to the root view itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ListItemCoinManyConfigurationWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to build matching layout params. Attaching is done by addView,
   * so bind receives the row root rather than parent. A null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static ListItemCoinManyConfigurationWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_coin_many_configuration_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemCoinManyConfigurationWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragIcon, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLogo, @NonNull LinearLayout ll,
      @NonNull TextView tvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dragIcon = dragIcon;
    this.itemContainer = itemContainer;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.ll = ll;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  /**
   * The drag_icon lookup runs before the root is cast, so a missing drag_icon is reported even
   * when the root is not a ConstraintLayout. A root of the wrong type that does have drag_icon
   * fails with ClassCastException at the cast.
   */
  @NonNull
  public static ListItemCoinManyConfigurationWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      ConstraintLayout itemContainer = (ConstraintLayout) rootView;
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      return new ListItemCoinManyConfigurationWidgetBinding((ConstraintLayout) rootView, dragIcon,
          itemContainer, ivDelete, ivLogo, ll, tvLabel, tvName);
    }
    // id still holds the lookup that returned null. For example, it is R.id.ll if drag_icon,
    // ivDelete and ivLogo were found but ll was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
