package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_alert_dialogue_splash} layout resource. */
public final class LayoutAlertDialogueSplashBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A view binding field for the {@code btDialogueSplashCancel} view. */
  @NonNull
  public final Button btDialogueSplashCancel;

  /** A view binding field for the {@code btDialogueSplashTry} view. */
  @NonNull
  public final Button btDialogueSplashTry;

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
   * The root is typed as ConstraintLayout. Any change to the layout's root element must be matched
   * here and in the cast in bind.
   */
  private LayoutAlertDialogueSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogueSplashCancel, @NonNull Button btDialogueSplashTry,
      @NonNull TextView tvDialogueSplashText, @NonNull TextView tvDialogueSplashTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btDialogueSplashCancel = btDialogueSplashCancel;
    this.btDialogueSplashTry = btDialogueSplashTry;
    this.tvDialogueSplashText = tvDialogueSplashText;
    this.tvDialogueSplashTitle = tvDialogueSplashTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutAlertDialogueSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutAlertDialogueSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind requires.
    // When attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_alert_dialogue_splash, parent, false);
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
  public static LayoutAlertDialogueSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found, so a single
    // throw covers all five views.
    missingId: {
      id = R.id.btDialogueSplashCancel;
      // The result is cast to Button on assignment. An ID that matches a view of another type
      // gives ClassCastException, not the missing-view error.
      Button btDialogueSplashCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueSplashCancel == null) {
        break missingId;
      }

      id = R.id.btDialogueSplashTry;
      Button btDialogueSplashTry = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueSplashTry == null) {
        break missingId;
      }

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

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // is reported only when no required view is missing.
      return new LayoutAlertDialogueSplashBinding((ConstraintLayout) rootView, btDialogueSplashCancel,
          btDialogueSplashTry, tvDialogueSplashText, tvDialogueSplashTitle, view);
    }
    // When several views are absent, the message names only the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
