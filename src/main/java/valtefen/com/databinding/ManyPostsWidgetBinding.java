/*
 * Binds the many_posts_widget layout: a RelativeLayout root with a logo image and a ListView, each
 * found by id. Both inflate overloads end in bind, which returns a full binding or throws naming
 * the first missing child.
 */
package valtefen.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valtefen.com.R;

public final class ManyPostsWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ListView lvPosts;

  @NonNull
  public static ManyPostsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent, when given, only shapes the root's layout params. Attaching goes through addView, so
   * bind receives the layout root, and parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ManyPostsWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.many_posts_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ManyPostsWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
                                 @NonNull ListView lvPosts) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lvPosts = lvPosts;
  }

  /**
   * ivLogo is bound from R.id.iv_logo and checked before lvPosts, so a layout missing both reports
   * iv_logo. The RelativeLayout cast of the root happens last.
   */
  @NonNull
  public static ManyPostsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lvPosts;
      ListView lvPosts = ViewBindings.findChildViewById(rootView, id);
      if (lvPosts == null) {
        break missingId;
      }

      return new ManyPostsWidgetBinding((RelativeLayout) rootView, ivLogo, lvPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
