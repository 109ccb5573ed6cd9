/*
 * Binds a list-row layout with five TextViews to typed fields under a RelativeLayout root: two
 * timestamps, a millisecond value, a number and a request. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks each view up by id in a fixed order and fails
 * on the first one it cannot find. Callers set text through the public fields; the binding keeps
 * no other state.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class LayoutRecyclerTestingRequestBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView aftertimestamp;

  @NonNull public final TextView beforetimestamp;

  @NonNull public final TextView mili;

  @NonNull public final TextView number;

  @NonNull public final TextView request;

  private LayoutRecyclerTestingRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aftertimestamp, @NonNull TextView beforetimestamp, @NonNull TextView mili,
      @NonNull TextView number, @NonNull TextView request) {
    this.rootView = rootView;
    this.aftertimestamp = aftertimestamp;
    this.beforetimestamp = beforetimestamp;
    this.mili = mili;
    this.number = number;
    this.request = request;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerTestingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerTestingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout parameters, and
    // the view is added by hand below only when asked.
    View root = inflater.inflate(R.layout.layout_recycler_testing_request, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerTestingRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned before each one, so if both beforetimestamp
    // and mili are missing the message names beforetimestamp, the first to fail.
    missingId: {
      id = R.id.aftertimestamp;
      TextView aftertimestamp = ViewBindings.findChildViewById(rootView, id);
      if (aftertimestamp == null) {
        break missingId;
      }

      id = R.id.beforetimestamp;
      TextView beforetimestamp = ViewBindings.findChildViewById(rootView, id);
      if (beforetimestamp == null) {
        break missingId;
      }

      id = R.id.mili;
      TextView mili = ViewBindings.findChildViewById(rootView, id);
      if (mili == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.request;
      TextView request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutRecyclerTestingRequestBinding((RelativeLayout) rootView, aftertimestamp,
          beforetimestamp, mili, number, request);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
