/*
 * Gives typed access to the activity_push_firmware layout, whose RelativeLayout root must contain
 * four child views with known ids. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves the four children in order and aborts at the first null with a
 * NullPointerException that names that id. Otherwise the private constructor stores the four
 * children and the root.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class ActivityPushFirmwareBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all four lookups succeed, so a wrong root
   * class shows up as ClassCastException, not as a missing view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseSetupWifi;

  @NonNull
  public final Button newfirmware;

  @NonNull
  public final Button oldfirmware;

  @NonNull
  public final View view13;

  private ActivityPushFirmwareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseSetupWifi, @NonNull Button newfirmware,
      @NonNull Button oldfirmware, @NonNull View view13) {
    this.rootView = rootView;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.newfirmware = newfirmware;
    this.oldfirmware = oldfirmware;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushFirmwareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early with the id of the first view that is missing.
    int id;
    missingId: {
      // Order decides the report: with newfirmware and view13 both absent, the message names
      // newfirmware.
      id = R.id.ivCloseSetupWifi;
      ImageView ivCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.newfirmware;
      Button newfirmware = ViewBindings.findChildViewById(rootView, id);
      if (newfirmware == null) {
        break missingId;
      }

      id = R.id.oldfirmware;
      Button oldfirmware = ViewBindings.findChildViewById(rootView, id);
      if (oldfirmware == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      return new ActivityPushFirmwareBinding((RelativeLayout) rootView, ivCloseSetupWifi,
          newfirmware, oldfirmware, view13);
    }
    // Turns the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
