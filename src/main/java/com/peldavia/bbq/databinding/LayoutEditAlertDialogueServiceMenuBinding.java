package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_edit_alert_dialogue_service_menu} layout resource. */
public final class LayoutEditAlertDialogueServiceMenuBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final LinearLayout rootView;

  /** A view binding field for the {@code btDialogueSplashCancel} view. */
  @NonNull
  public final Button btDialogueSplashCancel;

  /** A view binding field for the {@code btDialogueSplashTry} view. */
  @NonNull
  public final Button btDialogueSplashTry;

  /** A view binding field for the {@code editTExt} view. */
  @NonNull
  public final EditText editTExt;

  /** A view binding field for the {@code errorText} view. */
  @NonNull
  public final TextView errorText;

  /** A view binding field for the {@code minmax} view. */
  @NonNull
  public final TextView minmax;

  /** A view binding field for the {@code tvDialogueSplashTitle} view. */
  @NonNull
  public final TextView tvDialogueSplashTitle;

  /** A view binding field for the {@code view} view. */
  @NonNull
  public final View view;

  /**
   * bind calls this only after all seven lookups succeed, so no field can be null. rootView and
   * the children come from one inflated hierarchy.
   */
  private LayoutEditAlertDialogueServiceMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDialogueSplashCancel, @NonNull Button btDialogueSplashTry,
      @NonNull EditText editTExt, @NonNull TextView errorText, @NonNull TextView minmax,
      @NonNull TextView tvDialogueSplashTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btDialogueSplashCancel = btDialogueSplashCancel;
    this.btDialogueSplashTry = btDialogueSplashTry;
    this.editTExt = editTExt;
    this.errorText = errorText;
    this.minmax = minmax;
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
  public static LayoutEditAlertDialogueServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutEditAlertDialogueServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent, and bind
    // needs that root. parent is still passed so the root's layout params can be built.
    View root = inflater.inflate(R.layout.layout_edit_alert_dialogue_service_menu, parent, false);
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
  public static LayoutEditAlertDialogueServiceMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups breaks to the throw on null, and id is left naming the view that
    // was not found.
    missingId: {
      id = R.id.btDialogueSplashCancel;
      Button btDialogueSplashCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueSplashCancel == null) {
        break missingId;
      }

      id = R.id.btDialogueSplashTry;
      Button btDialogueSplashTry = ViewBindings.findChildViewById(rootView, id);
      if (btDialogueSplashTry == null) {
        break missingId;
      }

      id = R.id.editTExt;
      // The result is cast to EditText on assignment. An editTExt ID placed on a plain TextView or
      // any other type throws ClassCastException, not the missing-view error.
      EditText editTExt = ViewBindings.findChildViewById(rootView, id);
      if (editTExt == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Views are looked up in field order. When several are missing, the message names only the
      // first of them.
      id = R.id.minmax;
      TextView minmax = ViewBindings.findChildViewById(rootView, id);
      if (minmax == null) {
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

      // The LinearLayout cast runs only after every lookup succeeds, so a wrong root type shows up
      // only once all views are present.
      return new LayoutEditAlertDialogueServiceMenuBinding((LinearLayout) rootView, btDialogueSplashCancel,
          btDialogueSplashTry, editTExt, errorText, minmax, tvDialogueSplashTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
