package com.peldavia.bbq.databinding;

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

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_droopwon_for_serial_wizard} layout resource. */
public final class LayoutDroopwonForSerialWizardBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final RelativeLayout rootView;

  /** A view binding field for the {@code tvNetworkName} view. */
  @NonNull
  public final TextView tvNetworkName;

  /** A view binding field for the {@code wifi} view. */
  @NonNull
  public final ImageView wifi;

  /**
   * Both children must be found before this constructor runs. The root is cast to RelativeLayout
   * only at that point.
   */
  private LayoutDroopwonForSerialWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNetworkName, @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.tvNetworkName = tvNetworkName;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutDroopwonForSerialWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutDroopwonForSerialWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // to parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.layout_droopwon_for_serial_wizard, parent, false);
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
  public static LayoutDroopwonForSerialWizardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the ID whose lookup returned null, and the error message uses that
    // ID.
    missingId: {
      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.wifi;
      // The found view is cast to ImageView on assignment. A view of another type with this ID
      // throws ClassCastException.
      ImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here, after both lookups have succeeded.
      return new LayoutDroopwonForSerialWizardBinding((RelativeLayout) rootView, tvNetworkName, wifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
