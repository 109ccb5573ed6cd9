/*
 * Binds the layout activity_main_screen to a set of typed, final view references, so callers reach
 * widgets through fields instead of repeating id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and hands all of
 * them to the private constructor. If a required child is absent, bind stops at the first one and
 * throws a NullPointerException that names its id. Only meat1max and meat1max1 may come back null,
 * and the root itself must be a RelativeLayout because bind casts it just before construction.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.peldavia.bbq.R;
import com.peldavia.bbq.view.ProgressBarCustom;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other member is a public final view
 * field that bind fills once and that is never reassigned, so one instance stays tied to the
 * single tree it was bound to. A freshly inflated tree needs a new binding from inflate or bind;
 * an old binding keeps pointing at the old views.
 */
public final class ActivityMainScreenBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed RelativeLayout because bind casts the
   * root to that class. A root of another class makes the cast throw ClassCastException, but only
   * after every required child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field marked NonNull is non-null in practice. Whenever one of these lookups returns null,
   * bind leaves through the missing-id path before the constructor runs, so callers need no null
   * checks on these fields.
   */
  @NonNull
  public final ImageView alarmIcon;

  /**
   * This is the first of several grey, light-grey and lock RelativeLayout triples, repeated for
   * fixed power, both meat sliders, rotation and smoke. Bind requires every one of them, so
   * dropping any single layout from the XML makes bind throw for the whole screen.
   */
  @NonNull
  public final RelativeLayout bbqFixedGreyLayout;

  @NonNull
  public final RelativeLayout bbqFixedLightGreyLayout;

  @NonNull
  public final RelativeLayout bbqFixedLockLayout;

  /**
   * A Material Slider, like bbqFixedTemperature, bbqMeatTemp1, bbqMeatTemp2, generalRotationActive
   * and smokeActive. Its id in R is bbq_fixed_power, not the field name.
   */
  @NonNull
  public final Slider bbqFixedPower;

  @NonNull
  public final RelativeLayout bbqFixedPowerGreyLayout;

  @NonNull
  public final RelativeLayout bbqFixedPowerLightGreyLayout;

  @NonNull
  public final RelativeLayout bbqFixedPowerLockLayout;

  /**
   * Declared as an ImageView, not a TextView, even though the Value suffix elsewhere marks text
   * views. Code that updates it must set an image or drawable, because ImageView has no setText.
   */
  @NonNull
  public final ImageView bbqFixedPowerValue;

  @NonNull
  public final Slider bbqFixedTemperature;

  @NonNull
  public final TextView bbqFixedTemperaturevalue;

  @NonNull
  public final RelativeLayout bbqMeat1GreyLayout;

  @NonNull
  public final RelativeLayout bbqMeat1LightGreyLayout;

  @NonNull
  public final RelativeLayout bbqMeat1LockLayout;

  @NonNull
  public final RelativeLayout bbqMeat2GreyLayout;

  @NonNull
  public final RelativeLayout bbqMeat2LightGreyLayout;

  @NonNull
  public final RelativeLayout bbqMeat2LockLayout;

  @NonNull
  public final Slider bbqMeatTemp1;

  @NonNull
  public final TextView bbqMeatTemp1Value;

  @NonNull
  public final Slider bbqMeatTemp2;

  @NonNull
  public final TextView bbqMeatTemp2Value;

  @NonNull
  public final TextView bbqtempmax;

  @NonNull
  public final TextView bbqtempmin;

  /**
   * A TextView despite its name, so it is driven through the TextView API. A cast to ImageView
   * would fail at runtime.
   */
  @NonNull
  public final TextView bottomImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView chicken1AdjustmentArea;

  @NonNull
  public final TextView chicken1CurrentValue;

  @NonNull
  public final ImageView chicken1buzzeroff1;

  @NonNull
  public final ImageView chicken2AdjustmentArea2;

  @NonNull
  public final TextView chicken2CurrentValue;

  @NonNull
  public final RelativeLayout clConnected;

  /**
   * The only ConstraintLayout field. clConnected and clSearchForOven beside it are
   * RelativeLayouts, so code that treats these three containers alike has to go through their
   * common ViewGroup or View type.
   */
  @NonNull
  public final ConstraintLayout clNotConnected;

  @NonNull
  public final RelativeLayout clSearchForOven;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView fireimage;

  @NonNull
  public final TextView fixpowerCurrentValue;

  @NonNull
  public final ImageView flagsIgnite;

  @NonNull
  public final ImageView flagsSleep;

  @NonNull
  public final ImageView flagsSmoke;

  /**
   * A TextView, as are thermoicon and timeicon further down. Despite the icon naming, they are
   * updated with TextView methods, not ImageView ones.
   */
  @NonNull
  public final TextView flameicon;

  @NonNull
  public final Slider generalRotationActive;

  @NonNull
  public final ImageView generalRotationActiveStatus;

  @NonNull
  public final RelativeLayout graybackground;

  @NonNull
  public final TextView heatlevel;

  @NonNull
  public final RelativeLayout heatlevellayout;

  @NonNull
  public final TextView heatleveltext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imagepellet;

  @NonNull
  public final RelativeLayout inner;

  @NonNull
  public final ImageView ivButtonOpenSettings;

  @NonNull
  public final ImageView ivOpenSettings;

  @NonNull
  public final ImageView ivOvenStatus;

  /**
   * The only LinearLayout field. Its lookup is the last required one before the two optional
   * TextViews.
   */
  @NonNull
  public final LinearLayout linea;

  /**
   * Nullable, unlike the other fields. Bind looks it up without a null check, so it is null
   * whenever the bound tree has no view with id meat1max, and every use must guard against that.
   */
  @Nullable
  public final TextView meat1max;

  /**
   * Nullable for the same reason as meat1max. The two lookups are independent, so either, both or
   * neither may be present in a given tree.
   */
  @Nullable
  public final TextView meat1max1;

  @NonNull
  public final TextView meat1min;

  @NonNull
  public final TextView meat2max;

  @NonNull
  public final TextView meat2min;

  /**
   * Bind requires both newGrill and oldGrill in the same tree, so neither can be left out of a
   * layout variant without bind throwing for it.
   */
  @NonNull
  public final RelativeLayout newGrill;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final RelativeLayout oldGrill;

  @NonNull
  public final TextView oldGrillmeat1;

  @NonNull
  public final TextView oldGrillmeat2;

  @NonNull
  public final ImageView onoffAlarm;

  @NonNull
  public final TextView operbbqtemp1;

  @NonNull
  public final TextView operbbqtemp2;

  @NonNull
  public final TextView operbbqtemp3;

  @NonNull
  public final TextView powerPct;

  /**
   * Typed as the app's own ProgressBarCustom class. The layout's view with id progressbar must be
   * that class or a subclass, or bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ProgressBarCustom progressbar;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView roomtemp;

  @NonNull
  public final RelativeLayout roomtemplayout;

  @NonNull
  public final TextView roomtemptext;

  /**
   * Keeps the layout's spelling rotaionCurrentValue, matching R.id.rotaionCurrentValue, so
   * references must use that exact spelling.
   */
  @NonNull
  public final TextView rotaionCurrentValue;

  @NonNull
  public final RelativeLayout rotationActiveGreyLayout;

  @NonNull
  public final RelativeLayout rotationActiveLightGreyLayout;

  @NonNull
  public final RelativeLayout rotationActiveLockLayout;

  @NonNull
  public final ImageView roteyImage;

  /**
   * A plain View, as are view, view14, view16, view17, view18 and wizardopen. Without a cast, only
   * View methods such as visibility or click listeners are available on them.
   */
  @NonNull
  public final View setting;

  @NonNull
  public final Slider smokeActive;

  @NonNull
  public final TextView smokeActiveCurrentValue;

  @NonNull
  public final RelativeLayout smokeActiveGreyLayout;

  @NonNull
  public final ImageView smokeActiveImage;

  @NonNull
  public final RelativeLayout smokeActiveLightGreyLayout;

  @NonNull
  public final RelativeLayout smokeActiveLockLayout;

  @NonNull
  public final ImageView smokeTimerIcon;

  @NonNull
  public final TextView smokeTimerValue;

  @NonNull
  public final TextView smoketemp;

  @NonNull
  public final TextView smoketemptext;

  @NonNull
  public final ImageView temp;

  @NonNull
  public final ImageView tempiconAdjustmentArea;

  @NonNull
  public final TextView tempiconCurrentValue;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView thermoicon;

  @NonNull
  public final TextView timeicon;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final TextView version;

  @NonNull
  public final View view;

  @NonNull
  public final View view14;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View wizardopen;

  /**
   * Private, so bind is the only way to create an instance. Its parameters match the fields
   * one-to-one in declaration order. Many of them share a type, so swapping two TextView arguments
   * at the call in bind would still compile but would wire each field to the wrong widget.
   */
  private ActivityMainScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmIcon,
      @NonNull RelativeLayout bbqFixedGreyLayout, @NonNull RelativeLayout bbqFixedLightGreyLayout,
      @NonNull RelativeLayout bbqFixedLockLayout, @NonNull Slider bbqFixedPower,
      @NonNull RelativeLayout bbqFixedPowerGreyLayout,
      @NonNull RelativeLayout bbqFixedPowerLightGreyLayout,
      @NonNull RelativeLayout bbqFixedPowerLockLayout, @NonNull ImageView bbqFixedPowerValue,
      @NonNull Slider bbqFixedTemperature, @NonNull TextView bbqFixedTemperaturevalue,
      @NonNull RelativeLayout bbqMeat1GreyLayout, @NonNull RelativeLayout bbqMeat1LightGreyLayout,
      @NonNull RelativeLayout bbqMeat1LockLayout, @NonNull RelativeLayout bbqMeat2GreyLayout,
      @NonNull RelativeLayout bbqMeat2LightGreyLayout, @NonNull RelativeLayout bbqMeat2LockLayout,
      @NonNull Slider bbqMeatTemp1, @NonNull TextView bbqMeatTemp1Value,
      @NonNull Slider bbqMeatTemp2, @NonNull TextView bbqMeatTemp2Value,
      @NonNull TextView bbqtempmax, @NonNull TextView bbqtempmin, @NonNull TextView bottomImage,
      @NonNull TextView bottomText, @NonNull ImageView chicken1AdjustmentArea,
      @NonNull TextView chicken1CurrentValue, @NonNull ImageView chicken1buzzeroff1,
      @NonNull ImageView chicken2AdjustmentArea2, @NonNull TextView chicken2CurrentValue,
      @NonNull RelativeLayout clConnected, @NonNull ConstraintLayout clNotConnected,
      @NonNull RelativeLayout clSearchForOven, @NonNull TextView countText,
      @NonNull ImageView fireimage, @NonNull TextView fixpowerCurrentValue,
      @NonNull ImageView flagsIgnite, @NonNull ImageView flagsSleep, @NonNull ImageView flagsSmoke,
      @NonNull TextView flameicon, @NonNull Slider generalRotationActive,
      @NonNull ImageView generalRotationActiveStatus, @NonNull RelativeLayout graybackground,
      @NonNull TextView heatlevel, @NonNull RelativeLayout heatlevellayout,
      @NonNull TextView heatleveltext, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imagepellet, @NonNull RelativeLayout inner,
      @NonNull ImageView ivButtonOpenSettings, @NonNull ImageView ivOpenSettings,
      @NonNull ImageView ivOvenStatus, @NonNull LinearLayout linea, @Nullable TextView meat1max,
      @Nullable TextView meat1max1, @NonNull TextView meat1min, @NonNull TextView meat2max,
      @NonNull TextView meat2min, @NonNull RelativeLayout newGrill,
      @NonNull ImageView notification, @NonNull RelativeLayout oldGrill,
      @NonNull TextView oldGrillmeat1, @NonNull TextView oldGrillmeat2,
      @NonNull ImageView onoffAlarm, @NonNull TextView operbbqtemp1,
      @NonNull TextView operbbqtemp2, @NonNull TextView operbbqtemp3, @NonNull TextView powerPct,
      @NonNull ProgressBarCustom progressbar, @NonNull RelativeLayout rela,
      @NonNull TextView roomtemp, @NonNull RelativeLayout roomtemplayout,
      @NonNull TextView roomtemptext, @NonNull TextView rotaionCurrentValue,
      @NonNull RelativeLayout rotationActiveGreyLayout,
      @NonNull RelativeLayout rotationActiveLightGreyLayout,
      @NonNull RelativeLayout rotationActiveLockLayout, @NonNull ImageView roteyImage,
      @NonNull View setting, @NonNull Slider smokeActive,
      @NonNull TextView smokeActiveCurrentValue, @NonNull RelativeLayout smokeActiveGreyLayout,
      @NonNull ImageView smokeActiveImage, @NonNull RelativeLayout smokeActiveLightGreyLayout,
      @NonNull RelativeLayout smokeActiveLockLayout, @NonNull ImageView smokeTimerIcon,
      @NonNull TextView smokeTimerValue, @NonNull TextView smoketemp,
      @NonNull TextView smoketemptext, @NonNull ImageView temp,
      @NonNull ImageView tempiconAdjustmentArea, @NonNull TextView tempiconCurrentValue,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView19,
      @NonNull TextView thermoicon, @NonNull TextView timeicon, @NonNull TextView timerText,
      @NonNull TextView topText, @NonNull ImageView unlock, @NonNull TextView version,
      @NonNull View view, @NonNull View view14, @NonNull View view16, @NonNull View view17,
      @NonNull View view18, @NonNull View wizardopen) {
    // Stores the root that bind cast; getRoot returns this exact reference every time.
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.bbqFixedGreyLayout = bbqFixedGreyLayout;
    this.bbqFixedLightGreyLayout = bbqFixedLightGreyLayout;
    this.bbqFixedLockLayout = bbqFixedLockLayout;
    this.bbqFixedPower = bbqFixedPower;
    this.bbqFixedPowerGreyLayout = bbqFixedPowerGreyLayout;
    this.bbqFixedPowerLightGreyLayout = bbqFixedPowerLightGreyLayout;
    this.bbqFixedPowerLockLayout = bbqFixedPowerLockLayout;
    this.bbqFixedPowerValue = bbqFixedPowerValue;
    this.bbqFixedTemperature = bbqFixedTemperature;
    this.bbqFixedTemperaturevalue = bbqFixedTemperaturevalue;
    this.bbqMeat1GreyLayout = bbqMeat1GreyLayout;
    this.bbqMeat1LightGreyLayout = bbqMeat1LightGreyLayout;
    this.bbqMeat1LockLayout = bbqMeat1LockLayout;
    this.bbqMeat2GreyLayout = bbqMeat2GreyLayout;
    this.bbqMeat2LightGreyLayout = bbqMeat2LightGreyLayout;
    this.bbqMeat2LockLayout = bbqMeat2LockLayout;
    this.bbqMeatTemp1 = bbqMeatTemp1;
    this.bbqMeatTemp1Value = bbqMeatTemp1Value;
    this.bbqMeatTemp2 = bbqMeatTemp2;
    this.bbqMeatTemp2Value = bbqMeatTemp2Value;
    this.bbqtempmax = bbqtempmax;
    this.bbqtempmin = bbqtempmin;
    this.bottomImage = bottomImage;
    this.bottomText = bottomText;
    this.chicken1AdjustmentArea = chicken1AdjustmentArea;
    this.chicken1CurrentValue = chicken1CurrentValue;
    this.chicken1buzzeroff1 = chicken1buzzeroff1;
    this.chicken2AdjustmentArea2 = chicken2AdjustmentArea2;
    this.chicken2CurrentValue = chicken2CurrentValue;
    this.clConnected = clConnected;
    this.clNotConnected = clNotConnected;
    this.clSearchForOven = clSearchForOven;
    this.countText = countText;
    this.fireimage = fireimage;
    this.fixpowerCurrentValue = fixpowerCurrentValue;
    this.flagsIgnite = flagsIgnite;
    this.flagsSleep = flagsSleep;
    this.flagsSmoke = flagsSmoke;
    this.flameicon = flameicon;
    this.generalRotationActive = generalRotationActive;
    this.generalRotationActiveStatus = generalRotationActiveStatus;
    this.graybackground = graybackground;
    this.heatlevel = heatlevel;
    this.heatlevellayout = heatlevellayout;
    this.heatleveltext = heatleveltext;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imagepellet = imagepellet;
    this.inner = inner;
    this.ivButtonOpenSettings = ivButtonOpenSettings;
    this.ivOpenSettings = ivOpenSettings;
    this.ivOvenStatus = ivOvenStatus;
    this.linea = linea;
    // The two Nullable arguments are stored as given, possibly null; no placeholder view is
    // substituted for an absent one.
    this.meat1max = meat1max;
    this.meat1max1 = meat1max1;
    this.meat1min = meat1min;
    this.meat2max = meat2max;
    this.meat2min = meat2min;
    this.newGrill = newGrill;
    this.notification = notification;
    this.oldGrill = oldGrill;
    this.oldGrillmeat1 = oldGrillmeat1;
    this.oldGrillmeat2 = oldGrillmeat2;
    this.onoffAlarm = onoffAlarm;
    this.operbbqtemp1 = operbbqtemp1;
    this.operbbqtemp2 = operbbqtemp2;
    this.operbbqtemp3 = operbbqtemp3;
    this.powerPct = powerPct;
    this.progressbar = progressbar;
    this.rela = rela;
    this.roomtemp = roomtemp;
    this.roomtemplayout = roomtemplayout;
    this.roomtemptext = roomtemptext;
    this.rotaionCurrentValue = rotaionCurrentValue;
    this.rotationActiveGreyLayout = rotationActiveGreyLayout;
    this.rotationActiveLightGreyLayout = rotationActiveLightGreyLayout;
    this.rotationActiveLockLayout = rotationActiveLockLayout;
    this.roteyImage = roteyImage;
    this.setting = setting;
    this.smokeActive = smokeActive;
    this.smokeActiveCurrentValue = smokeActiveCurrentValue;
    this.smokeActiveGreyLayout = smokeActiveGreyLayout;
    this.smokeActiveImage = smokeActiveImage;
    this.smokeActiveLightGreyLayout = smokeActiveLightGreyLayout;
    this.smokeActiveLockLayout = smokeActiveLockLayout;
    this.smokeTimerIcon = smokeTimerIcon;
    this.smokeTimerValue = smokeTimerValue;
    this.smoketemp = smoketemp;
    this.smoketemptext = smoketemptext;
    this.temp = temp;
    this.tempiconAdjustmentArea = tempiconAdjustmentArea;
    this.tempiconCurrentValue = tempiconCurrentValue;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView19 = textView19;
    this.thermoicon = thermoicon;
    this.timeicon = timeicon;
    this.timerText = timerText;
    this.topText = topText;
    this.unlock = unlock;
    this.version = version;
    this.view = view;
    this.view14 = view14;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.wizardopen = wizardopen;
  }

  /**
   * Returns the RelativeLayout root of the bound tree. Repeated calls give the same view, never a
   * new one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. The root gets no
   * layout params from a parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment always off and adds the root separately, so bind always receives the
   * layout root rather than the parent that LayoutInflater returns when it attaches. A non-null
   * parent is still passed so LayoutInflater can build fitting layout params for the root.
   */
  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is what keeps root pointing at the inflated layout. With true, LayoutInflater
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException before bind runs. The root is added before binding, so if bind then
    // throws, the root stays attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind builds, or lets bind's exception propagate; inflate adds no handling
    // of its own.
    return bind(root);
  }

  /**
   * Builds a binding from a tree inflated elsewhere. The work is a chain of id lookups inside the
   * labeled block missingId. On the first null, a break leaves the block, skips the constructor
   * and reaches the throw below. On full success the block returns directly, so the code after the
   * block runs only on failure.
   */
  @NonNull
  public static ActivityMainScreenBinding bind(@NonNull View rootView) {
    // Each required lookup records its id first, so a missing view can be named in the error.
    int id;
    // In a Java labeled block, break missingId jumps to the first statement after the closing
    // brace. For example, if alarmIcon is found but bbqFixedGreyLayout is not, id holds
    // R.id.bbqFixedGreyLayout when the break runs. The error then names bbqFixedGreyLayout, and no
    // later lookup is attempted.
    missingId: {
      id = R.id.alarmIcon;
      // findChildViewById is generic in its return type, so the class of the variable being
      // assigned decides the cast. A null return means no matching view was found. A match of the
      // wrong class instead throws ClassCastException at this assignment, bypassing the missing-id
      // path.
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.bbqFixedGreyLayout;
      RelativeLayout bbqFixedGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqFixedLightGreyLayout;
      RelativeLayout bbqFixedLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqFixedLockLayout;
      RelativeLayout bbqFixedLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedLockLayout == null) {
        break missingId;
      }

      // The id here is bbq_fixed_power, in snake case, while the field is bbqFixedPower. Several
      // ids below mix cases the same way, so searching the layout for a field name will not always
      // find its id.
      id = R.id.bbq_fixed_power;
      Slider bbqFixedPower = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedPower == null) {
        break missingId;
      }

      id = R.id.bbqFixedPowerGreyLayout;
      RelativeLayout bbqFixedPowerGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedPowerGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqFixedPowerLightGreyLayout;
      RelativeLayout bbqFixedPowerLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedPowerLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqFixedPowerLockLayout;
      RelativeLayout bbqFixedPowerLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedPowerLockLayout == null) {
        break missingId;
      }

      // A mixed form, bbq_fixed_powerValue, looked up as an ImageView to match the field type.
      id = R.id.bbq_fixed_powerValue;
      ImageView bbqFixedPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedPowerValue == null) {
        break missingId;
      }

      id = R.id.bbq_fixed_temperature;
      Slider bbqFixedTemperature = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedTemperature == null) {
        break missingId;
      }

      // The suffix is lowercase in bbq_fixed_temperaturevalue, unlike bbq_meat_temp_1Value below,
      // so ids must be written exactly as they appear in R.
      id = R.id.bbq_fixed_temperaturevalue;
      TextView bbqFixedTemperaturevalue = ViewBindings.findChildViewById(rootView, id);
      if (bbqFixedTemperaturevalue == null) {
        break missingId;
      }

      id = R.id.bbqMeat1GreyLayout;
      RelativeLayout bbqMeat1GreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat1GreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqMeat1LightGreyLayout;
      RelativeLayout bbqMeat1LightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat1LightGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqMeat1LockLayout;
      RelativeLayout bbqMeat1LockLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat1LockLayout == null) {
        break missingId;
      }

      id = R.id.bbqMeat2GreyLayout;
      RelativeLayout bbqMeat2GreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat2GreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqMeat2LightGreyLayout;
      RelativeLayout bbqMeat2LightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat2LightGreyLayout == null) {
        break missingId;
      }

      id = R.id.bbqMeat2LockLayout;
      RelativeLayout bbqMeat2LockLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeat2LockLayout == null) {
        break missingId;
      }

      id = R.id.bbq_meat_temp_1;
      Slider bbqMeatTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeatTemp1 == null) {
        break missingId;
      }

      id = R.id.bbq_meat_temp_1Value;
      TextView bbqMeatTemp1Value = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeatTemp1Value == null) {
        break missingId;
      }

      id = R.id.bbq_meat_temp_2;
      Slider bbqMeatTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeatTemp2 == null) {
        break missingId;
      }

      id = R.id.bbq_meat_temp_2Value;
      TextView bbqMeatTemp2Value = ViewBindings.findChildViewById(rootView, id);
      if (bbqMeatTemp2Value == null) {
        break missingId;
      }

      id = R.id.bbqtempmax;
      TextView bbqtempmax = ViewBindings.findChildViewById(rootView, id);
      if (bbqtempmax == null) {
        break missingId;
      }

      id = R.id.bbqtempmin;
      TextView bbqtempmin = ViewBindings.findChildViewById(rootView, id);
      if (bbqtempmin == null) {
        break missingId;
      }

      // Looked up as a TextView. An ImageView carrying this id in the layout would fail this
      // assignment with ClassCastException.
      id = R.id.bottomImage;
      TextView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.chicken1AdjustmentArea;
      ImageView chicken1AdjustmentArea = ViewBindings.findChildViewById(rootView, id);
      if (chicken1AdjustmentArea == null) {
        break missingId;
      }

      id = R.id.chicken1CurrentValue;
      TextView chicken1CurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (chicken1CurrentValue == null) {
        break missingId;
      }

      // The id chicken1buzzeroff1 is all lowercase after the prefix and ends in 1, and the field
      // keeps that same spelling.
      id = R.id.chicken1buzzeroff1;
      ImageView chicken1buzzeroff1 = ViewBindings.findChildViewById(rootView, id);
      if (chicken1buzzeroff1 == null) {
        break missingId;
      }

      // This id ends in 2 after AdjustmentArea, while chicken1AdjustmentArea above has no trailing
      // digit; both fields copy their ids exactly.
      id = R.id.chicken2AdjustmentArea2;
      ImageView chicken2AdjustmentArea2 = ViewBindings.findChildViewById(rootView, id);
      if (chicken2AdjustmentArea2 == null) {
        break missingId;
      }

      id = R.id.chicken2CurrentValue;
      TextView chicken2CurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (chicken2CurrentValue == null) {
        break missingId;
      }

      id = R.id.clConnected;
      RelativeLayout clConnected = ViewBindings.findChildViewById(rootView, id);
      if (clConnected == null) {
        break missingId;
      }

      // The only lookup typed ConstraintLayout, so the layout's clNotConnected must be a
      // ConstraintLayout or a subclass.
      id = R.id.clNotConnected;
      ConstraintLayout clNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (clNotConnected == null) {
        break missingId;
      }

      id = R.id.clSearchForOven;
      RelativeLayout clSearchForOven = ViewBindings.findChildViewById(rootView, id);
      if (clSearchForOven == null) {
        break missingId;
      }

      // R.id.count_text maps to the camel-case field countText.
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.fireimage;
      ImageView fireimage = ViewBindings.findChildViewById(rootView, id);
      if (fireimage == null) {
        break missingId;
      }

      id = R.id.fixpowerCurrentValue;
      TextView fixpowerCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (fixpowerCurrentValue == null) {
        break missingId;
      }

      // flags_ignite, flags_sleep and flags_smoke map to flagsIgnite, flagsSleep and flagsSmoke.
      id = R.id.flags_ignite;
      ImageView flagsIgnite = ViewBindings.findChildViewById(rootView, id);
      if (flagsIgnite == null) {
        break missingId;
      }

      id = R.id.flags_sleep;
      ImageView flagsSleep = ViewBindings.findChildViewById(rootView, id);
      if (flagsSleep == null) {
        break missingId;
      }

      id = R.id.flags_smoke;
      ImageView flagsSmoke = ViewBindings.findChildViewById(rootView, id);
      if (flagsSmoke == null) {
        break missingId;
      }

      id = R.id.flameicon;
      TextView flameicon = ViewBindings.findChildViewById(rootView, id);
      if (flameicon == null) {
        break missingId;
      }

      // general_rotation_active and general_rotation_active_status keep underscores in R, while
      // their fields use camel case.
      id = R.id.general_rotation_active;
      Slider generalRotationActive = ViewBindings.findChildViewById(rootView, id);
      if (generalRotationActive == null) {
        break missingId;
      }

      id = R.id.general_rotation_active_status;
      ImageView generalRotationActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (generalRotationActiveStatus == null) {
        break missingId;
      }

      id = R.id.graybackground;
      RelativeLayout graybackground = ViewBindings.findChildViewById(rootView, id);
      if (graybackground == null) {
        break missingId;
      }

      id = R.id.heatlevel;
      TextView heatlevel = ViewBindings.findChildViewById(rootView, id);
      if (heatlevel == null) {
        break missingId;
      }

      id = R.id.heatlevellayout;
      RelativeLayout heatlevellayout = ViewBindings.findChildViewById(rootView, id);
      if (heatlevellayout == null) {
        break missingId;
      }

      id = R.id.heatleveltext;
      TextView heatleveltext = ViewBindings.findChildViewById(rootView, id);
      if (heatleveltext == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imagepellet;
      ImageView imagepellet = ViewBindings.findChildViewById(rootView, id);
      if (imagepellet == null) {
        break missingId;
      }

      id = R.id.inner;
      RelativeLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.ivButtonOpenSettings;
      ImageView ivButtonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonOpenSettings == null) {
        break missingId;
      }

      id = R.id.ivOpenSettings;
      ImageView ivOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSettings == null) {
        break missingId;
      }

      id = R.id.ivOvenStatus;
      ImageView ivOvenStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOvenStatus == null) {
        break missingId;
      }

      // The last required lookup before the optional pair, so after those two lookups id still
      // holds R.id.linea. That is harmless, because meat1min below reassigns id before its own
      // check.
      id = R.id.linea;
      LinearLayout linea = ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant, so they may be null.
      TextView meat1max = ViewBindings.findChildViewById(rootView, R.id.meat1max);

      // Like meat1max above, this lookup neither updates id nor breaks, so a null result passes
      // straight to the constructor as a null field.
      TextView meat1max1 = ViewBindings.findChildViewById(rootView, R.id.meat1max1);

      // Reassigning id before this lookup keeps the error message accurate: a missing meat1min
      // reports meat1min, not linea.
      id = R.id.meat1min;
      TextView meat1min = ViewBindings.findChildViewById(rootView, id);
      if (meat1min == null) {
        break missingId;
      }

      id = R.id.meat2max;
      TextView meat2max = ViewBindings.findChildViewById(rootView, id);
      if (meat2max == null) {
        break missingId;
      }

      id = R.id.meat2min;
      TextView meat2min = ViewBindings.findChildViewById(rootView, id);
      if (meat2min == null) {
        break missingId;
      }

      id = R.id.newGrill;
      RelativeLayout newGrill = ViewBindings.findChildViewById(rootView, id);
      if (newGrill == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.oldGrill;
      RelativeLayout oldGrill = ViewBindings.findChildViewById(rootView, id);
      if (oldGrill == null) {
        break missingId;
      }

      id = R.id.oldGrillmeat1;
      TextView oldGrillmeat1 = ViewBindings.findChildViewById(rootView, id);
      if (oldGrillmeat1 == null) {
        break missingId;
      }

      id = R.id.oldGrillmeat2;
      TextView oldGrillmeat2 = ViewBindings.findChildViewById(rootView, id);
      if (oldGrillmeat2 == null) {
        break missingId;
      }

      id = R.id.onoffAlarm;
      ImageView onoffAlarm = ViewBindings.findChildViewById(rootView, id);
      if (onoffAlarm == null) {
        break missingId;
      }

      id = R.id.operbbqtemp1;
      TextView operbbqtemp1 = ViewBindings.findChildViewById(rootView, id);
      if (operbbqtemp1 == null) {
        break missingId;
      }

      id = R.id.operbbqtemp2;
      TextView operbbqtemp2 = ViewBindings.findChildViewById(rootView, id);
      if (operbbqtemp2 == null) {
        break missingId;
      }

      id = R.id.operbbqtemp3;
      TextView operbbqtemp3 = ViewBindings.findChildViewById(rootView, id);
      if (operbbqtemp3 == null) {
        break missingId;
      }

      // R.id.power_pct maps to the field powerPct.
      id = R.id.power_pct;
      TextView powerPct = ViewBindings.findChildViewById(rootView, id);
      if (powerPct == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The assignment forces the found view to be a ProgressBarCustom or a subclass, through the
      // generic cast described above.
      ProgressBarCustom progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.roomtemp;
      TextView roomtemp = ViewBindings.findChildViewById(rootView, id);
      if (roomtemp == null) {
        break missingId;
      }

      id = R.id.roomtemplayout;
      RelativeLayout roomtemplayout = ViewBindings.findChildViewById(rootView, id);
      if (roomtemplayout == null) {
        break missingId;
      }

      id = R.id.roomtemptext;
      TextView roomtemptext = ViewBindings.findChildViewById(rootView, id);
      if (roomtemptext == null) {
        break missingId;
      }

      // The id is spelled rotaionCurrentValue in R, and the field copies that spelling.
      id = R.id.rotaionCurrentValue;
      TextView rotaionCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (rotaionCurrentValue == null) {
        break missingId;
      }

      id = R.id.rotationActiveGreyLayout;
      RelativeLayout rotationActiveGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotationActiveGreyLayout == null) {
        break missingId;
      }

      id = R.id.rotationActiveLightGreyLayout;
      RelativeLayout rotationActiveLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotationActiveLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.rotationActiveLockLayout;
      RelativeLayout rotationActiveLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotationActiveLockLayout == null) {
        break missingId;
      }

      id = R.id.roteyImage;
      ImageView roteyImage = ViewBindings.findChildViewById(rootView, id);
      if (roteyImage == null) {
        break missingId;
      }

      // Lookups typed as View, like this one and view through wizardopen below, accept any view
      // class, so only presence is checked for them.
      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // R.id.smoke_active maps to smokeActive, while smokeActiveCurrentValue and the layouts after
      // it use camel-case ids.
      id = R.id.smoke_active;
      Slider smokeActive = ViewBindings.findChildViewById(rootView, id);
      if (smokeActive == null) {
        break missingId;
      }

      id = R.id.smokeActiveCurrentValue;
      TextView smokeActiveCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (smokeActiveCurrentValue == null) {
        break missingId;
      }

      id = R.id.smokeActiveGreyLayout;
      RelativeLayout smokeActiveGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeActiveGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeActiveImage;
      ImageView smokeActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (smokeActiveImage == null) {
        break missingId;
      }

      id = R.id.smokeActiveLightGreyLayout;
      RelativeLayout smokeActiveLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeActiveLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeActiveLockLayout;
      RelativeLayout smokeActiveLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeActiveLockLayout == null) {
        break missingId;
      }

      // smoke_timerIcon and smoke_timerValue mix underscore and camel case; their fields are
      // smokeTimerIcon and smokeTimerValue.
      id = R.id.smoke_timerIcon;
      ImageView smokeTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimerIcon == null) {
        break missingId;
      }

      id = R.id.smoke_timerValue;
      TextView smokeTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimerValue == null) {
        break missingId;
      }

      id = R.id.smoketemp;
      TextView smoketemp = ViewBindings.findChildViewById(rootView, id);
      if (smoketemp == null) {
        break missingId;
      }

      id = R.id.smoketemptext;
      TextView smoketemptext = ViewBindings.findChildViewById(rootView, id);
      if (smoketemptext == null) {
        break missingId;
      }

      id = R.id.temp;
      ImageView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tempiconAdjustmentArea;
      ImageView tempiconAdjustmentArea = ViewBindings.findChildViewById(rootView, id);
      if (tempiconAdjustmentArea == null) {
        break missingId;
      }

      id = R.id.tempiconCurrentValue;
      TextView tempiconCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tempiconCurrentValue == null) {
        break missingId;
      }

      // textView11, textView12 and textView19 are required like the rest, so removing any of them
      // from the layout makes bind throw.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.thermoicon;
      TextView thermoicon = ViewBindings.findChildViewById(rootView, id);
      if (thermoicon == null) {
        break missingId;
      }

      id = R.id.timeicon;
      TextView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every required view was found,
      // and id is no longer used.
      id = R.id.wizardopen;
      View wizardopen = ViewBindings.findChildViewById(rootView, id);
      if (wizardopen == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only here, after all lookups. Arguments must follow the
      // constructor's parameter order exactly, and meat1max and meat1max1 may be null at this
      // point.
      return new ActivityMainScreenBinding((RelativeLayout) rootView, alarmIcon,
          bbqFixedGreyLayout, bbqFixedLightGreyLayout, bbqFixedLockLayout, bbqFixedPower,
          bbqFixedPowerGreyLayout, bbqFixedPowerLightGreyLayout, bbqFixedPowerLockLayout,
          bbqFixedPowerValue, bbqFixedTemperature, bbqFixedTemperaturevalue, bbqMeat1GreyLayout,
          bbqMeat1LightGreyLayout, bbqMeat1LockLayout, bbqMeat2GreyLayout,
          bbqMeat2LightGreyLayout, bbqMeat2LockLayout, bbqMeatTemp1, bbqMeatTemp1Value,
          bbqMeatTemp2, bbqMeatTemp2Value, bbqtempmax, bbqtempmin, bottomImage, bottomText,
          chicken1AdjustmentArea, chicken1CurrentValue, chicken1buzzeroff1, chicken2AdjustmentArea2,
          chicken2CurrentValue, clConnected, clNotConnected, clSearchForOven, countText, fireimage,
          fixpowerCurrentValue, flagsIgnite, flagsSleep, flagsSmoke, flameicon,
          generalRotationActive, generalRotationActiveStatus, graybackground, heatlevel,
          heatlevellayout, heatleveltext, imageView, imageView2, imagepellet, inner,
          ivButtonOpenSettings, ivOpenSettings, ivOvenStatus, linea, meat1max, meat1max1, meat1min,
          meat2max, meat2min, newGrill, notification, oldGrill, oldGrillmeat1, oldGrillmeat2,
          onoffAlarm, operbbqtemp1, operbbqtemp2, operbbqtemp3, powerPct, progressbar, rela, roomtemp,
          roomtemplayout, roomtemptext, rotaionCurrentValue, rotationActiveGreyLayout,
          rotationActiveLightGreyLayout, rotationActiveLockLayout, roteyImage, setting,
          smokeActive, smokeActiveCurrentValue, smokeActiveGreyLayout, smokeActiveImage,
          smokeActiveLightGreyLayout, smokeActiveLockLayout, smokeTimerIcon, smokeTimerValue,
          smoketemp, smoketemptext, temp, tempiconAdjustmentArea, tempiconCurrentValue, textView11,
          textView12, textView19, thermoicon, timeicon, timerText, topText, unlock, version, view,
          view14, view16, view17, view18, wizardopen);
    }
    // Reached only through a break, with id holding the first missing required view's id.
    // getResourceName turns it into the full resource name in package:type/entry form, for example
    // ending in id/alarmIcon when alarmIcon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through both inflate overloads to their
    // callers without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
