/*
 * Binds the rates_many_coins_widget_configure layout: a ConstraintLayout root with seven
 * descendants, each found by id, including a Guideline and a DragDropSwipeRecyclerView. bind runs
 * those lookups once in declaration order and passes the results to the private constructor, so a
 * returned binding has every field set. The first missing id ends binding with a
 * NullPointerException. The inflate overloads only create the view tree and delegate to bind.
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

public final class RatesManyCoinsWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCancel;

  @NonNull
  public final TextView bSave;

  /**
   * Guideline is a View in ConstraintLayout, so it can be found and held like the other children
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline glCenterH;

  /**
   * Typed as the library's DragDropSwipeRecyclerView, so a plain RecyclerView with this id in the
   * layout would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final DragDropSwipeRecyclerView lvCoinsMany;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static RatesManyCoinsWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed so the inflater can build the right layout params, but attachToRoot stays
   * false so the returned view is the layout root. Attaching is then done by addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static RatesManyCoinsWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rates_many_coins_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private RatesManyCoinsWidgetConfigureBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The order is bCancel, bSave, glCenterH, lvCoinsMany, tvAddCoin, tvSummary, tvTitle. If only
   * tvSummary and tvTitle are absent, the five earlier lookups succeed and the exception names
   * tvSummary.
   */
  @NonNull
  public static RatesManyCoinsWidgetConfigureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      return new RatesManyCoinsWidgetConfigureBinding((ConstraintLayout) rootView, bCancel, bSave,
          glCenterH, lvCoinsMany, tvAddCoin, tvSummary, tvTitle);
    }
    // getResourceName maps id back to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
