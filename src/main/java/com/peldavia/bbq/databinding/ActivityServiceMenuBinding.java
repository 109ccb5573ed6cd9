/*
 * Holds direct references to the views of the activity_service_menu layout, so callers can use
 * fields instead of searching by id. Control enters through one of the inflate overloads, which
 * first inflate the layout, or straight through bind when a view hierarchy already exists. Both
 * paths end in bind, which looks up each required id under the root and passes the results to the
 * private constructor. The constructor only stores references, so every field is final, set once,
 * and fixed for the life of the instance. A binding exists only when all 107 child lookups succeed
 * and the root is a ScrollView; otherwise bind throws and no partial object is returned.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavia.bbq.R;

/**
 * Implements ViewBinding so getRoot can be used wherever a generic binding is expected. The class
 * is final and its constructor is private, so instances come only from bind, either directly or
 * through inflate. The public fields are fixed at construction, so replacing a view in the
 * hierarchy later does not update them.
 */
public final class ActivityServiceMenuBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts the root to ScrollView before storing it
   * here, so the layout's top element must be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Settings here mostly come as trios sharing a stem: a TextView named with the bare stem, a
   * RelativeLayout with a Touch suffix and a TextView with a Value suffix. The six
   * Electricignition fields that start here follow this pattern. Field names follow the layout
   * ids, so their capitals and spelling must match the ids that bind looks up.
   */
  @NonNull
  public final TextView Electricignitioneffect;

  /**
   * Each Touch field is typed RelativeLayout, not TextView, so text cannot be set on it through
   * this field; text belongs on the stem or Value TextView of the same trio.
   */
  @NonNull
  public final RelativeLayout ElectricignitioneffectTouch;

  /**
   * Value fields are TextViews separate from the stem TextView. The binding stores no text of its
   * own, so whatever a Value field shows lives only in the view object.
   */
  @NonNull
  public final TextView ElectricignitioneffectValue;

  @NonNull
  public final TextView Electricignitionfuel;

  @NonNull
  public final RelativeLayout ElectricignitionfuelTouch;

  @NonNull
  public final TextView ElectricignitionfuelValue;

  /**
   * Fanlevel1 to Fanlevel3 repeat the trio pattern. The number is part of each name, with no array
   * or index behind it, so code that handles all three must name each field on its own.
   */
  @NonNull
  public final TextView Fanlevel1;

  @NonNull
  public final RelativeLayout Fanlevel1Touch;

  @NonNull
  public final TextView Fanlevel1Value;

  @NonNull
  public final TextView Fanlevel2;

  @NonNull
  public final RelativeLayout Fanlevel2Touch;

  @NonNull
  public final TextView Fanlevel2Value;

  @NonNull
  public final TextView Fanlevel3;

  @NonNull
  public final RelativeLayout Fanlevel3Touch;

  @NonNull
  public final TextView Fanlevel3Value;

  /**
   * The auger section pairs a heading TextView with a LinearLayout ending in SubMenu, a
   * RelativeLayout ending in Touch and a TextView ending in plus. The cleaning, cosensor,
   * fanspeed, ignition, manual and misc sections use the same four suffixes.
   */
  @NonNull
  public final TextView auger;

  /**
   * The seven SubMenu fields are the only LinearLayouts in the binding, and bind requires every
   * one of them like any other field.
   */
  @NonNull
  public final LinearLayout augerSubMenu;

  @NonNull
  public final RelativeLayout augerTouch;

  /**
   * augerlevel1 to augerlevel3 are three more trios under the auger stem, each with its own Touch
   * RelativeLayout.
   */
  @NonNull
  public final TextView augerlevel1;

  @NonNull
  public final RelativeLayout augerlevel1Touch;

  /**
   * This name ends in lower-case value, unlike augerlevel2Value and augerlevel3Value. The field
   * name follows its id, so that spelling must be kept wherever the field is referenced.
   */
  @NonNull
  public final TextView augerlevel1value;

  @NonNull
  public final TextView augerlevel2;

  @NonNull
  public final RelativeLayout augerlevel2Touch;

  @NonNull
  public final TextView augerlevel2Value;

  @NonNull
  public final TextView augerlevel3;

  @NonNull
  public final RelativeLayout augerlevel3Touch;

  @NonNull
  public final TextView augerlevel3Value;

  @NonNull
  public final TextView augerplus;

  /**
   * The cleaning section holds three trios, for fan period, fan speed and fan time. Their field
   * names are camelCase while the ids bind reads use underscores, such as cleaning_fan_period.
   */
  @NonNull
  public final TextView cleaning;

  @NonNull
  public final TextView cleaningFanPeriod;

  @NonNull
  public final RelativeLayout cleaningFanPeriodTouch;

  @NonNull
  public final TextView cleaningFanPeriodValue;

  @NonNull
  public final TextView cleaningFanSpeed;

  @NonNull
  public final RelativeLayout cleaningFanSpeedTouch;

  @NonNull
  public final TextView cleaningFanSpeedValue;

  @NonNull
  public final TextView cleaningFanTime;

  @NonNull
  public final RelativeLayout cleaningFanTimeTouch;

  /**
   * This name ends in Vale, as does the id cleaning_fan_timeVale that bind reads. The field and
   * the layout element are linked only by that lookup, so changing one spelling without the other
   * breaks binding.
   */
  @NonNull
  public final TextView cleaningFanTimeVale;

  @NonNull
  public final LinearLayout cleaningSubMenu;

  @NonNull
  public final RelativeLayout cleaningTouch;

  @NonNull
  public final TextView cleaningplus;

  /**
   * The cosensor stem has only the four section members, with no trio fields under the same stem.
   */
  @NonNull
  public final TextView cosensor;

  @NonNull
  public final LinearLayout cosensorSubMenu;

  @NonNull
  public final RelativeLayout cosensorTouch;

  @NonNull
  public final TextView cosensorplus;

  /**
   * The fanspeed section has the same four section members as auger, plus three numbered entries.
   */
  @NonNull
  public final TextView fanspeed;

  @NonNull
  public final LinearLayout fanspeedSubMenu;

  /**
   * Unlike the other SubMenu fields, fanspeedSubMenu1 to fanspeedSubMenu3 are TextViews, each with
   * its own Touch RelativeLayout and Value TextView. Only fanspeedSubMenu itself is a
   * LinearLayout.
   */
  @NonNull
  public final TextView fanspeedSubMenu1;

  @NonNull
  public final RelativeLayout fanspeedSubMenu1Touch;

  @NonNull
  public final TextView fanspeedSubMenu1Value;

  @NonNull
  public final TextView fanspeedSubMenu2;

  @NonNull
  public final RelativeLayout fanspeedSubMenu2Touch;

  @NonNull
  public final TextView fanspeedSubMenu2Value;

  @NonNull
  public final TextView fanspeedSubMenu3;

  @NonNull
  public final RelativeLayout fanspeedSubMenu3Touch;

  @NonNull
  public final TextView fanspeedSubMenu3Value;

  @NonNull
  public final RelativeLayout fanspeedTouch;

  @NonNull
  public final TextView fanspeedplus;

  /**
   * The ignition stem is lower case and separate from the capitalised Electricignition fields
   * above, so the two groups are not related by name.
   */
  @NonNull
  public final TextView ignition;

  @NonNull
  public final LinearLayout ignitionSubMenu;

  @NonNull
  public final RelativeLayout ignitionTouch;

  @NonNull
  public final TextView ignitionplus;

  /**
   * The only ImageView in the binding. Like every other field it is required, so the layout must
   * contain this id even though its name follows none of the stems around it.
   */
  @NonNull
  public final ImageView ivCloseSetupWifi;

  /**
   * lock and readonly are lone TextViews with no Touch or Value partner.
   */
  @NonNull
  public final TextView lock;

  @NonNull
  public final TextView manual;

  @NonNull
  public final LinearLayout manualSubMenu;

  /**
   * An extra TextView in the manual section, beside the usual heading, SubMenu, Touch and plus
   * members.
   */
  @NonNull
  public final TextView manualText;

  @NonNull
  public final RelativeLayout manualTouch;

  @NonNull
  public final TextView manualplus;

  @NonNull
  public final TextView misc;

  @NonNull
  public final LinearLayout miscSubMenu;

  @NonNull
  public final RelativeLayout miscTouch;

  @NonNull
  public final TextView miscplus;

  /**
   * Comes with a Touch RelativeLayout but no Value TextView, unlike pushFirmware and the sensor
   * entries that follow.
   */
  @NonNull
  public final TextView openManualMode;

  @NonNull
  public final RelativeLayout openManualModeTouch;

  /**
   * A full trio whose ids use underscores, such as push_firmware, while the field names are
   * camelCase.
   */
  @NonNull
  public final TextView pushFirmware;

  @NonNull
  public final RelativeLayout pushFirmwareTouch;

  @NonNull
  public final TextView pushFirmwareValue;

  @NonNull
  public final TextView readonly;

  @NonNull
  public final TextView sensorCompPeriod;

  @NonNull
  public final RelativeLayout sensorCompPeriodTouch;

  @NonNull
  public final TextView sensorCompPeriodValue;

  /**
   * The T7 in this name is part of the id sensor_pressure_t7 as written; bind looks up that exact
   * id.
   */
  @NonNull
  public final TextView sensorPressureT7;

  @NonNull
  public final RelativeLayout sensorPressureT7Touch;

  @NonNull
  public final TextView sensorPressureT7Value;

  @NonNull
  public final TextView sensorValvePeriod;

  @NonNull
  public final RelativeLayout sensorValvePeriodTouch;

  @NonNull
  public final TextView sensorValvePeriodValue;

  /**
   * Breaks the trio pattern: the Touch suffix attaches to shaftValue rather than to a bare stem,
   * and the label field is shaftTempText.
   */
  @NonNull
  public final TextView shaftTempText;

  @NonNull
  public final TextView shaftValue;

  @NonNull
  public final RelativeLayout shaftValueTouch;

  /**
   * somkelevel1 to somkelevel4 are four trios, spelled somke exactly as the ids that bind looks
   * up.
   */
  @NonNull
  public final TextView somkelevel1;

  @NonNull
  public final RelativeLayout somkelevel1Touch;

  @NonNull
  public final TextView somkelevel1Value;

  @NonNull
  public final TextView somkelevel2;

  @NonNull
  public final RelativeLayout somkelevel2Touch;

  @NonNull
  public final TextView somkelevel2Value;

  @NonNull
  public final TextView somkelevel3;

  @NonNull
  public final RelativeLayout somkelevel3Touch;

  @NonNull
  public final TextView somkelevel3Value;

  @NonNull
  public final TextView somkelevel4;

  @NonNull
  public final RelativeLayout somkelevel4Touch;

  @NonNull
  public final TextView somkelevel4Value;

  /**
   * Declared as plain View, so bind accepts any widget class for this id; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View view13;

  /**
   * The last trio, and woodburningtempValue is the last field set by the constructor.
   */
  @NonNull
  public final TextView woodburningtemp;

  @NonNull
  public final RelativeLayout woodburningtempTouch;

  @NonNull
  public final TextView woodburningtempValue;

  /**
   * Stores each argument in the field of the same name. It does no checks of its own and relies on
   * bind to have found every view. Because it is private, it cannot be reached from outside this
   * class with null or partial arguments.
   */
  private ActivityServiceMenuBinding(@NonNull ScrollView rootView,
      @NonNull TextView Electricignitioneffect, @NonNull RelativeLayout ElectricignitioneffectTouch,
      @NonNull TextView ElectricignitioneffectValue, @NonNull TextView Electricignitionfuel,
      @NonNull RelativeLayout ElectricignitionfuelTouch,
      @NonNull TextView ElectricignitionfuelValue, @NonNull TextView Fanlevel1,
      @NonNull RelativeLayout Fanlevel1Touch, @NonNull TextView Fanlevel1Value,
      @NonNull TextView Fanlevel2, @NonNull RelativeLayout Fanlevel2Touch,
      @NonNull TextView Fanlevel2Value, @NonNull TextView Fanlevel3,
      @NonNull RelativeLayout Fanlevel3Touch, @NonNull TextView Fanlevel3Value,
      @NonNull TextView auger, @NonNull LinearLayout augerSubMenu,
      @NonNull RelativeLayout augerTouch, @NonNull TextView augerlevel1,
      @NonNull RelativeLayout augerlevel1Touch, @NonNull TextView augerlevel1value,
      @NonNull TextView augerlevel2, @NonNull RelativeLayout augerlevel2Touch,
      @NonNull TextView augerlevel2Value, @NonNull TextView augerlevel3,
      @NonNull RelativeLayout augerlevel3Touch, @NonNull TextView augerlevel3Value,
      @NonNull TextView augerplus, @NonNull TextView cleaning,
      @NonNull TextView cleaningFanPeriod, @NonNull RelativeLayout cleaningFanPeriodTouch,
      @NonNull TextView cleaningFanPeriodValue, @NonNull TextView cleaningFanSpeed,
      @NonNull RelativeLayout cleaningFanSpeedTouch, @NonNull TextView cleaningFanSpeedValue,
      @NonNull TextView cleaningFanTime, @NonNull RelativeLayout cleaningFanTimeTouch,
      @NonNull TextView cleaningFanTimeVale, @NonNull LinearLayout cleaningSubMenu,
      @NonNull RelativeLayout cleaningTouch, @NonNull TextView cleaningplus,
      @NonNull TextView cosensor, @NonNull LinearLayout cosensorSubMenu,
      @NonNull RelativeLayout cosensorTouch, @NonNull TextView cosensorplus,
      @NonNull TextView fanspeed, @NonNull LinearLayout fanspeedSubMenu,
      @NonNull TextView fanspeedSubMenu1, @NonNull RelativeLayout fanspeedSubMenu1Touch,
      @NonNull TextView fanspeedSubMenu1Value, @NonNull TextView fanspeedSubMenu2,
      @NonNull RelativeLayout fanspeedSubMenu2Touch, @NonNull TextView fanspeedSubMenu2Value,
      @NonNull TextView fanspeedSubMenu3, @NonNull RelativeLayout fanspeedSubMenu3Touch,
      @NonNull TextView fanspeedSubMenu3Value, @NonNull RelativeLayout fanspeedTouch,
      @NonNull TextView fanspeedplus, @NonNull TextView ignition,
      @NonNull LinearLayout ignitionSubMenu, @NonNull RelativeLayout ignitionTouch,
      @NonNull TextView ignitionplus, @NonNull ImageView ivCloseSetupWifi,
      @NonNull TextView lock, @NonNull TextView manual, @NonNull LinearLayout manualSubMenu,
      @NonNull TextView manualText, @NonNull RelativeLayout manualTouch,
      @NonNull TextView manualplus, @NonNull TextView misc, @NonNull LinearLayout miscSubMenu,
      @NonNull RelativeLayout miscTouch, @NonNull TextView miscplus,
      @NonNull TextView openManualMode, @NonNull RelativeLayout openManualModeTouch,
      @NonNull TextView pushFirmware, @NonNull RelativeLayout pushFirmwareTouch,
      @NonNull TextView pushFirmwareValue, @NonNull TextView readonly,
      @NonNull TextView sensorCompPeriod, @NonNull RelativeLayout sensorCompPeriodTouch,
      @NonNull TextView sensorCompPeriodValue, @NonNull TextView sensorPressureT7,
      @NonNull RelativeLayout sensorPressureT7Touch, @NonNull TextView sensorPressureT7Value,
      @NonNull TextView sensorValvePeriod, @NonNull RelativeLayout sensorValvePeriodTouch,
      @NonNull TextView sensorValvePeriodValue, @NonNull TextView shaftTempText,
      @NonNull TextView shaftValue, @NonNull RelativeLayout shaftValueTouch,
      @NonNull TextView somkelevel1, @NonNull RelativeLayout somkelevel1Touch,
      @NonNull TextView somkelevel1Value, @NonNull TextView somkelevel2,
      @NonNull RelativeLayout somkelevel2Touch, @NonNull TextView somkelevel2Value,
      @NonNull TextView somkelevel3, @NonNull RelativeLayout somkelevel3Touch,
      @NonNull TextView somkelevel3Value, @NonNull TextView somkelevel4,
      @NonNull RelativeLayout somkelevel4Touch, @NonNull TextView somkelevel4Value,
      @NonNull View view13, @NonNull TextView woodburningtemp,
      @NonNull RelativeLayout woodburningtempTouch, @NonNull TextView woodburningtempValue) {
    // No copying happens: each field is the same view object that sits in the hierarchy, so
    // changes made through a field show in the displayed layout.
    this.rootView = rootView;
    this.Electricignitioneffect = Electricignitioneffect;
    this.ElectricignitioneffectTouch = ElectricignitioneffectTouch;
    this.ElectricignitioneffectValue = ElectricignitioneffectValue;
    this.Electricignitionfuel = Electricignitionfuel;
    this.ElectricignitionfuelTouch = ElectricignitionfuelTouch;
    this.ElectricignitionfuelValue = ElectricignitionfuelValue;
    this.Fanlevel1 = Fanlevel1;
    this.Fanlevel1Touch = Fanlevel1Touch;
    this.Fanlevel1Value = Fanlevel1Value;
    this.Fanlevel2 = Fanlevel2;
    this.Fanlevel2Touch = Fanlevel2Touch;
    this.Fanlevel2Value = Fanlevel2Value;
    this.Fanlevel3 = Fanlevel3;
    this.Fanlevel3Touch = Fanlevel3Touch;
    this.Fanlevel3Value = Fanlevel3Value;
    this.auger = auger;
    this.augerSubMenu = augerSubMenu;
    this.augerTouch = augerTouch;
    this.augerlevel1 = augerlevel1;
    this.augerlevel1Touch = augerlevel1Touch;
    this.augerlevel1value = augerlevel1value;
    this.augerlevel2 = augerlevel2;
    this.augerlevel2Touch = augerlevel2Touch;
    this.augerlevel2Value = augerlevel2Value;
    this.augerlevel3 = augerlevel3;
    this.augerlevel3Touch = augerlevel3Touch;
    this.augerlevel3Value = augerlevel3Value;
    this.augerplus = augerplus;
    this.cleaning = cleaning;
    this.cleaningFanPeriod = cleaningFanPeriod;
    this.cleaningFanPeriodTouch = cleaningFanPeriodTouch;
    this.cleaningFanPeriodValue = cleaningFanPeriodValue;
    this.cleaningFanSpeed = cleaningFanSpeed;
    this.cleaningFanSpeedTouch = cleaningFanSpeedTouch;
    this.cleaningFanSpeedValue = cleaningFanSpeedValue;
    this.cleaningFanTime = cleaningFanTime;
    this.cleaningFanTimeTouch = cleaningFanTimeTouch;
    this.cleaningFanTimeVale = cleaningFanTimeVale;
    this.cleaningSubMenu = cleaningSubMenu;
    this.cleaningTouch = cleaningTouch;
    this.cleaningplus = cleaningplus;
    this.cosensor = cosensor;
    this.cosensorSubMenu = cosensorSubMenu;
    this.cosensorTouch = cosensorTouch;
    this.cosensorplus = cosensorplus;
    this.fanspeed = fanspeed;
    this.fanspeedSubMenu = fanspeedSubMenu;
    this.fanspeedSubMenu1 = fanspeedSubMenu1;
    this.fanspeedSubMenu1Touch = fanspeedSubMenu1Touch;
    this.fanspeedSubMenu1Value = fanspeedSubMenu1Value;
    this.fanspeedSubMenu2 = fanspeedSubMenu2;
    this.fanspeedSubMenu2Touch = fanspeedSubMenu2Touch;
    this.fanspeedSubMenu2Value = fanspeedSubMenu2Value;
    this.fanspeedSubMenu3 = fanspeedSubMenu3;
    this.fanspeedSubMenu3Touch = fanspeedSubMenu3Touch;
    this.fanspeedSubMenu3Value = fanspeedSubMenu3Value;
    this.fanspeedTouch = fanspeedTouch;
    this.fanspeedplus = fanspeedplus;
    this.ignition = ignition;
    this.ignitionSubMenu = ignitionSubMenu;
    this.ignitionTouch = ignitionTouch;
    this.ignitionplus = ignitionplus;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.lock = lock;
    this.manual = manual;
    this.manualSubMenu = manualSubMenu;
    this.manualText = manualText;
    this.manualTouch = manualTouch;
    this.manualplus = manualplus;
    this.misc = misc;
    this.miscSubMenu = miscSubMenu;
    this.miscTouch = miscTouch;
    this.miscplus = miscplus;
    this.openManualMode = openManualMode;
    this.openManualModeTouch = openManualModeTouch;
    this.pushFirmware = pushFirmware;
    this.pushFirmwareTouch = pushFirmwareTouch;
    this.pushFirmwareValue = pushFirmwareValue;
    this.readonly = readonly;
    this.sensorCompPeriod = sensorCompPeriod;
    this.sensorCompPeriodTouch = sensorCompPeriodTouch;
    this.sensorCompPeriodValue = sensorCompPeriodValue;
    this.sensorPressureT7 = sensorPressureT7;
    this.sensorPressureT7Touch = sensorPressureT7Touch;
    this.sensorPressureT7Value = sensorPressureT7Value;
    this.sensorValvePeriod = sensorValvePeriod;
    this.sensorValvePeriodTouch = sensorValvePeriodTouch;
    this.sensorValvePeriodValue = sensorValvePeriodValue;
    this.shaftTempText = shaftTempText;
    this.shaftValue = shaftValue;
    this.shaftValueTouch = shaftValueTouch;
    this.somkelevel1 = somkelevel1;
    this.somkelevel1Touch = somkelevel1Touch;
    this.somkelevel1Value = somkelevel1Value;
    this.somkelevel2 = somkelevel2;
    this.somkelevel2Touch = somkelevel2Touch;
    this.somkelevel2Value = somkelevel2Value;
    this.somkelevel3 = somkelevel3;
    this.somkelevel3Touch = somkelevel3Touch;
    this.somkelevel3Value = somkelevel3Value;
    this.somkelevel4 = somkelevel4;
    this.somkelevel4Touch = somkelevel4Touch;
    this.somkelevel4Value = somkelevel4Value;
    this.view13 = view13;
    this.woodburningtemp = woodburningtemp;
    this.woodburningtempTouch = woodburningtempTouch;
    this.woodburningtempValue = woodburningtempValue;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers need no cast; every call
   * returns the same stored object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. The inflated
   * layout is left detached, and its root gets no parent to generate layout parameters from.
   */
  @NonNull
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_service_menu and binds it in one step. If attachToParent is true, parent
   * must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the inflated root rather than
    // parent. parent is still passed so that layout parameters for that container type are
    // generated. bind needs the real root, because it casts it to ScrollView and searches beneath
    // it.
    View root = inflater.inflate(R.layout.activity_service_menu, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // keeping the reference to the layout root rather than to parent.
    if (attachToParent) {
      // The single-argument addView appends the root after the parent's existing children.
      parent.addView(root);
    }
    // If a view is missing, bind throws here; when attachToParent was true, the root has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Builds a binding over a hierarchy that already exists. It either returns a fully populated
   * instance or throws; it never returns null. Lookups run in field declaration order and stop at
   * the first absent id, so each call reports only one missing view even if several are absent.
   */
  @NonNull
  public static ActivityServiceMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // The label works as a forward jump. Because the block ends in a return, the code after it
    // runs only when a break was taken, and id then holds the id that failed.
    missingId: {
      // id must be written before each lookup so the error path names the right view; a lookup
      // without that update would report the previous id instead. For example, if augerTouch is
      // absent, the 17 earlier lookups succeed, id equals R.id.augerTouch when the break runs, and
      // the message names augerTouch.
      id = R.id.Electricignitioneffect;
      // findChildViewById has a generic return type, so the result is cast to TextView at this
      // assignment. A view of another class carrying this id throws ClassCastException here
      // instead of being reported as missing.
      TextView Electricignitioneffect = ViewBindings.findChildViewById(rootView, id);
      if (Electricignitioneffect == null) {
        // Leaving the block drops every local found so far; nothing from a failed bind is kept.
        break missingId;
      }

      id = R.id.ElectricignitioneffectTouch;
      RelativeLayout ElectricignitioneffectTouch = ViewBindings.findChildViewById(rootView, id);
      if (ElectricignitioneffectTouch == null) {
        break missingId;
      }

      id = R.id.ElectricignitioneffectValue;
      TextView ElectricignitioneffectValue = ViewBindings.findChildViewById(rootView, id);
      if (ElectricignitioneffectValue == null) {
        break missingId;
      }

      id = R.id.Electricignitionfuel;
      TextView Electricignitionfuel = ViewBindings.findChildViewById(rootView, id);
      if (Electricignitionfuel == null) {
        break missingId;
      }

      id = R.id.ElectricignitionfuelTouch;
      RelativeLayout ElectricignitionfuelTouch = ViewBindings.findChildViewById(rootView, id);
      if (ElectricignitionfuelTouch == null) {
        break missingId;
      }

      id = R.id.ElectricignitionfuelValue;
      TextView ElectricignitionfuelValue = ViewBindings.findChildViewById(rootView, id);
      if (ElectricignitionfuelValue == null) {
        break missingId;
      }

      id = R.id.Fanlevel1;
      TextView Fanlevel1 = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel1 == null) {
        break missingId;
      }

      id = R.id.Fanlevel1Touch;
      RelativeLayout Fanlevel1Touch = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel1Touch == null) {
        break missingId;
      }

      id = R.id.Fanlevel1Value;
      TextView Fanlevel1Value = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel1Value == null) {
        break missingId;
      }

      id = R.id.Fanlevel2;
      TextView Fanlevel2 = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel2 == null) {
        break missingId;
      }

      id = R.id.Fanlevel2Touch;
      RelativeLayout Fanlevel2Touch = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel2Touch == null) {
        break missingId;
      }

      id = R.id.Fanlevel2Value;
      TextView Fanlevel2Value = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel2Value == null) {
        break missingId;
      }

      id = R.id.Fanlevel3;
      TextView Fanlevel3 = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel3 == null) {
        break missingId;
      }

      id = R.id.Fanlevel3Touch;
      RelativeLayout Fanlevel3Touch = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel3Touch == null) {
        break missingId;
      }

      id = R.id.Fanlevel3Value;
      TextView Fanlevel3Value = ViewBindings.findChildViewById(rootView, id);
      if (Fanlevel3Value == null) {
        break missingId;
      }

      // Section headers are looked up the same flat way as entries. bind checks only that each id
      // exists under the root, not that a SubMenu contains the entries that share its stem.
      id = R.id.auger;
      TextView auger = ViewBindings.findChildViewById(rootView, id);
      if (auger == null) {
        break missingId;
      }

      id = R.id.augerSubMenu;
      LinearLayout augerSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (augerSubMenu == null) {
        break missingId;
      }

      id = R.id.augerTouch;
      RelativeLayout augerTouch = ViewBindings.findChildViewById(rootView, id);
      if (augerTouch == null) {
        break missingId;
      }

      id = R.id.augerlevel1;
      TextView augerlevel1 = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel1 == null) {
        break missingId;
      }

      id = R.id.augerlevel1Touch;
      RelativeLayout augerlevel1Touch = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel1Touch == null) {
        break missingId;
      }

      id = R.id.augerlevel1value;
      TextView augerlevel1value = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel1value == null) {
        break missingId;
      }

      id = R.id.augerlevel2;
      TextView augerlevel2 = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel2 == null) {
        break missingId;
      }

      id = R.id.augerlevel2Touch;
      RelativeLayout augerlevel2Touch = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel2Touch == null) {
        break missingId;
      }

      id = R.id.augerlevel2Value;
      TextView augerlevel2Value = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel2Value == null) {
        break missingId;
      }

      id = R.id.augerlevel3;
      TextView augerlevel3 = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel3 == null) {
        break missingId;
      }

      id = R.id.augerlevel3Touch;
      RelativeLayout augerlevel3Touch = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel3Touch == null) {
        break missingId;
      }

      id = R.id.augerlevel3Value;
      TextView augerlevel3Value = ViewBindings.findChildViewById(rootView, id);
      if (augerlevel3Value == null) {
        break missingId;
      }

      id = R.id.augerplus;
      TextView augerplus = ViewBindings.findChildViewById(rootView, id);
      if (augerplus == null) {
        break missingId;
      }

      id = R.id.cleaning;
      TextView cleaning = ViewBindings.findChildViewById(rootView, id);
      if (cleaning == null) {
        break missingId;
      }

      // From here several ids use underscores while the local and field names are camelCase. The
      // id spelling is what must exist in the layout.
      id = R.id.cleaning_fan_period;
      TextView cleaningFanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanPeriod == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_periodTouch;
      RelativeLayout cleaningFanPeriodTouch = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanPeriodTouch == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_periodValue;
      TextView cleaningFanPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanPeriodValue == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_speed;
      TextView cleaningFanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanSpeed == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_speedTouch;
      RelativeLayout cleaningFanSpeedTouch = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanSpeedTouch == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_speedValue;
      TextView cleaningFanSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanSpeedValue == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_time;
      TextView cleaningFanTime = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanTime == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_timeTouch;
      RelativeLayout cleaningFanTimeTouch = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanTimeTouch == null) {
        break missingId;
      }

      id = R.id.cleaning_fan_timeVale;
      TextView cleaningFanTimeVale = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFanTimeVale == null) {
        break missingId;
      }

      id = R.id.cleaningSubMenu;
      LinearLayout cleaningSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cleaningSubMenu == null) {
        break missingId;
      }

      id = R.id.cleaningTouch;
      RelativeLayout cleaningTouch = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTouch == null) {
        break missingId;
      }

      id = R.id.cleaningplus;
      TextView cleaningplus = ViewBindings.findChildViewById(rootView, id);
      if (cleaningplus == null) {
        break missingId;
      }

      id = R.id.cosensor;
      TextView cosensor = ViewBindings.findChildViewById(rootView, id);
      if (cosensor == null) {
        break missingId;
      }

      id = R.id.cosensorSubMenu;
      LinearLayout cosensorSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cosensorSubMenu == null) {
        break missingId;
      }

      id = R.id.cosensorTouch;
      RelativeLayout cosensorTouch = ViewBindings.findChildViewById(rootView, id);
      if (cosensorTouch == null) {
        break missingId;
      }

      id = R.id.cosensorplus;
      TextView cosensorplus = ViewBindings.findChildViewById(rootView, id);
      if (cosensorplus == null) {
        break missingId;
      }

      id = R.id.fanspeed;
      TextView fanspeed = ViewBindings.findChildViewById(rootView, id);
      if (fanspeed == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu;
      LinearLayout fanspeedSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu1;
      TextView fanspeedSubMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu1 == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu1Touch;
      RelativeLayout fanspeedSubMenu1Touch = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu1Touch == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu1Value;
      TextView fanspeedSubMenu1Value = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu1Value == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu2;
      TextView fanspeedSubMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu2 == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu2Touch;
      RelativeLayout fanspeedSubMenu2Touch = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu2Touch == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu2Value;
      TextView fanspeedSubMenu2Value = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu2Value == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu3;
      TextView fanspeedSubMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu3 == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu3Touch;
      RelativeLayout fanspeedSubMenu3Touch = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu3Touch == null) {
        break missingId;
      }

      id = R.id.fanspeedSubMenu3Value;
      TextView fanspeedSubMenu3Value = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedSubMenu3Value == null) {
        break missingId;
      }

      id = R.id.fanspeedTouch;
      RelativeLayout fanspeedTouch = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedTouch == null) {
        break missingId;
      }

      id = R.id.fanspeedplus;
      TextView fanspeedplus = ViewBindings.findChildViewById(rootView, id);
      if (fanspeedplus == null) {
        break missingId;
      }

      id = R.id.ignition;
      TextView ignition = ViewBindings.findChildViewById(rootView, id);
      if (ignition == null) {
        break missingId;
      }

      id = R.id.ignitionSubMenu;
      LinearLayout ignitionSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ignitionSubMenu == null) {
        break missingId;
      }

      id = R.id.ignitionTouch;
      RelativeLayout ignitionTouch = ViewBindings.findChildViewById(rootView, id);
      if (ignitionTouch == null) {
        break missingId;
      }

      id = R.id.ignitionplus;
      TextView ignitionplus = ViewBindings.findChildViewById(rootView, id);
      if (ignitionplus == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup is typed ImageView, so the element with this id must be
      // an ImageView or a subclass of it.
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

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.manualSubMenu;
      LinearLayout manualSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (manualSubMenu == null) {
        break missingId;
      }

      id = R.id.manualText;
      TextView manualText = ViewBindings.findChildViewById(rootView, id);
      if (manualText == null) {
        break missingId;
      }

      id = R.id.manualTouch;
      RelativeLayout manualTouch = ViewBindings.findChildViewById(rootView, id);
      if (manualTouch == null) {
        break missingId;
      }

      id = R.id.manualplus;
      TextView manualplus = ViewBindings.findChildViewById(rootView, id);
      if (manualplus == null) {
        break missingId;
      }

      id = R.id.misc;
      TextView misc = ViewBindings.findChildViewById(rootView, id);
      if (misc == null) {
        break missingId;
      }

      id = R.id.miscSubMenu;
      LinearLayout miscSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (miscSubMenu == null) {
        break missingId;
      }

      id = R.id.miscTouch;
      RelativeLayout miscTouch = ViewBindings.findChildViewById(rootView, id);
      if (miscTouch == null) {
        break missingId;
      }

      id = R.id.miscplus;
      TextView miscplus = ViewBindings.findChildViewById(rootView, id);
      if (miscplus == null) {
        break missingId;
      }

      // Only two ids are looked up for open_manual_mode, matching the two fields of that entry.
      id = R.id.open_manual_mode;
      TextView openManualMode = ViewBindings.findChildViewById(rootView, id);
      if (openManualMode == null) {
        break missingId;
      }

      id = R.id.open_manual_modeTouch;
      RelativeLayout openManualModeTouch = ViewBindings.findChildViewById(rootView, id);
      if (openManualModeTouch == null) {
        break missingId;
      }

      id = R.id.push_firmware;
      TextView pushFirmware = ViewBindings.findChildViewById(rootView, id);
      if (pushFirmware == null) {
        break missingId;
      }

      id = R.id.push_firmwareTouch;
      RelativeLayout pushFirmwareTouch = ViewBindings.findChildViewById(rootView, id);
      if (pushFirmwareTouch == null) {
        break missingId;
      }

      id = R.id.push_firmwareValue;
      TextView pushFirmwareValue = ViewBindings.findChildViewById(rootView, id);
      if (pushFirmwareValue == null) {
        break missingId;
      }

      id = R.id.readonly;
      TextView readonly = ViewBindings.findChildViewById(rootView, id);
      if (readonly == null) {
        break missingId;
      }

      id = R.id.sensor_comp_period;
      TextView sensorCompPeriod = ViewBindings.findChildViewById(rootView, id);
      if (sensorCompPeriod == null) {
        break missingId;
      }

      id = R.id.sensor_comp_periodTouch;
      RelativeLayout sensorCompPeriodTouch = ViewBindings.findChildViewById(rootView, id);
      if (sensorCompPeriodTouch == null) {
        break missingId;
      }

      id = R.id.sensor_comp_periodValue;
      TextView sensorCompPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (sensorCompPeriodValue == null) {
        break missingId;
      }

      id = R.id.sensor_pressure_t7;
      TextView sensorPressureT7 = ViewBindings.findChildViewById(rootView, id);
      if (sensorPressureT7 == null) {
        break missingId;
      }

      id = R.id.sensor_pressure_t7Touch;
      RelativeLayout sensorPressureT7Touch = ViewBindings.findChildViewById(rootView, id);
      if (sensorPressureT7Touch == null) {
        break missingId;
      }

      id = R.id.sensor_pressure_t7Value;
      TextView sensorPressureT7Value = ViewBindings.findChildViewById(rootView, id);
      if (sensorPressureT7Value == null) {
        break missingId;
      }

      id = R.id.sensor_valve_period;
      TextView sensorValvePeriod = ViewBindings.findChildViewById(rootView, id);
      if (sensorValvePeriod == null) {
        break missingId;
      }

      id = R.id.sensor_valve_periodTouch;
      RelativeLayout sensorValvePeriodTouch = ViewBindings.findChildViewById(rootView, id);
      if (sensorValvePeriodTouch == null) {
        break missingId;
      }

      id = R.id.sensor_valve_periodValue;
      TextView sensorValvePeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (sensorValvePeriodValue == null) {
        break missingId;
      }

      id = R.id.shaftTempText;
      TextView shaftTempText = ViewBindings.findChildViewById(rootView, id);
      if (shaftTempText == null) {
        break missingId;
      }

      id = R.id.shaftValue;
      TextView shaftValue = ViewBindings.findChildViewById(rootView, id);
      if (shaftValue == null) {
        break missingId;
      }

      id = R.id.shaftValueTouch;
      RelativeLayout shaftValueTouch = ViewBindings.findChildViewById(rootView, id);
      if (shaftValueTouch == null) {
        break missingId;
      }

      // The four somkelevel trios are looked up by ids spelled somke, so a layout using any other
      // spelling fails at the first of them.
      id = R.id.somkelevel1;
      TextView somkelevel1 = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel1 == null) {
        break missingId;
      }

      id = R.id.somkelevel1Touch;
      RelativeLayout somkelevel1Touch = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel1Touch == null) {
        break missingId;
      }

      id = R.id.somkelevel1Value;
      TextView somkelevel1Value = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel1Value == null) {
        break missingId;
      }

      id = R.id.somkelevel2;
      TextView somkelevel2 = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel2 == null) {
        break missingId;
      }

      id = R.id.somkelevel2Touch;
      RelativeLayout somkelevel2Touch = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel2Touch == null) {
        break missingId;
      }

      id = R.id.somkelevel2Value;
      TextView somkelevel2Value = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel2Value == null) {
        break missingId;
      }

      id = R.id.somkelevel3;
      TextView somkelevel3 = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel3 == null) {
        break missingId;
      }

      id = R.id.somkelevel3Touch;
      RelativeLayout somkelevel3Touch = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel3Touch == null) {
        break missingId;
      }

      id = R.id.somkelevel3Value;
      TextView somkelevel3Value = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel3Value == null) {
        break missingId;
      }

      id = R.id.somkelevel4;
      TextView somkelevel4 = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel4 == null) {
        break missingId;
      }

      id = R.id.somkelevel4Touch;
      RelativeLayout somkelevel4Touch = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel4Touch == null) {
        break missingId;
      }

      id = R.id.somkelevel4Value;
      TextView somkelevel4Value = ViewBindings.findChildViewById(rootView, id);
      if (somkelevel4Value == null) {
        break missingId;
      }

      id = R.id.view13;
      // Typed as View, this lookup checks only that the id is present, so any widget class with id
      // view13 satisfies it.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.woodburningtemp;
      TextView woodburningtemp = ViewBindings.findChildViewById(rootView, id);
      if (woodburningtemp == null) {
        break missingId;
      }

      id = R.id.woodburningtempTouch;
      RelativeLayout woodburningtempTouch = ViewBindings.findChildViewById(rootView, id);
      if (woodburningtempTouch == null) {
        break missingId;
      }

      // This is the final lookup; getting past it means all 107 ids were found.
      id = R.id.woodburningtempValue;
      TextView woodburningtempValue = ViewBindings.findChildViewById(rootView, id);
      if (woodburningtempValue == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child was found, so a layout whose root is
      // another class fails with ClassCastException rather than the missing-view error. Arguments
      // must follow the constructor's parameter order exactly. Many share a type, so swapping two
      // of the same type would still compile while wiring the wrong views to fields.
      return new ActivityServiceMenuBinding((ScrollView) rootView, Electricignitioneffect,
          ElectricignitioneffectTouch, ElectricignitioneffectValue, Electricignitionfuel,
          ElectricignitionfuelTouch, ElectricignitionfuelValue, Fanlevel1, Fanlevel1Touch,
          Fanlevel1Value, Fanlevel2, Fanlevel2Touch, Fanlevel2Value, Fanlevel3, Fanlevel3Touch,
          Fanlevel3Value, auger, augerSubMenu, augerTouch, augerlevel1, augerlevel1Touch,
          augerlevel1value, augerlevel2, augerlevel2Touch, augerlevel2Value, augerlevel3,
          augerlevel3Touch, augerlevel3Value, augerplus, cleaning, cleaningFanPeriod,
          cleaningFanPeriodTouch, cleaningFanPeriodValue, cleaningFanSpeed, cleaningFanSpeedTouch,
          cleaningFanSpeedValue, cleaningFanTime, cleaningFanTimeTouch, cleaningFanTimeVale,
          cleaningSubMenu, cleaningTouch, cleaningplus, cosensor, cosensorSubMenu, cosensorTouch,
          cosensorplus, fanspeed, fanspeedSubMenu, fanspeedSubMenu1, fanspeedSubMenu1Touch,
          fanspeedSubMenu1Value, fanspeedSubMenu2, fanspeedSubMenu2Touch, fanspeedSubMenu2Value,
          fanspeedSubMenu3, fanspeedSubMenu3Touch, fanspeedSubMenu3Value, fanspeedTouch,
          fanspeedplus, ignition, ignitionSubMenu, ignitionTouch, ignitionplus, ivCloseSetupWifi,
          lock, manual, manualSubMenu, manualText, manualTouch, manualplus, misc, miscSubMenu,
          miscTouch, miscplus, openManualMode, openManualModeTouch, pushFirmware, pushFirmwareTouch,
          pushFirmwareValue, readonly, sensorCompPeriod, sensorCompPeriodTouch,
          sensorCompPeriodValue, sensorPressureT7, sensorPressureT7Touch, sensorPressureT7Value,
          sensorValvePeriod, sensorValvePeriodTouch, sensorValvePeriodValue, shaftTempText,
          shaftValue, shaftValueTouch, somkelevel1, somkelevel1Touch, somkelevel1Value, somkelevel2,
          somkelevel2Touch, somkelevel2Value, somkelevel3, somkelevel3Touch, somkelevel3Value,
          somkelevel4, somkelevel4Touch, somkelevel4Value, view13, woodburningtemp,
          woodburningtempTouch, woodburningtempValue);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // name in the form package:type/entry, so the message shows, for example, id/augerTouch
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate overload that called it, so the caller receives no
    // binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
