/*
 * Gives typed access to one list_item_post_widget row: a RelativeLayout root plus an avatar image
 * and two text views located by id. bind does the lookups once in a fixed order. It either returns
 * a complete binding or throws, naming the first absent id.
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

public final class ListItemPostWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Aliases rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout manyPostsContainer;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public static ListItemPostWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; addView does the attaching, so the returned binding
    // always wraps the row root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_post_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemPostWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
                                    @NonNull RelativeLayout manyPostsContainer,
                                    @NonNull TextView tvCategoryTitle, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.manyPostsContainer = manyPostsContainer;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvPostTitle = tvPostTitle;
  }

  /**
   * The order is ivAvatar, tvCategoryTitle, tvPostTitle, so with the last two both missing the
   * message names tvCategoryTitle. The root is cast only after the avatar is found.
   */
  @NonNull
  public static ListItemPostWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      RelativeLayout manyPostsContainer = (RelativeLayout) rootView;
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

      return new ListItemPostWidgetBinding((RelativeLayout) rootView, ivAvatar,
          manyPostsContainer, tvCategoryTitle, tvPostTitle);
    }
    // Turns the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
