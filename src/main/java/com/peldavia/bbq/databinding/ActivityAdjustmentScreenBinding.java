/*
 * Typed view holder for the activity_adjustment_screen layout, with a RelativeLayout root and 28
 * named child views. inflate builds the view tree without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind looks up each child id in a fixed order and builds the
 * holder only if all are found. The first missing id ends the lookup and raises a
 * NullPointerException naming that resource. Because the constructor is private and called only
 * from bind, every field of a returned instance is non-null.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

public final class ActivityAdjustmentScreenBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout auger1;

  @NonNull
  public final LinearLayout auger2;

  @NonNull
  public final LinearLayout auger3;

  @NonNull
  public final TextView augerText1;

  @NonNull
  public final TextView augerText2;

  @NonNull
  public final TextView augerText3;

  @NonNull
  public final LinearLayout fan1;

  @NonNull
  public final LinearLayout fan2;

  @NonNull
  public final LinearLayout fan3;

  @NonNull
  public final TextView fanText1;

  @NonNull
  public final TextView fanText2;

  @NonNull
  public final TextView fanText3;

  @NonNull
  public final ImageView ivCloseSetupWifi;

  @NonNull
  public final TextView lock;

  @NonNull
  public final RelativeLayout mainrela;

  @NonNull
  public final TextView maintext;

  @NonNull
  public final TextView maintext2;

  @NonNull
  public final TextView maintext3;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final Button reset;

  @NonNull
  public final SeekBar seekauger1;

  @NonNull
  public final SeekBar seekauger2;

  @NonNull
  public final SeekBar seekauger3;

  @NonNull
  public final SeekBar seekfan1;

  @NonNull
  public final SeekBar seekfan2;

  @NonNull
  public final SeekBar seekfan3;

  @NonNull
  public final TextView seektext;

  @NonNull
  public final View view13;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAdjustmentScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout auger1, @NonNull LinearLayout auger2, @NonNull LinearLayout auger3,
      @NonNull TextView augerText1, @NonNull TextView augerText2, @NonNull TextView augerText3,
      @NonNull LinearLayout fan1, @NonNull LinearLayout fan2, @NonNull LinearLayout fan3,
      @NonNull TextView fanText1, @NonNull TextView fanText2, @NonNull TextView fanText3,
      @NonNull ImageView ivCloseSetupWifi, @NonNull TextView lock,
      @NonNull RelativeLayout mainrela, @NonNull TextView maintext, @NonNull TextView maintext2,
      @NonNull TextView maintext3, @NonNull RelativeLayout rela, @NonNull Button reset,
      @NonNull SeekBar seekauger1, @NonNull SeekBar seekauger2, @NonNull SeekBar seekauger3,
      @NonNull SeekBar seekfan1, @NonNull SeekBar seekfan2, @NonNull SeekBar seekfan3,
      @NonNull TextView seektext, @NonNull View view13) {
    this.rootView = rootView;
    this.auger1 = auger1;
    this.auger2 = auger2;
    this.auger3 = auger3;
    this.augerText1 = augerText1;
    this.augerText2 = augerText2;
    this.augerText3 = augerText3;
    this.fan1 = fan1;
    this.fan2 = fan2;
    this.fan3 = fan3;
    this.fanText1 = fanText1;
    this.fanText2 = fanText2;
    this.fanText3 = fanText3;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.lock = lock;
    this.mainrela = mainrela;
    this.maintext = maintext;
    this.maintext2 = maintext2;
    this.maintext3 = maintext3;
    this.rela = rela;
    this.reset = reset;
    this.seekauger1 = seekauger1;
    this.seekauger2 = seekauger2;
    this.seekauger3 = seekauger3;
    this.seekfan1 = seekfan1;
    this.seekfan2 = seekfan2;
    this.seekfan3 = seekfan3;
    this.seektext = seektext;
    this.view13 = view13;
  }

  /**
   * Callers pass this view to setContentView or add it to a parent; the child fields all live
   * inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the caller must attach getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityAdjustmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException when addView is called.
   */
  @NonNull
  public static ActivityAdjustmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's own layout parameters are resolved against it, while
    // false keeps the inflater from attaching; attaching is done below only when requested, so the
    // tree is never added twice.
    View root = inflater.inflate(R.layout.activity_adjustment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same for a freshly inflated tree and for one inflated elsewhere from this
    // layout.
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustmentScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup sits inside this labeled block; a break jumps past the return to the error
    // below, while full success returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.auger1;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none has it.
      LinearLayout auger1 = ViewBindings.findChildViewById(rootView, id);
      if (auger1 == null) {
        break missingId;
      }

      id = R.id.auger2;
      LinearLayout auger2 = ViewBindings.findChildViewById(rootView, id);
      if (auger2 == null) {
        break missingId;
      }

      id = R.id.auger3;
      LinearLayout auger3 = ViewBindings.findChildViewById(rootView, id);
      if (auger3 == null) {
        break missingId;
      }

      id = R.id.augerText1;
      TextView augerText1 = ViewBindings.findChildViewById(rootView, id);
      if (augerText1 == null) {
        break missingId;
      }

      id = R.id.augerText2;
      TextView augerText2 = ViewBindings.findChildViewById(rootView, id);
      if (augerText2 == null) {
        break missingId;
      }

      id = R.id.augerText3;
      TextView augerText3 = ViewBindings.findChildViewById(rootView, id);
      if (augerText3 == null) {
        break missingId;
      }

      id = R.id.fan1;
      LinearLayout fan1 = ViewBindings.findChildViewById(rootView, id);
      if (fan1 == null) {
        break missingId;
      }

      id = R.id.fan2;
      LinearLayout fan2 = ViewBindings.findChildViewById(rootView, id);
      if (fan2 == null) {
        break missingId;
      }

      id = R.id.fan3;
      LinearLayout fan3 = ViewBindings.findChildViewById(rootView, id);
      if (fan3 == null) {
        break missingId;
      }

      id = R.id.fanText1;
      TextView fanText1 = ViewBindings.findChildViewById(rootView, id);
      if (fanText1 == null) {
        break missingId;
      }

      id = R.id.fanText2;
      TextView fanText2 = ViewBindings.findChildViewById(rootView, id);
      if (fanText2 == null) {
        break missingId;
      }

      id = R.id.fanText3;
      TextView fanText3 = ViewBindings.findChildViewById(rootView, id);
      if (fanText3 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names the first in
      // this sequence.
      id = R.id.ivCloseSetupWifi;
      ImageView ivCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.lock;
      TextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mainrela;
      RelativeLayout mainrela = ViewBindings.findChildViewById(rootView, id);
      if (mainrela == null) {
        break missingId;
      }

      id = R.id.maintext;
      TextView maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.maintext2;
      TextView maintext2 = ViewBindings.findChildViewById(rootView, id);
      if (maintext2 == null) {
        break missingId;
      }

      id = R.id.maintext3;
      TextView maintext3 = ViewBindings.findChildViewById(rootView, id);
      if (maintext3 == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seekauger1;
      SeekBar seekauger1 = ViewBindings.findChildViewById(rootView, id);
      if (seekauger1 == null) {
        break missingId;
      }

      id = R.id.seekauger2;
      SeekBar seekauger2 = ViewBindings.findChildViewById(rootView, id);
      if (seekauger2 == null) {
        break missingId;
      }

      id = R.id.seekauger3;
      SeekBar seekauger3 = ViewBindings.findChildViewById(rootView, id);
      if (seekauger3 == null) {
        break missingId;
      }

      id = R.id.seekfan1;
      SeekBar seekfan1 = ViewBindings.findChildViewById(rootView, id);
      if (seekfan1 == null) {
        break missingId;
      }

      id = R.id.seekfan2;
      SeekBar seekfan2 = ViewBindings.findChildViewById(rootView, id);
      if (seekfan2 == null) {
        break missingId;
      }

      id = R.id.seekfan3;
      SeekBar seekfan3 = ViewBindings.findChildViewById(rootView, id);
      if (seekfan3 == null) {
        break missingId;
      }

      id = R.id.seektext;
      TextView seektext = ViewBindings.findChildViewById(rootView, id);
      if (seektext == null) {
        break missingId;
      }

      id = R.id.view13;
      // Declared as plain View, so any widget type carrying this id is accepted.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view.
      return new ActivityAdjustmentScreenBinding((RelativeLayout) rootView, auger1, auger2, auger3,
          augerText1, augerText2, augerText3, fan1, fan2, fan3, fanText1, fanText2, fanText3,
          ivCloseSetupWifi, lock, mainrela, maintext, maintext2, maintext3, rela, reset, seekauger1,
          seekauger2, seekauger3, seekfan1, seekfan2, seekfan3, seektext, view13);
    }
    // getResourceName gives the full "package:type/name" form of the id, for example ending in
    // "id/seekfan2", so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required id fails at bind time, not later at first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
