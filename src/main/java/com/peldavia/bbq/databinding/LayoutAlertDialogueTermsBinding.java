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

/** A view binding class for the {@code layout_alert_dialogue_terms} layout resource. */
public final class LayoutAlertDialogueTermsBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A view binding field for the {@code btDialogueTermsOk} view. */
  @NonNull
  public final Button btDialogueTermsOk;

  /** A view binding field for the {@code tvDialogueSplashText} view. */
  @NonNull
  public final TextView tvDialogueSplashText;

  /** A view binding field for the {@code view} view. */
  @NonNull
  public final View view;

  /**
   * Every field must be non-null, and bind only calls this once all three views have been found.
   */
  private LayoutAlertDialogueTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogueTermsOk, @NonNull TextView tvDialogueSplashText,
      @NonNull View view) {
    this.rootView = rootView;
    this.btDialogueTermsOk = btDialogueTermsOk;
    this.tvDialogueSplashText = tvDialogueSplashText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutAlertDialogueTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutAlertDialogueTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root instead of parent.
    // parent is still passed so the root's layout params can be generated for it.
    View root = inflater.inflate(R.layout.layout_alert_dialogue_terms, parent, false);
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
  public static LayoutAlertDialogueTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id as the ID that failed, so the error message names the absent view.
    missingId: {
      id = R.id.btDialogueTermsOk;
      // The found view is cast to Button on assignment. An ID that belongs to a non-Button throws
      // ClassCastException here.
      Button btDialogueTermsOk = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueTermsOk == null) {
        break missingId;
      }

      id = R.id.tvDialogueSplashText;
      TextView tvDialogueSplashText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueSplashText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type is only seen when no view is
      // missing.
      return new LayoutAlertDialogueTermsBinding((ConstraintLayout) rootView, btDialogueTermsOk,
          tvDialogueSplashText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
