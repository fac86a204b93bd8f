/*
 * Binds the views of the horizontal_rates_many_coins_widget_configure layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up seven required children by id and hands them to the private constructor, or
 * it throws naming the first id it cannot find. The children are the text views bCancel, bSave,
 * tvAddCoin, tvSummary and tvTitle, a Guideline, and a DragDropSwipeRecyclerView from the
 * dragdropswiperecyclerview library.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public final class HorizontalRatesManyCoinsWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCancel;

  @NonNull
  public final TextView bSave;

  /**
   * A Guideline is found by id like any other child, so it must be present in the tree for bind to
   * succeed.
   */
  @NonNull
  public final Guideline glCenterH;

  /**
   * List type from the dragdropswiperecyclerview library. A view of another type under lvCoinsMany
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  public final DragDropSwipeRecyclerView lvCoinsMany;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded.
   */
  private HorizontalRatesManyCoinsWidgetConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bCancel, @NonNull TextView bSave, @NonNull Guideline glCenterH,
      @NonNull DragDropSwipeRecyclerView lvCoinsMany, @NonNull TextView tvAddCoin,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bSave = bSave;
    this.glCenterH = glCenterH;
    this.lvCoinsMany = lvCoinsMany;
    this.tvAddCoin = tvAddCoin;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetConfigureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetConfigureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. That
    // root is what bind and its ConstraintLayout cast need.
    View root = inflater.inflate(R.layout.horizontal_rates_many_coins_widget_configure, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRatesManyCoinsWidgetConfigureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    // The order of the steps below decides which id is reported. For example, if both bSave and
    // tvTitle are missing, the message names bSave.
    missingId: {
      id = R.id.bCancel;
      TextView bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bSave;
      TextView bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.glCenterH;
      Guideline glCenterH = ViewBindings.findChildViewById(rootView, id);
      if (glCenterH == null) {
        break missingId;
      }

      id = R.id.lvCoinsMany;
      DragDropSwipeRecyclerView lvCoinsMany = ViewBindings.findChildViewById(rootView, id);
      if (lvCoinsMany == null) {
        break missingId;
      }

      id = R.id.tvAddCoin;
      TextView tvAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoin == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws a ClassCastException
      // here.
      return new HorizontalRatesManyCoinsWidgetConfigureBinding((ConstraintLayout) rootView,
          bCancel, bSave, glCenterH, lvCoinsMany, tvAddCoin, tvSummary, tvTitle);
    }
    // Only a break reaches this point, with id holding the lookup that returned null. Its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
