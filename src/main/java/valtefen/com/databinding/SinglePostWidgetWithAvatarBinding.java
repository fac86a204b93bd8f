/*
 * Wraps the single_post_widget_with_avatar layout, exposing avatar and logo images, the root
 * container and three text views as typed references. Both inflate overloads route through bind.
 * bind checks each required child by id in field order, reuses the root as singlePostContainer,
 * and either returns a complete binding or throws, naming the first absent view.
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

public final class SinglePostWidgetWithAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the same object as getRoot(), kept as a separate field rather than found by id.
   */
  @NonNull
  public final RelativeLayout singlePostContainer;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * The view with this id must be a TextView. findChildViewById returns it through a generic type,
   * so a view of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView vCenterPixel;

  private SinglePostWidgetWithAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout singlePostContainer, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvPostTitle, @NonNull TextView vCenterPixel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.singlePostContainer = singlePostContainer;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvPostTitle = tvPostTitle;
    this.vCenterPixel = vCenterPixel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostWidgetWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostWidgetWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_post_widget_with_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostWidgetWithAvatarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root itself serves as the container, so this step has no lookup that can fail; the
      // cast requires a RelativeLayout root.
      RelativeLayout singlePostContainer = (RelativeLayout) rootView;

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

      id = R.id.vCenterPixel;
      TextView vCenterPixel = ViewBindings.findChildViewById(rootView, id);
      if (vCenterPixel == null) {
        break missingId;
      }

      return new SinglePostWidgetWithAvatarBinding((RelativeLayout) rootView, ivAvatar, ivLogo,
          singlePostContainer, tvCategoryTitle, tvPostTitle, vCenterPixel);
    }
    // Example: with ivAvatar, ivLogo and tvCategoryTitle found but tvPostTitle absent, id holds
    // R.id.tvPostTitle and its name reaches the message, while vCenterPixel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
