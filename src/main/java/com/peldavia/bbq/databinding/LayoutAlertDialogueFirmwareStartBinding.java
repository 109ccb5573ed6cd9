package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_alert_dialogue_firmware_start} layout resource. */
public final class LayoutAlertDialogueFirmwareStartBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final LinearLayout rootView;

  /** A view binding field for the {@code btDialogueSplashTry} view. */
  @NonNull
  public final Button btDialogueSplashTry;

  /** A view binding field for the {@code mainlayout} view. */
  @NonNull
  public final LinearLayout mainlayout;

  /** A view binding field for the {@code tvDialogueSplashText} view. */
  @NonNull
  public final TextView tvDialogueSplashText;

  /** A view binding field for the {@code tvDialogueSplashTitle} view. */
  @NonNull
  public final TextView tvDialogueSplashTitle;

  /** A view binding field for the {@code view} view. */
  @NonNull
  public final View view;

  /**
   * mainlayout and rootView are set from the same object, so binding.mainlayout and getRoot()
   * return the same LinearLayout.
   */
  private LayoutAlertDialogueFirmwareStartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDialogueSplashTry, @NonNull LinearLayout mainlayout,
      @NonNull TextView tvDialogueSplashText, @NonNull TextView tvDialogueSplashTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btDialogueSplashTry = btDialogueSplashTry;
    this.mainlayout = mainlayout;
    this.tvDialogueSplashText = tvDialogueSplashText;
    this.tvDialogueSplashTitle = tvDialogueSplashTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutAlertDialogueFirmwareStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach. The layout is inflated without parent layout params,
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutAlertDialogueFirmwareStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the new root, and bind needs the new root. Passing parent still lets the root's
    // layout params be built for it.
    View root = inflater.inflate(R.layout.layout_alert_dialogue_firmware_start, parent, false);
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
  public static LayoutAlertDialogueFirmwareStartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below while id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.btDialogueSplashTry;
      Button btDialogueSplashTry = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueSplashTry == null) {
        break missingId;
      }

      // mainlayout is the root itself, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, after the button lookup but before the text
      // lookups.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.tvDialogueSplashText;
      TextView tvDialogueSplashText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueSplashText == null) {
        break missingId;
      }

      id = R.id.tvDialogueSplashTitle;
      TextView tvDialogueSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueSplashTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutAlertDialogueFirmwareStartBinding((LinearLayout) rootView, btDialogueSplashTry,
          mainlayout, tvDialogueSplashText, tvDialogueSplashTitle, view);
    }
    // Lookups run in field order, so when several views are absent only the first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
