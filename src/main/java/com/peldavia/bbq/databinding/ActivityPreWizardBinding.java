/*
 * Gives typed access to the activity_pre_wizard layout, whose ScrollView root must contain twelve
 * child views with known ids. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each child by id and stops at the first one that comes back null, throwing an
 * exception that names that id. Only when all twelve are found does it call the private
 * constructor, so it never returns a partly filled binding. The references it stores never change
 * afterwards.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class ActivityPreWizardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ScrollView only after every child lookup has
   * passed, so a layout with a different root class fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btStart;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View view12;

  private ActivityPreWizardBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull Button btStart, @NonNull ImageView imageView2, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView9,
      @NonNull RelativeLayout toolbar, @NonNull View view12) {
    this.rootView = rootView;
    this.back = back;
    this.btStart = btStart;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.view12 = view12;
  }

  /**
   * The narrowed return type lets callers use the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to resolve against, and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityPreWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the layout's own root comes back rather than the parent;
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_pre_wizard, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreWizardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in the order written, so if both btStart and toolbar are absent, the exception
      // names btStart.
      id = R.id.back;
      // The lookup's type comes from the local variable, so a view with this id but of another
      // class throws ClassCastException here instead of taking the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btStart;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only when all twelve locals are non-null.
      return new ActivityPreWizardBinding((ScrollView) rootView, back, btStart, imageView2,
          imageView5, imageView6, textView12, textView14, textView15, textView16, textView9, toolbar,
          view12);
    }
    // Names the resource, such as "com.peldavia.bbq:id/btStart", instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
