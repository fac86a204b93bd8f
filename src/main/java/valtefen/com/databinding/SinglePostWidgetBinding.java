/*
 * Wraps the single_post_widget layout, giving typed access to its logo image and to the category
 * and post title texts. inflate builds the view tree and passes it to bind, which resolves the
 * three children in order and either returns the binding or throws, naming the first absent id.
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

public final class SinglePostWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvPostTitle;

  private SinglePostWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_post_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostWidgetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup, so the report below names exactly that view.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after all
      // children were found.
      return new SinglePostWidgetBinding((RelativeLayout) rootView, ivLogo, tvCategoryTitle,
          tvPostTitle);
    }
    // Example: if only tvPostTitle is absent, id equals R.id.tvPostTitle and the
    // NullPointerException message ends with package:id/tvPostTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
