package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_recycler_notification_wifi} layout resource. */
public final class LayoutRecyclerNotificationWifiBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final RelativeLayout rootView;

  /** A view binding field for the {@code textviewofnotification} view. */
  @NonNull
  public final TextView textviewofnotification;

  /** A view binding field for the {@code time} view. */
  @NonNull
  public final TextView time;

  /**
   * Both TextViews must be found before this runs, and the root is typed as RelativeLayout.
   */
  private LayoutRecyclerNotificationWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewofnotification, @NonNull TextView time) {
    this.rootView = rootView;
    this.textviewofnotification = textviewofnotification;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutRecyclerNotificationWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutRecyclerNotificationWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. Adding to
    // parent happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.layout_recycler_notification_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} view to a newly-created instance of this class. Throws
   * {@link NullPointerException} if {@code rootView} is null or a required view is missing.
   */
  @NonNull
  public static LayoutRecyclerNotificationWifiBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the single throw below names whichever view
    // was absent.
    missingId: {
      id = R.id.textviewofnotification;
      // The assignment casts to TextView. A view of another type with this ID throws
      // ClassCastException rather than the missing-view error.
      TextView textviewofnotification = ViewBindings.findChildViewById(rootView, id);
      if (textviewofnotification == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LayoutRecyclerNotificationWifiBinding((RelativeLayout) rootView,
          textviewofnotification, time);
    }
    // textviewofnotification is checked before time. If both are missing, only
    // textviewofnotification is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
