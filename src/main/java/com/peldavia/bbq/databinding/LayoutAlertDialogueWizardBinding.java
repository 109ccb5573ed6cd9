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

/** A view binding class for the {@code layout_alert_dialogue_wizard} layout resource. */
public final class LayoutAlertDialogueWizardBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A view binding field for the {@code btDialogueWizardCancel} view. */
  @NonNull
  public final Button btDialogueWizardCancel;

  /** A view binding field for the {@code btDialogueWizardOk} view. */
  @NonNull
  public final Button btDialogueWizardOk;

  /** A view binding field for the {@code tv} view. */
  @NonNull
  public final TextView tv;

  /** A view binding field for the {@code view} view. */
  @NonNull
  public final View view;

  /**
   * bind only reaches this constructor after all four lookups succeed, so every field is non-null.
   */
  private LayoutAlertDialogueWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogueWizardCancel, @NonNull Button btDialogueWizardOk,
      @NonNull TextView tv, @NonNull View view) {
    this.rootView = rootView;
    this.btDialogueWizardCancel = btDialogueWizardCancel;
    this.btDialogueWizardOk = btDialogueWizardOk;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutAlertDialogueWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutAlertDialogueWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root, not parent. Attaching is
    // done separately with addView only when requested.
    View root = inflater.inflate(R.layout.layout_alert_dialogue_wizard, parent, false);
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
  public static LayoutAlertDialogueWizardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the ID that was not found, so one throw
    // reports any of the four views.
    missingId: {
      id = R.id.btDialogueWizardCancel;
      Button btDialogueWizardCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueWizardCancel == null) {
        break missingId;
      }

      id = R.id.btDialogueWizardOk;
      Button btDialogueWizardOk = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueWizardOk == null) {
        break missingId;
      }

      id = R.id.tv;
      // The assignment casts the found view to TextView. An ID on a view of another type throws
      // ClassCastException instead of the missing-view error.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing view is reported ahead
      // of a wrong root type.
      return new LayoutAlertDialogueWizardBinding((ConstraintLayout) rootView, btDialogueWizardCancel,
          btDialogueWizardOk, tv, view);
    }
    // Only the first missing ID in lookup order is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
