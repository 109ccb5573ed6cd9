package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/** A view binding class for the {@code layout_recycler_language} layout resource. */
public final class LayoutRecyclerLanguageBinding implements ViewBinding {
  /** The root view of this binding, returned by {@link #getRoot()}. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A view binding field for the {@code ivLangImage} view. */
  @NonNull
  public final ImageView ivLangImage;

  /**
   * ivLangImage is the only required child, and the constructor runs only after it has been found.
   */
  private LayoutRecyclerLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLangImage) {
    this.rootView = rootView;
    this.ivLangImage = ivLangImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate a new view hierarchy from the specified xml resource. */
  @NonNull
  public static LayoutRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params. The caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. When
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_recycler_language, parent, false);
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
  public static LayoutRecyclerLanguageBinding bind(@NonNull View rootView) {
    // With only one required view, a direct check replaces the labeled block used when several
    // lookups share one throw.
    int id = R.id.ivLangImage;
    ImageView ivLangImage = ViewBindings.findChildViewById(rootView, id);
    if (ivLangImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, only after the image
    // lookup has succeeded.
    return new LayoutRecyclerLanguageBinding((ConstraintLayout) rootView, ivLangImage);
  }
}
