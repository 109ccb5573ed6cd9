/*
 * Binds the views of the R.layout.activity_manual_ layout to typed final fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which then call bind, or pass an already inflated root straight to bind. bind looks up
 * each required id beneath the root in a fixed order and calls the private constructor only once
 * all fifty-four are found. Otherwise it throws with the resource name of the first missing id.
 * The root must be a RelativeLayout, and the binding holds no state beyond the view references it
 * was built with.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class ActivityManualBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the passed-in root to RelativeLayout, so a root of any
   * other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.imageView; like every public view field here it is final and
   * assigned once in the constructor, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * First of the seven manualCross TextViews; this unnumbered one matches R.id.manualCross and the
   * others manualCross2 to manualCross7.
   */
  @NonNull
  public final TextView manualCross;

  @NonNull
  public final TextView manualCross2;

  @NonNull
  public final TextView manualCross3;

  @NonNull
  public final TextView manualCross4;

  @NonNull
  public final TextView manualCross5;

  @NonNull
  public final TextView manualCross6;

  @NonNull
  public final TextView manualCross7;

  /**
   * Fields run in string order of their names, so manualTime10 to manualTime15 are declared,
   * passed and looked up before manualTime2; the same holds for the mode and title series.
   */
  @NonNull
  public final TextView manualTime1;

  @NonNull
  public final TextView manualTime10;

  @NonNull
  public final TextView manualTime11;

  @NonNull
  public final TextView manualTime12;

  @NonNull
  public final TextView manualTime13;

  @NonNull
  public final TextView manualTime14;

  @NonNull
  public final TextView manualTime15;

  @NonNull
  public final TextView manualTime2;

  @NonNull
  public final TextView manualTime3;

  @NonNull
  public final TextView manualTime4;

  @NonNull
  public final TextView manualTime5;

  @NonNull
  public final TextView manualTime6;

  @NonNull
  public final TextView manualTime7;

  @NonNull
  public final TextView manualTime8;

  @NonNull
  public final TextView manualTime9;

  /**
   * Fifteen RelativeLayouts, mode1 to mode15; bind assigns each found view to a RelativeLayout
   * variable, so a view of another class under one of these ids fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout mode1;

  @NonNull
  public final RelativeLayout mode10;

  @NonNull
  public final RelativeLayout mode11;

  @NonNull
  public final RelativeLayout mode12;

  @NonNull
  public final RelativeLayout mode13;

  @NonNull
  public final RelativeLayout mode14;

  @NonNull
  public final RelativeLayout mode15;

  @NonNull
  public final RelativeLayout mode2;

  @NonNull
  public final RelativeLayout mode3;

  @NonNull
  public final RelativeLayout mode4;

  @NonNull
  public final RelativeLayout mode5;

  @NonNull
  public final RelativeLayout mode6;

  @NonNull
  public final RelativeLayout mode7;

  @NonNull
  public final RelativeLayout mode8;

  @NonNull
  public final RelativeLayout mode9;

  /**
   * Fifteen TextViews, title1 to title15, looked up in bind after every mode view.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title10;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title12;

  @NonNull
  public final TextView title13;

  @NonNull
  public final TextView title14;

  @NonNull
  public final TextView title15;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  /**
   * Declared as plain View, so any view class under R.id.view13 is accepted; it is the last id
   * bind checks.
   */
  @NonNull
  public final View view13;

  private ActivityManualBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView manualCross, @NonNull TextView manualCross2, @NonNull TextView manualCross3,
      @NonNull TextView manualCross4, @NonNull TextView manualCross5, @NonNull TextView manualCross6,
      @NonNull TextView manualCross7, @NonNull TextView manualTime1, @NonNull TextView manualTime10,
      @NonNull TextView manualTime11, @NonNull TextView manualTime12, @NonNull TextView manualTime13,
      @NonNull TextView manualTime14, @NonNull TextView manualTime15, @NonNull TextView manualTime2,
      @NonNull TextView manualTime3, @NonNull TextView manualTime4, @NonNull TextView manualTime5,
      @NonNull TextView manualTime6, @NonNull TextView manualTime7, @NonNull TextView manualTime8,
      @NonNull TextView manualTime9, @NonNull RelativeLayout mode1, @NonNull RelativeLayout mode10,
      @NonNull RelativeLayout mode11, @NonNull RelativeLayout mode12, @NonNull RelativeLayout mode13,
      @NonNull RelativeLayout mode14, @NonNull RelativeLayout mode15, @NonNull RelativeLayout mode2,
      @NonNull RelativeLayout mode3, @NonNull RelativeLayout mode4, @NonNull RelativeLayout mode5,
      @NonNull RelativeLayout mode6, @NonNull RelativeLayout mode7, @NonNull RelativeLayout mode8,
      @NonNull RelativeLayout mode9, @NonNull TextView title1, @NonNull TextView title10,
      @NonNull TextView title11, @NonNull TextView title12, @NonNull TextView title13,
      @NonNull TextView title14, @NonNull TextView title15, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8,
      @NonNull TextView title9, @NonNull View view13) {
    // Plain assignments with no checks; the constructor relies on bind to have verified every
    // argument.
    this.rootView = rootView;
    this.imageView = imageView;
    this.manualCross = manualCross;
    this.manualCross2 = manualCross2;
    this.manualCross3 = manualCross3;
    this.manualCross4 = manualCross4;
    this.manualCross5 = manualCross5;
    this.manualCross6 = manualCross6;
    this.manualCross7 = manualCross7;
    this.manualTime1 = manualTime1;
    this.manualTime10 = manualTime10;
    this.manualTime11 = manualTime11;
    this.manualTime12 = manualTime12;
    this.manualTime13 = manualTime13;
    this.manualTime14 = manualTime14;
    this.manualTime15 = manualTime15;
    this.manualTime2 = manualTime2;
    this.manualTime3 = manualTime3;
    this.manualTime4 = manualTime4;
    this.manualTime5 = manualTime5;
    this.manualTime6 = manualTime6;
    this.manualTime7 = manualTime7;
    this.manualTime8 = manualTime8;
    this.manualTime9 = manualTime9;
    this.mode1 = mode1;
    this.mode10 = mode10;
    this.mode11 = mode11;
    this.mode12 = mode12;
    this.mode13 = mode13;
    this.mode14 = mode14;
    this.mode15 = mode15;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.mode4 = mode4;
    this.mode5 = mode5;
    this.mode6 = mode6;
    this.mode7 = mode7;
    this.mode8 = mode8;
    this.mode9 = mode9;
    this.title1 = title1;
    this.title10 = title10;
    this.title11 = title11;
    this.title12 = title12;
    this.title13 = title13;
    this.title14 = title14;
    this.title15 = title15;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
    this.view13 = view13;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout and returns the same root view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build the root's layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent; parent is still passed so the root's layout parameters are
    // built for that container.
    View root = inflater.inflate(R.layout.activity_manual_, parent, false);
    // Attachment is done by hand after inflation, which keeps root pointing at the inflated view
    // that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView when attaching, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on a root from anywhere, not just from inflate; it searches beneath rootView for each
   * required id and returns a binding only if all fifty-four are found.
   */
  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path leaves through the return at the end of the block; only a break
    // reaches the lines after it, with id holding the id whose lookup just returned null.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches the views under rootView; a null result means the id is absent
      // from this hierarchy and ends the search at once, so later ids are not checked.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      // Breaking out leaves id set to R.id.imageView, which the code after the block turns into
      // the message.
      if (imageView == null) {
        break missingId;
      }

      id = R.id.manualCross;
      TextView manualCross = ViewBindings.findChildViewById(rootView, id);
      if (manualCross == null) {
        break missingId;
      }

      id = R.id.manualCross2;
      TextView manualCross2 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross2 == null) {
        break missingId;
      }

      id = R.id.manualCross3;
      TextView manualCross3 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross3 == null) {
        break missingId;
      }

      id = R.id.manualCross4;
      TextView manualCross4 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross4 == null) {
        break missingId;
      }

      id = R.id.manualCross5;
      TextView manualCross5 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross5 == null) {
        break missingId;
      }

      id = R.id.manualCross6;
      TextView manualCross6 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross6 == null) {
        break missingId;
      }

      id = R.id.manualCross7;
      TextView manualCross7 = ViewBindings.findChildViewById(rootView, id);
      if (manualCross7 == null) {
        break missingId;
      }

      id = R.id.manualTime1;
      TextView manualTime1 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime1 == null) {
        break missingId;
      }

      id = R.id.manualTime10;
      TextView manualTime10 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime10 == null) {
        break missingId;
      }

      id = R.id.manualTime11;
      TextView manualTime11 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime11 == null) {
        break missingId;
      }

      id = R.id.manualTime12;
      TextView manualTime12 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime12 == null) {
        break missingId;
      }

      id = R.id.manualTime13;
      TextView manualTime13 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime13 == null) {
        break missingId;
      }

      id = R.id.manualTime14;
      TextView manualTime14 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime14 == null) {
        break missingId;
      }

      id = R.id.manualTime15;
      TextView manualTime15 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime15 == null) {
        break missingId;
      }

      id = R.id.manualTime2;
      TextView manualTime2 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime2 == null) {
        break missingId;
      }

      id = R.id.manualTime3;
      TextView manualTime3 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime3 == null) {
        break missingId;
      }

      id = R.id.manualTime4;
      TextView manualTime4 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime4 == null) {
        break missingId;
      }

      id = R.id.manualTime5;
      TextView manualTime5 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime5 == null) {
        break missingId;
      }

      id = R.id.manualTime6;
      TextView manualTime6 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime6 == null) {
        break missingId;
      }

      id = R.id.manualTime7;
      TextView manualTime7 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime7 == null) {
        break missingId;
      }

      id = R.id.manualTime8;
      TextView manualTime8 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime8 == null) {
        break missingId;
      }

      id = R.id.manualTime9;
      TextView manualTime9 = ViewBindings.findChildViewById(rootView, id);
      if (manualTime9 == null) {
        break missingId;
      }

      // Only the first gap in this order is reported: if mode2 and title3 were both absent, the
      // block breaks at mode2 and the message names only mode2.
      id = R.id.mode1;
      RelativeLayout mode1 = ViewBindings.findChildViewById(rootView, id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode10;
      RelativeLayout mode10 = ViewBindings.findChildViewById(rootView, id);
      if (mode10 == null) {
        break missingId;
      }

      id = R.id.mode11;
      RelativeLayout mode11 = ViewBindings.findChildViewById(rootView, id);
      if (mode11 == null) {
        break missingId;
      }

      id = R.id.mode12;
      RelativeLayout mode12 = ViewBindings.findChildViewById(rootView, id);
      if (mode12 == null) {
        break missingId;
      }

      id = R.id.mode13;
      RelativeLayout mode13 = ViewBindings.findChildViewById(rootView, id);
      if (mode13 == null) {
        break missingId;
      }

      id = R.id.mode14;
      RelativeLayout mode14 = ViewBindings.findChildViewById(rootView, id);
      if (mode14 == null) {
        break missingId;
      }

      id = R.id.mode15;
      RelativeLayout mode15 = ViewBindings.findChildViewById(rootView, id);
      if (mode15 == null) {
        break missingId;
      }

      id = R.id.mode2;
      RelativeLayout mode2 = ViewBindings.findChildViewById(rootView, id);
      if (mode2 == null) {
        break missingId;
      }

      id = R.id.mode3;
      RelativeLayout mode3 = ViewBindings.findChildViewById(rootView, id);
      if (mode3 == null) {
        break missingId;
      }

      id = R.id.mode4;
      RelativeLayout mode4 = ViewBindings.findChildViewById(rootView, id);
      if (mode4 == null) {
        break missingId;
      }

      id = R.id.mode5;
      RelativeLayout mode5 = ViewBindings.findChildViewById(rootView, id);
      if (mode5 == null) {
        break missingId;
      }

      id = R.id.mode6;
      RelativeLayout mode6 = ViewBindings.findChildViewById(rootView, id);
      if (mode6 == null) {
        break missingId;
      }

      id = R.id.mode7;
      RelativeLayout mode7 = ViewBindings.findChildViewById(rootView, id);
      if (mode7 == null) {
        break missingId;
      }

      id = R.id.mode8;
      RelativeLayout mode8 = ViewBindings.findChildViewById(rootView, id);
      if (mode8 == null) {
        break missingId;
      }

      id = R.id.mode9;
      RelativeLayout mode9 = ViewBindings.findChildViewById(rootView, id);
      if (mode9 == null) {
        break missingId;
      }

      // Title views are checked only once all manualCross, manualTime and mode views have been
      // found.
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title10;
      TextView title10 = ViewBindings.findChildViewById(rootView, id);
      if (title10 == null) {
        break missingId;
      }

      id = R.id.title11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title12;
      TextView title12 = ViewBindings.findChildViewById(rootView, id);
      if (title12 == null) {
        break missingId;
      }

      id = R.id.title13;
      TextView title13 = ViewBindings.findChildViewById(rootView, id);
      if (title13 == null) {
        break missingId;
      }

      id = R.id.title14;
      TextView title14 = ViewBindings.findChildViewById(rootView, id);
      if (title14 == null) {
        break missingId;
      }

      id = R.id.title15;
      TextView title15 = ViewBindings.findChildViewById(rootView, id);
      if (title15 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      // Last check; reaching the return below proves every lookup above was non-null.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of the wrong
      // class with missing children reports the missing id instead of a ClassCastException.
      return new ActivityManualBinding((RelativeLayout) rootView, imageView, manualCross,
          manualCross2, manualCross3, manualCross4, manualCross5, manualCross6, manualCross7,
          manualTime1, manualTime10, manualTime11, manualTime12, manualTime13, manualTime14,
          manualTime15, manualTime2, manualTime3, manualTime4, manualTime5, manualTime6, manualTime7,
          manualTime8, manualTime9, mode1, mode10, mode11, mode12, mode13, mode14, mode15, mode2,
          mode3, mode4, mode5, mode6, mode7, mode8, mode9, title1, title10, title11, title12,
          title13, title14, title15, title2, title3, title4, title5, title6, title7, title8,
          title9, view13);
    }
    // Turns the numeric id back into its full resource name for the message, so the error names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking any required view fails at bind time
    // rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
