/*
 * Binds the four required views of R.layout.activity_notification_ to final fields and keeps the
 * RelativeLayout root for getRoot. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up imageView, ivCloseSetupWifi, notificationlist and view in that order and
 * builds the binding only when all are present; otherwise it throws with the resource name of the
 * first missing id.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCloseSetupWifi;

  /**
   * Held as RecyclerView, so bind's assignment casts the found view and a view of another class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView notificationlist;

  @NonNull
  public final View view;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivCloseSetupWifi,
      @NonNull RecyclerView notificationlist, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.notificationlist = notificationlist;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attachToParent
    // true still needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_notification_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCloseSetupWifi;
      ImageView ivCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.notificationlist;
      RecyclerView notificationlist = ViewBindings.findChildViewById(rootView, id);
      if (notificationlist == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed.
      return new ActivityNotificationBinding((RelativeLayout) rootView, imageView, ivCloseSetupWifi,
          notificationlist, view);
    }
    // Reached only through break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
