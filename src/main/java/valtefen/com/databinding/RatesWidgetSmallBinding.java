/*
 * Wraps the rates_widget_small layout, exposing two image views, the root container and four text
 * fields as typed, non-null references. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by id and either builds the binding or throws, naming the first
 * absent view. The root also serves as singleWidgetContainer.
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

public final class RatesWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the same object as getRoot(), held under the container's own name rather than found by
   * id.
   */
  @NonNull
  public final RelativeLayout singleWidgetContainer;

  @NonNull
  public final TextView tvChangeDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSlug;

  private RatesWidgetSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout singleWidgetContainer,
      @NonNull TextView tvChangeDay, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSlug) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivLogo = ivLogo;
    this.singleWidgetContainer = singleWidgetContainer;
    this.tvChangeDay = tvChangeDay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSlug = tvSlug;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the result the
    // layout root itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rates_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesWidgetSmallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the exception below, with id naming the view that
    // was absent.
    missingId: {
      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The container is the root itself, so no id check applies and nothing can be missing here.
      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout singleWidgetContainer = (RelativeLayout) rootView;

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

      id = R.id.tvSlug;
      TextView tvSlug = ViewBindings.findChildViewById(rootView, id);
      if (tvSlug == null) {
        break missingId;
      }

      return new RatesWidgetSmallBinding((RelativeLayout) rootView, ivAppLogo, ivLogo,
          singleWidgetContainer, tvChangeDay, tvName, tvPrice, tvSlug);
    }
    // Example: with ivAppLogo and ivLogo present but tvChangeDay absent, id is R.id.tvChangeDay
    // and the message ends with its resource name in package:id/tvChangeDay form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
