/*
 * Wraps a layout made of one TextView in a binding whose root and text1 field are the same view;
 * inflate builds it from the layout resource and bind casts the given view instead of searching
 * children.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavia.bbq.R;

import java.util.Objects;

/**
 * View binding for a layout whose root view is itself the single {@code text1} TextView.
 */
public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView text1;

  private SpinnerLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout parameters, and
    // addView below attaches only on request, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is rootView, before the cast can
    // fail.
    Objects.requireNonNull(rootView, "rootView");
    // No child lookup is needed because the root itself is the text view; a root of another type
    // throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerLayoutBinding((TextView) rootView, text1);
  }
}
