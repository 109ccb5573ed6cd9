package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_alert_dialogue_firmware_update_progress} layout resource. */
public final class LayoutAlertDialogueFirmwareUpdateProgressBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final LinearLayout rootView;

  /** A view binding field for the {@code mainlayout} view. */
  @NonNull
  public final LinearLayout mainlayout;

  /** A view binding field for the {@code progressbar} view. */
  @NonNull
  public final ProgressBar progressbar;

  /** A view binding field for the {@code progressbarText} view. */
  @NonNull
  public final TextView progressbarText;

  /** A view binding field for the {@code tvDialogueSplashTitle} view. */
  @NonNull
  public final TextView tvDialogueSplashTitle;

  /** A view binding field for the {@code view} view. */
  @NonNull
  public final View view;

  /**
   * mainlayout and rootView receive the same object, so both refer to the root LinearLayout.
   */
  private LayoutAlertDialogueFirmwareUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainlayout, @NonNull ProgressBar progressbar,
      @NonNull TextView progressbarText, @NonNull TextView tvDialogueSplashTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.mainlayout = mainlayout;
    this.progressbar = progressbar;
    this.progressbarText = progressbarText;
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
  public static LayoutAlertDialogueFirmwareUpdateProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutAlertDialogueFirmwareUpdateProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent. The
    // optional attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.layout_alert_dialogue_firmware_update_progress, parent, false);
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
  public static LayoutAlertDialogueFirmwareUpdateProgressBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves id set to the ID that was missing, which the message below
    // reports.
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException before a missing view can be reported.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.progressbar;
      // The generic result is cast on assignment. A view with this ID but of another type throws
      // ClassCastException, not the NullPointerException below.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarText;
      TextView progressbarText = ViewBindings.findChildViewById(rootView, id);
      if (progressbarText == null) {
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

      return new LayoutAlertDialogueFirmwareUpdateProgressBinding((LinearLayout) rootView, mainlayout,
          progressbar, progressbarText, tvDialogueSplashTitle, view);
    }
    // Only the first missing ID, in progressbar, progressbarText, title, view order, ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
