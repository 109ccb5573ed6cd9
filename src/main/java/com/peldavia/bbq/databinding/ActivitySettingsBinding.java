/*
 * Wraps one inflated settings view tree, whose root must be a ScrollView, in an object whose typed
 * final fields point at the views inside it, so callers avoid repeated id lookups and casts.
 * Control runs from either inflate overload into bind, and from bind into the private constructor.
 * bind looks up each required child by id in a fixed order and casts it to the field's declared
 * type. If any lookup returns null, it throws a NullPointerException naming that id, so a binding
 * object exists only once every listed view has been found. Beyond these references and the root,
 * the object holds no state.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.peldavia.bbq.R;

/**
 * Implementing ViewBinding means callers can treat this object as any binding and reach the tree
 * through getRoot. The fields are public and final, so the set of bound views is fixed for the
 * object's lifetime. Nothing here observes or changes the views; it only hands out references to
 * views owned by the tree under rootView.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type is ScrollView because bind casts the view
   * it receives to ScrollView before calling the constructor, so a root of any other type fails
   * with ClassCastException in bind instead of reaching this field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field begins the first of ten triples of Grey, LightGrey and Lock layouts (RotationTime,
   * fanHigh, fanLow, feedHigh, feedLow, smoke, smokeFan, smokeFeed, smokePause, smokeTimer). Nine
   * triples use FrameLayout, but feedLow uses RelativeLayout. If the element type of any of these
   * views changes in the layout, the field, the constructor parameter and the local in bind must
   * change to match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout RotationTimeGreyLayout;

  @NonNull
  public final FrameLayout RotationTimeLightGreyLayout;

  @NonNull
  public final FrameLayout RotationTimeLockLayout;

  @NonNull
  public final RelativeLayout adjustment;

  @NonNull
  public final RelativeLayout advanceSettingOpen;

  @NonNull
  public final TextView advanceSettingText;

  /**
   * bottomtext1 through bottomtext6 are six separately looked-up TextViews, each under its own id.
   * Adding or removing one means editing the field, the constructor parameter, the assignment and
   * the lookup block in bind together, keeping the positions in the same order.
   */
  @NonNull
  public final TextView bottomtext1;

  @NonNull
  public final TextView bottomtext2;

  @NonNull
  public final TextView bottomtext3;

  @NonNull
  public final TextView bottomtext4;

  @NonNull
  public final TextView bottomtext5;

  @NonNull
  public final TextView bottomtext6;

  /**
   * closeSetting is an ImageView. Declaring the field as ImageView accepts any subclass the layout
   * uses for this id, but a view outside that hierarchy fails the implicit cast when bind assigns
   * the lookup result.
   */
  @NonNull
  public final ImageView closeSetting;

  @NonNull
  public final RelativeLayout constraintLayout1;

  @NonNull
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final ImageView falgimage;

  @NonNull
  public final FrameLayout fanHighGreyLayout;

  @NonNull
  public final FrameLayout fanHighLightGreyLayout;

  @NonNull
  public final FrameLayout fanHighLockLayout;

  @NonNull
  public final FrameLayout fanLowGreyLayout;

  @NonNull
  public final FrameLayout fanLowLightGreyLayout;

  @NonNull
  public final FrameLayout fanLowLockLayout;

  @NonNull
  public final TextView fanhighCurrentValue;

  @NonNull
  public final ImageView fanhighIcon;

  /**
   * fanhighslider and the other Slider fields come from the Material components library, while
   * progressBar further down is a platform SeekBar. The two types share no slider API, so code
   * moving between them cannot reuse listeners or value calls unchanged.
   */
  @NonNull
  public final Slider fanhighslider;

  @NonNull
  public final ImageView fanlowIcon;

  @NonNull
  public final Slider fanlowslider;

  /**
   * The field name matches the id fanlowwCurrentValue exactly. Renaming only the field leaves bind
   * looking up the same id, and renaming only the id breaks the lookup reference in bind.
   */
  @NonNull
  public final TextView fanlowwCurrentValue;

  @NonNull
  public final FrameLayout feedHighGreyLayout;

  @NonNull
  public final FrameLayout feedHighLightGreyLayout;

  @NonNull
  public final FrameLayout feedHighLockLayout;

  /**
   * Unlike the other nine Grey/LightGrey/Lock triples, the feedLow triple is typed RelativeLayout.
   * Code that handles all the triples through one FrameLayout-typed helper cannot accept these
   * three without widening the parameter type, for example to ViewGroup or View.
   */
  @NonNull
  public final RelativeLayout feedLowGreyLayout;

  @NonNull
  public final RelativeLayout feedLowLightGreyLayout;

  @NonNull
  public final RelativeLayout feedLowLockLayout;

  @NonNull
  public final TextView feedhighCurrentValue;

  @NonNull
  public final ImageView feedhighIcon;

  @NonNull
  public final Slider feedhighslider;

  @NonNull
  public final TextView feedlowCurrentValue;

  @NonNull
  public final ImageView feedlowIcon;

  @NonNull
  public final Slider feedlowslider;

  /**
   * This field's id is general_rotation_time. The underscored id is looked up as written, while
   * the field uses the camel-case form. Search for both spellings when renaming.
   */
  @NonNull
  public final Slider generalRotationTime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView7;

  /**
   * infoOpen and infoopen, at the next field but one, are two separate required ids that differ
   * only in letter case. Both must exist in the layout, and mixing them up binds the wrong
   * RelativeLayout without any compile error.
   */
  @NonNull
  public final RelativeLayout infoOpen;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout infoopen;

  @NonNull
  public final LinearLayout innerlinear;

  @NonNull
  public final ImageView ivCloseSetupWifi;

  @NonNull
  public final ImageView ivOvenStatus2;

  @NonNull
  public final RelativeLayout langopen;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Despite its name, this field is typed SeekBar, so bind casts the view with id progressBar to
   * SeekBar. A plain ProgressBar element under that id would fail the cast.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RelativeLayout reset;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView rotaionCurrentValue;

  @NonNull
  public final ImageView roteyImage;

  @NonNull
  public final TextView smokeCurrentValue;

  @NonNull
  public final FrameLayout smokeFanGreyLayout;

  @NonNull
  public final FrameLayout smokeFanLightGreyLayout;

  @NonNull
  public final FrameLayout smokeFanLockLayout;

  @NonNull
  public final FrameLayout smokeFeedGreyLayout;

  @NonNull
  public final FrameLayout smokeFeedLightGreyLayout;

  @NonNull
  public final FrameLayout smokeFeedLockLayout;

  @NonNull
  public final FrameLayout smokeGreyLayout;

  /**
   * Looked up under the id smoke_level; smokeTimer below comes from smoke_timer in the same way.
   * Both are Material Sliders.
   */
  @NonNull
  public final Slider smokeLevel;

  @NonNull
  public final FrameLayout smokeLightGreyLayout;

  @NonNull
  public final FrameLayout smokeLockLayout;

  @NonNull
  public final FrameLayout smokePauseGreyLayout;

  @NonNull
  public final FrameLayout smokePauseLightGreyLayout;

  @NonNull
  public final FrameLayout smokePauseLockLayout;

  @NonNull
  public final Slider smokeTimer;

  @NonNull
  public final FrameLayout smokeTimerGreyLayout;

  @NonNull
  public final FrameLayout smokeTimerLightGreyLayout;

  @NonNull
  public final FrameLayout smokeTimerLockLayout;

  @NonNull
  public final ImageView smokefan;

  @NonNull
  public final TextView smokefanCurrentValue;

  @NonNull
  public final Slider smokefanSlider;

  @NonNull
  public final TextView smokefeedCurrentValue;

  @NonNull
  public final ImageView smokefeedIcon;

  @NonNull
  public final Slider smokefeedSlider;

  @NonNull
  public final ImageView smokeimage;

  @NonNull
  public final TextView smokepauseCurrentValue;

  @NonNull
  public final ImageView smokepauseIcon;

  @NonNull
  public final Slider smokepauseSlider;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * timeTable, a RelativeLayout, and timetable, a TextView, are distinct ids that differ only in
   * case. Because their types differ, swapping their ids in the layout fails with
   * ClassCastException in bind rather than binding silently.
   */
  @NonNull
  public final RelativeLayout timeTable;

  @NonNull
  public final TextView timerCurrentValue;

  @NonNull
  public final ImageView timerimage;

  @NonNull
  public final TextView timetable;

  /**
   * view and view13 are typed plain View, so any element type in the layout satisfies them. Only
   * their presence under the given ids is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view13;

  @NonNull
  public final RelativeLayout wizardopen;

  /**
   * Private, so bind is the only path that creates a binding, and it calls this constructor only
   * after every lookup has returned non-null. Many parameters share a type, such as dozens of
   * FrameLayout and TextView arguments. Swapping two of them at the call in bind still compiles
   * but stores each view in the other's field, so parameter order and argument order must be kept
   * in step.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout RotationTimeGreyLayout,
      @NonNull FrameLayout RotationTimeLightGreyLayout,
      @NonNull FrameLayout RotationTimeLockLayout, @NonNull RelativeLayout adjustment,
      @NonNull RelativeLayout advanceSettingOpen, @NonNull TextView advanceSettingText,
      @NonNull TextView bottomtext1, @NonNull TextView bottomtext2, @NonNull TextView bottomtext3,
      @NonNull TextView bottomtext4, @NonNull TextView bottomtext5, @NonNull TextView bottomtext6,
      @NonNull ImageView closeSetting, @NonNull RelativeLayout constraintLayout1,
      @NonNull RelativeLayout constraintLayout2, @NonNull ImageView falgimage,
      @NonNull FrameLayout fanHighGreyLayout, @NonNull FrameLayout fanHighLightGreyLayout,
      @NonNull FrameLayout fanHighLockLayout, @NonNull FrameLayout fanLowGreyLayout,
      @NonNull FrameLayout fanLowLightGreyLayout, @NonNull FrameLayout fanLowLockLayout,
      @NonNull TextView fanhighCurrentValue, @NonNull ImageView fanhighIcon,
      @NonNull Slider fanhighslider, @NonNull ImageView fanlowIcon, @NonNull Slider fanlowslider,
      @NonNull TextView fanlowwCurrentValue, @NonNull FrameLayout feedHighGreyLayout,
      @NonNull FrameLayout feedHighLightGreyLayout, @NonNull FrameLayout feedHighLockLayout,
      @NonNull RelativeLayout feedLowGreyLayout, @NonNull RelativeLayout feedLowLightGreyLayout,
      @NonNull RelativeLayout feedLowLockLayout, @NonNull TextView feedhighCurrentValue,
      @NonNull ImageView feedhighIcon, @NonNull Slider feedhighslider,
      @NonNull TextView feedlowCurrentValue, @NonNull ImageView feedlowIcon,
      @NonNull Slider feedlowslider, @NonNull Slider generalRotationTime,
      @NonNull ImageView imageView, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView7, @NonNull RelativeLayout infoOpen, @NonNull TextView infoText,
      @NonNull RelativeLayout infoopen, @NonNull LinearLayout innerlinear,
      @NonNull ImageView ivCloseSetupWifi, @NonNull ImageView ivOvenStatus2,
      @NonNull RelativeLayout langopen, @NonNull RelativeLayout layout3,
      @NonNull LinearLayout linearLayout, @NonNull SeekBar progressBar,
      @NonNull RelativeLayout reset, @NonNull TextView resetText,
      @NonNull TextView rotaionCurrentValue, @NonNull ImageView roteyImage,
      @NonNull TextView smokeCurrentValue, @NonNull FrameLayout smokeFanGreyLayout,
      @NonNull FrameLayout smokeFanLightGreyLayout, @NonNull FrameLayout smokeFanLockLayout,
      @NonNull FrameLayout smokeFeedGreyLayout, @NonNull FrameLayout smokeFeedLightGreyLayout,
      @NonNull FrameLayout smokeFeedLockLayout, @NonNull FrameLayout smokeGreyLayout,
      @NonNull Slider smokeLevel, @NonNull FrameLayout smokeLightGreyLayout,
      @NonNull FrameLayout smokeLockLayout, @NonNull FrameLayout smokePauseGreyLayout,
      @NonNull FrameLayout smokePauseLightGreyLayout, @NonNull FrameLayout smokePauseLockLayout,
      @NonNull Slider smokeTimer, @NonNull FrameLayout smokeTimerGreyLayout,
      @NonNull FrameLayout smokeTimerLightGreyLayout, @NonNull FrameLayout smokeTimerLockLayout,
      @NonNull ImageView smokefan, @NonNull TextView smokefanCurrentValue,
      @NonNull Slider smokefanSlider, @NonNull TextView smokefeedCurrentValue,
      @NonNull ImageView smokefeedIcon, @NonNull Slider smokefeedSlider,
      @NonNull ImageView smokeimage, @NonNull TextView smokepauseCurrentValue,
      @NonNull ImageView smokepauseIcon, @NonNull Slider smokepauseSlider, @NonNull ImageView status,
      @NonNull TextView textView, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull RelativeLayout timeTable,
      @NonNull TextView timerCurrentValue, @NonNull ImageView timerimage,
      @NonNull TextView timetable, @NonNull View view, @NonNull View view13,
      @NonNull RelativeLayout wizardopen) {
    // Each assignment stores the reference passed in. The fields alias views that stay owned by
    // the tree under rootView, so changes made through a field are changes to the displayed view.
    this.rootView = rootView;
    this.RotationTimeGreyLayout = RotationTimeGreyLayout;
    this.RotationTimeLightGreyLayout = RotationTimeLightGreyLayout;
    this.RotationTimeLockLayout = RotationTimeLockLayout;
    this.adjustment = adjustment;
    this.advanceSettingOpen = advanceSettingOpen;
    this.advanceSettingText = advanceSettingText;
    this.bottomtext1 = bottomtext1;
    this.bottomtext2 = bottomtext2;
    this.bottomtext3 = bottomtext3;
    this.bottomtext4 = bottomtext4;
    this.bottomtext5 = bottomtext5;
    this.bottomtext6 = bottomtext6;
    this.closeSetting = closeSetting;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.falgimage = falgimage;
    this.fanHighGreyLayout = fanHighGreyLayout;
    this.fanHighLightGreyLayout = fanHighLightGreyLayout;
    this.fanHighLockLayout = fanHighLockLayout;
    this.fanLowGreyLayout = fanLowGreyLayout;
    this.fanLowLightGreyLayout = fanLowLightGreyLayout;
    this.fanLowLockLayout = fanLowLockLayout;
    this.fanhighCurrentValue = fanhighCurrentValue;
    this.fanhighIcon = fanhighIcon;
    this.fanhighslider = fanhighslider;
    this.fanlowIcon = fanlowIcon;
    this.fanlowslider = fanlowslider;
    this.fanlowwCurrentValue = fanlowwCurrentValue;
    this.feedHighGreyLayout = feedHighGreyLayout;
    this.feedHighLightGreyLayout = feedHighLightGreyLayout;
    this.feedHighLockLayout = feedHighLockLayout;
    this.feedLowGreyLayout = feedLowGreyLayout;
    this.feedLowLightGreyLayout = feedLowLightGreyLayout;
    this.feedLowLockLayout = feedLowLockLayout;
    this.feedhighCurrentValue = feedhighCurrentValue;
    this.feedhighIcon = feedhighIcon;
    this.feedhighslider = feedhighslider;
    this.feedlowCurrentValue = feedlowCurrentValue;
    this.feedlowIcon = feedlowIcon;
    this.feedlowslider = feedlowslider;
    this.generalRotationTime = generalRotationTime;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView7 = imageView7;
    this.infoOpen = infoOpen;
    this.infoText = infoText;
    this.infoopen = infoopen;
    this.innerlinear = innerlinear;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.ivOvenStatus2 = ivOvenStatus2;
    this.langopen = langopen;
    this.layout3 = layout3;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.reset = reset;
    this.resetText = resetText;
    this.rotaionCurrentValue = rotaionCurrentValue;
    this.roteyImage = roteyImage;
    this.smokeCurrentValue = smokeCurrentValue;
    this.smokeFanGreyLayout = smokeFanGreyLayout;
    this.smokeFanLightGreyLayout = smokeFanLightGreyLayout;
    this.smokeFanLockLayout = smokeFanLockLayout;
    this.smokeFeedGreyLayout = smokeFeedGreyLayout;
    this.smokeFeedLightGreyLayout = smokeFeedLightGreyLayout;
    this.smokeFeedLockLayout = smokeFeedLockLayout;
    this.smokeGreyLayout = smokeGreyLayout;
    this.smokeLevel = smokeLevel;
    this.smokeLightGreyLayout = smokeLightGreyLayout;
    this.smokeLockLayout = smokeLockLayout;
    this.smokePauseGreyLayout = smokePauseGreyLayout;
    this.smokePauseLightGreyLayout = smokePauseLightGreyLayout;
    this.smokePauseLockLayout = smokePauseLockLayout;
    this.smokeTimer = smokeTimer;
    this.smokeTimerGreyLayout = smokeTimerGreyLayout;
    this.smokeTimerLightGreyLayout = smokeTimerLightGreyLayout;
    this.smokeTimerLockLayout = smokeTimerLockLayout;
    this.smokefan = smokefan;
    this.smokefanCurrentValue = smokefanCurrentValue;
    this.smokefanSlider = smokefanSlider;
    this.smokefeedCurrentValue = smokefeedCurrentValue;
    this.smokefeedIcon = smokefeedIcon;
    this.smokefeedSlider = smokefeedSlider;
    this.smokeimage = smokeimage;
    this.smokepauseCurrentValue = smokepauseCurrentValue;
    this.smokepauseIcon = smokepauseIcon;
    this.smokepauseSlider = smokepauseSlider;
    this.status = status;
    this.textView = textView;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.timeTable = timeTable;
    this.timerCurrentValue = timerCurrentValue;
    this.timerimage = timerimage;
    this.timetable = timetable;
    this.view = view;
    this.view13 = view13;
    this.wizardopen = wizardopen;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, which Java allows for overriding
   * methods. Callers get the scroll container without a cast. It returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater has
   * nothing to build LayoutParams from, so the layout_ attributes on the root element are not
   * applied until some caller adds the root to a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, passing it lets LayoutInflater build LayoutParams for the root from
   * its layout_ attributes even when attachToParent is false. A caller that passes true must also
   * supply a non-null parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when the caller asked to attach. With attachToRoot true,
    // LayoutInflater returns the parent instead of the inflated view. Here root is always the
    // inflated view itself, which is what bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Adding the view here after inflation gives the attach request the same effect as inflating
      // with attachToRoot true, while root still refers to the inflated view. If parent is null at
      // this point, the call throws NullPointerException.
      parent.addView(root);
    }
    // Any view missing from the freshly inflated tree makes bind throw. If attachToParent was
    // true, the root has already been added to parent at that moment.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a ScrollView, and every listed id
   * must resolve to a view of the matching type. A lookup result of the wrong type fails with
   * ClassCastException at its assignment, while an absent view leads to the NullPointerException
   * below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; leaves the block at the first one that is missing.
    int id;
    // The labeled block runs the lookups in sequence. The success path returns from inside the
    // block, so control reaches the statements after the block only through a break. That break
    // skips the remaining lookups.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if the first two lookups succeed and the RotationTimeLockLayout lookup returns
      // null, id holds that third id when the throw code runs.
      id = R.id.RotationTimeGreyLayout;
      FrameLayout RotationTimeGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (RotationTimeGreyLayout == null) {
        break missingId;
      }

      id = R.id.RotationTimeLightGreyLayout;
      FrameLayout RotationTimeLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (RotationTimeLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.RotationTimeLockLayout;
      FrameLayout RotationTimeLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (RotationTimeLockLayout == null) {
        break missingId;
      }

      // The generic lookup result is assigned straight to a RelativeLayout local. The cast happens
      // here, so a view of another type under the adjustment id throws ClassCastException before
      // any null check.
      id = R.id.adjustment;
      RelativeLayout adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }

      id = R.id.advanceSettingOpen;
      RelativeLayout advanceSettingOpen = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettingOpen == null) {
        break missingId;
      }

      id = R.id.advanceSettingText;
      TextView advanceSettingText = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettingText == null) {
        break missingId;
      }

      // Each of the six bottomtext lookups is checked on its own. If bottomtext4 is absent, the
      // lookups for bottomtext1 to bottomtext3 have already succeeded, and the exception names
      // bottomtext4 only.
      id = R.id.bottomtext1;
      TextView bottomtext1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext1 == null) {
        break missingId;
      }

      id = R.id.bottomtext2;
      TextView bottomtext2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext2 == null) {
        break missingId;
      }

      id = R.id.bottomtext3;
      TextView bottomtext3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext3 == null) {
        break missingId;
      }

      id = R.id.bottomtext4;
      TextView bottomtext4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext4 == null) {
        break missingId;
      }

      id = R.id.bottomtext5;
      TextView bottomtext5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext5 == null) {
        break missingId;
      }

      id = R.id.bottomtext6;
      TextView bottomtext6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext6 == null) {
        break missingId;
      }

      id = R.id.closeSetting;
      ImageView closeSetting = ViewBindings.findChildViewById(rootView, id);
      if (closeSetting == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      RelativeLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      RelativeLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.falgimage;
      ImageView falgimage = ViewBindings.findChildViewById(rootView, id);
      if (falgimage == null) {
        break missingId;
      }

      // The fanHigh triple lookups run in Grey, LightGrey, Lock order, matching the field
      // declarations. The first absent one among them is the one reported.
      id = R.id.fanHighGreyLayout;
      FrameLayout fanHighGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanHighGreyLayout == null) {
        break missingId;
      }

      id = R.id.fanHighLightGreyLayout;
      FrameLayout fanHighLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanHighLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.fanHighLockLayout;
      FrameLayout fanHighLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanHighLockLayout == null) {
        break missingId;
      }

      id = R.id.fanLowGreyLayout;
      FrameLayout fanLowGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanLowGreyLayout == null) {
        break missingId;
      }

      id = R.id.fanLowLightGreyLayout;
      FrameLayout fanLowLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanLowLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.fanLowLockLayout;
      FrameLayout fanLowLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanLowLockLayout == null) {
        break missingId;
      }

      id = R.id.fanhighCurrentValue;
      TextView fanhighCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (fanhighCurrentValue == null) {
        break missingId;
      }

      id = R.id.fanhighIcon;
      ImageView fanhighIcon = ViewBindings.findChildViewById(rootView, id);
      if (fanhighIcon == null) {
        break missingId;
      }

      id = R.id.fanhighslider;
      Slider fanhighslider = ViewBindings.findChildViewById(rootView, id);
      if (fanhighslider == null) {
        break missingId;
      }

      id = R.id.fanlowIcon;
      ImageView fanlowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fanlowIcon == null) {
        break missingId;
      }

      id = R.id.fanlowslider;
      Slider fanlowslider = ViewBindings.findChildViewById(rootView, id);
      if (fanlowslider == null) {
        break missingId;
      }

      id = R.id.fanlowwCurrentValue;
      TextView fanlowwCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (fanlowwCurrentValue == null) {
        break missingId;
      }

      id = R.id.feedHighGreyLayout;
      FrameLayout feedHighGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedHighGreyLayout == null) {
        break missingId;
      }

      id = R.id.feedHighLightGreyLayout;
      FrameLayout feedHighLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedHighLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.feedHighLockLayout;
      FrameLayout feedHighLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedHighLockLayout == null) {
        break missingId;
      }

      // The feedLow triple is cast to RelativeLayout here, unlike the FrameLayout casts of the
      // feedHigh triple above. Changing either group's element type in the layout needs the
      // matching change on this side.
      id = R.id.feedLowGreyLayout;
      RelativeLayout feedLowGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLowGreyLayout == null) {
        break missingId;
      }

      id = R.id.feedLowLightGreyLayout;
      RelativeLayout feedLowLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLowLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.feedLowLockLayout;
      RelativeLayout feedLowLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLowLockLayout == null) {
        break missingId;
      }

      id = R.id.feedhighCurrentValue;
      TextView feedhighCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (feedhighCurrentValue == null) {
        break missingId;
      }

      id = R.id.feedhighIcon;
      ImageView feedhighIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedhighIcon == null) {
        break missingId;
      }

      id = R.id.feedhighslider;
      Slider feedhighslider = ViewBindings.findChildViewById(rootView, id);
      if (feedhighslider == null) {
        break missingId;
      }

      id = R.id.feedlowCurrentValue;
      TextView feedlowCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (feedlowCurrentValue == null) {
        break missingId;
      }

      id = R.id.feedlowIcon;
      ImageView feedlowIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedlowIcon == null) {
        break missingId;
      }

      id = R.id.feedlowslider;
      Slider feedlowslider = ViewBindings.findChildViewById(rootView, id);
      if (feedlowslider == null) {
        break missingId;
      }

      // The lookup uses the underscored id, while the local and the field take the camel-case
      // name. This is the id to search the layout for when this slider goes missing.
      id = R.id.general_rotation_time;
      Slider generalRotationTime = ViewBindings.findChildViewById(rootView, id);
      if (generalRotationTime == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // infoOpen and infoopen are looked up as two separate steps, and each one alone can abort
      // the bind.
      id = R.id.infoOpen;
      RelativeLayout infoOpen = ViewBindings.findChildViewById(rootView, id);
      if (infoOpen == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoopen;
      RelativeLayout infoopen = ViewBindings.findChildViewById(rootView, id);
      if (infoopen == null) {
        break missingId;
      }

      id = R.id.innerlinear;
      LinearLayout innerlinear = ViewBindings.findChildViewById(rootView, id);
      if (innerlinear == null) {
        break missingId;
      }

      id = R.id.ivCloseSetupWifi;
      ImageView ivCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.ivOvenStatus2;
      ImageView ivOvenStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOvenStatus2 == null) {
        break missingId;
      }

      id = R.id.langopen;
      RelativeLayout langopen = ViewBindings.findChildViewById(rootView, id);
      if (langopen == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The result is cast to SeekBar here. An element of a different view type under this id
      // throws ClassCastException before the null check.
      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      RelativeLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.rotaionCurrentValue;
      TextView rotaionCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (rotaionCurrentValue == null) {
        break missingId;
      }

      id = R.id.roteyImage;
      ImageView roteyImage = ViewBindings.findChildViewById(rootView, id);
      if (roteyImage == null) {
        break missingId;
      }

      id = R.id.smokeCurrentValue;
      TextView smokeCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (smokeCurrentValue == null) {
        break missingId;
      }

      id = R.id.smokeFanGreyLayout;
      FrameLayout smokeFanGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFanGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeFanLightGreyLayout;
      FrameLayout smokeFanLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFanLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeFanLockLayout;
      FrameLayout smokeFanLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFanLockLayout == null) {
        break missingId;
      }

      id = R.id.smokeFeedGreyLayout;
      FrameLayout smokeFeedGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFeedGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeFeedLightGreyLayout;
      FrameLayout smokeFeedLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFeedLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeFeedLockLayout;
      FrameLayout smokeFeedLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeFeedLockLayout == null) {
        break missingId;
      }

      id = R.id.smokeGreyLayout;
      FrameLayout smokeGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeGreyLayout == null) {
        break missingId;
      }

      // smoke_level and, further down, smoke_timer are the other underscored ids in the sequence.
      // Their locals drop the underscores just as generalRotationTime does.
      id = R.id.smoke_level;
      Slider smokeLevel = ViewBindings.findChildViewById(rootView, id);
      if (smokeLevel == null) {
        break missingId;
      }

      id = R.id.smokeLightGreyLayout;
      FrameLayout smokeLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeLockLayout;
      FrameLayout smokeLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeLockLayout == null) {
        break missingId;
      }

      id = R.id.smokePauseGreyLayout;
      FrameLayout smokePauseGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokePauseGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokePauseLightGreyLayout;
      FrameLayout smokePauseLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokePauseLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokePauseLockLayout;
      FrameLayout smokePauseLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokePauseLockLayout == null) {
        break missingId;
      }

      id = R.id.smoke_timer;
      Slider smokeTimer = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimer == null) {
        break missingId;
      }

      id = R.id.smokeTimerGreyLayout;
      FrameLayout smokeTimerGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimerGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeTimerLightGreyLayout;
      FrameLayout smokeTimerLightGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimerLightGreyLayout == null) {
        break missingId;
      }

      id = R.id.smokeTimerLockLayout;
      FrameLayout smokeTimerLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokeTimerLockLayout == null) {
        break missingId;
      }

      id = R.id.smokefan;
      ImageView smokefan = ViewBindings.findChildViewById(rootView, id);
      if (smokefan == null) {
        break missingId;
      }

      id = R.id.smokefanCurrentValue;
      TextView smokefanCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (smokefanCurrentValue == null) {
        break missingId;
      }

      id = R.id.smokefanSlider;
      Slider smokefanSlider = ViewBindings.findChildViewById(rootView, id);
      if (smokefanSlider == null) {
        break missingId;
      }

      id = R.id.smokefeedCurrentValue;
      TextView smokefeedCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (smokefeedCurrentValue == null) {
        break missingId;
      }

      id = R.id.smokefeedIcon;
      ImageView smokefeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (smokefeedIcon == null) {
        break missingId;
      }

      id = R.id.smokefeedSlider;
      Slider smokefeedSlider = ViewBindings.findChildViewById(rootView, id);
      if (smokefeedSlider == null) {
        break missingId;
      }

      id = R.id.smokeimage;
      ImageView smokeimage = ViewBindings.findChildViewById(rootView, id);
      if (smokeimage == null) {
        break missingId;
      }

      id = R.id.smokepauseCurrentValue;
      TextView smokepauseCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (smokepauseCurrentValue == null) {
        break missingId;
      }

      id = R.id.smokepauseIcon;
      ImageView smokepauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (smokepauseIcon == null) {
        break missingId;
      }

      id = R.id.smokepauseSlider;
      Slider smokepauseSlider = ViewBindings.findChildViewById(rootView, id);
      if (smokepauseSlider == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // timeTable and timetable are two separate lookups with different target types,
      // RelativeLayout and TextView. Both must be present.
      id = R.id.timeTable;
      RelativeLayout timeTable = ViewBindings.findChildViewById(rootView, id);
      if (timeTable == null) {
        break missingId;
      }

      id = R.id.timerCurrentValue;
      TextView timerCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (timerCurrentValue == null) {
        break missingId;
      }

      id = R.id.timerimage;
      ImageView timerimage = ViewBindings.findChildViewById(rootView, id);
      if (timerimage == null) {
        break missingId;
      }

      id = R.id.timetable;
      TextView timetable = ViewBindings.findChildViewById(rootView, id);
      if (timetable == null) {
        break missingId;
      }

      // Any view type satisfies this lookup because the local is typed View. Only a missing id
      // ends the bind here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local passed to the constructor is known
      // to be non-null, which is the condition the @NonNull fields depend on.
      id = R.id.wizardopen;
      RelativeLayout wizardopen = ViewBindings.findChildViewById(rootView, id);
      if (wizardopen == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A root of another type
      // therefore gets past every null check and then throws ClassCastException here. The argument
      // list must follow the constructor's parameter order exactly.
      return new ActivitySettingsBinding((ScrollView) rootView, RotationTimeGreyLayout,
          RotationTimeLightGreyLayout, RotationTimeLockLayout, adjustment, advanceSettingOpen,
          advanceSettingText, bottomtext1, bottomtext2, bottomtext3, bottomtext4, bottomtext5,
          bottomtext6, closeSetting, constraintLayout1, constraintLayout2, falgimage,
          fanHighGreyLayout, fanHighLightGreyLayout, fanHighLockLayout, fanLowGreyLayout,
          fanLowLightGreyLayout, fanLowLockLayout, fanhighCurrentValue, fanhighIcon, fanhighslider,
          fanlowIcon, fanlowslider, fanlowwCurrentValue, feedHighGreyLayout,
          feedHighLightGreyLayout, feedHighLockLayout, feedLowGreyLayout, feedLowLightGreyLayout,
          feedLowLockLayout, feedhighCurrentValue, feedhighIcon, feedhighslider, feedlowCurrentValue,
          feedlowIcon, feedlowslider, generalRotationTime, imageView, imageView10, imageView11,
          imageView7, infoOpen, infoText, infoopen, innerlinear, ivCloseSetupWifi, ivOvenStatus2,
          langopen, layout3, linearLayout, progressBar, reset, resetText, rotaionCurrentValue,
          roteyImage, smokeCurrentValue, smokeFanGreyLayout, smokeFanLightGreyLayout,
          smokeFanLockLayout, smokeFeedGreyLayout, smokeFeedLightGreyLayout, smokeFeedLockLayout,
          smokeGreyLayout, smokeLevel, smokeLightGreyLayout, smokeLockLayout, smokePauseGreyLayout,
          smokePauseLightGreyLayout, smokePauseLockLayout, smokeTimer, smokeTimerGreyLayout,
          smokeTimerLightGreyLayout, smokeTimerLockLayout, smokefan, smokefanCurrentValue,
          smokefanSlider, smokefeedCurrentValue, smokefeedIcon, smokefeedSlider, smokeimage,
          smokepauseCurrentValue, smokepauseIcon, smokepauseSlider, status, textView, textView26,
          textView27, textView28, timeTable, timerCurrentValue, timerimage, timetable, view, view13,
          wizardopen);
    }
    // Reached only through a break. id then holds the first failing id, and getResourceName turns
    // it into the full package:type/entry resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example the prefix followed
    // by the resource name of bottomtext4 when that view is absent. No partial binding is
    // returned, so callers see either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
