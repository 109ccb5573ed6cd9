/*
 * Gives typed access to the activity_setup_wifi layout, whose ScrollView root must hold 39 child
 * views. These include buttons, text fields, images, nested layouts, a progress bar, a
 * RecyclerView and a Lottie animation view. Both inflate overloads build the layout and pass it to
 * bind, which can also take a hierarchy inflated elsewhere. bind looks up the children one at a
 * time and stops at the first null with a NullPointerException naming that id, so it never returns
 * a partial binding. Only after every lookup succeeds does the private constructor store the
 * references, which stay fixed for the object's life.
 */
package com.peldavia.bbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peldavia.bbq.R;

public final class ActivitySetupWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ScrollView only after all 39 child lookups have
   * passed, so a layout whose root is another class fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btContinuePassword;

  @NonNull
  public final Button btContinueSSid;

  @NonNull
  public final Button btEnterManually;

  @NonNull
  public final Button btOven;

  /**
   * Typed as ConstraintLayout, like the next four fields and enterpasswordclick, enterssidclick
   * and networklistclick. bind checks that class on lookup, so any other ViewGroup under one of
   * these ids makes it throw ClassCastException instead of returning.
   */
  @NonNull
  public final ConstraintLayout clCloseSetupWifi;

  @NonNull
  public final ConstraintLayout clEnterPassword;

  @NonNull
  public final ConstraintLayout clEnterSsid;

  @NonNull
  public final ConstraintLayout clLottieAnimation;

  @NonNull
  public final ConstraintLayout clNetworkList;

  @NonNull
  public final RelativeLayout connectgrill;

  @NonNull
  public final TextView connectionstatustext;

  @NonNull
  public final TextView connectoven;

  @NonNull
  public final TextView currentnetwork;

  @NonNull
  public final ConstraintLayout enterpasswordclick;

  @NonNull
  public final ConstraintLayout enterssidclick;

  /**
   * The EditText type is enforced at lookup time: a plain TextView with this id passes the
   * missing-view check but still makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText etEnterPassword;

  @NonNull
  public final EditText etEnterSSid;

  /**
   * Uses the same R.id.ivCloseSetupWifi constant as the push-firmware binding. Sharing the id
   * works because each bind call searches only the root it is given.
   */
  @NonNull
  public final ImageView ivCloseSetupWifi;

  @NonNull
  public final ImageView ivEnterPassword;

  @NonNull
  public final ImageView ivEnterSsid;

  @NonNull
  public final ImageView ivNetworkList;

  @NonNull
  public final LinearLayout layoutEnterPassword;

  @NonNull
  public final LinearLayout layoutEnterssid;

  @NonNull
  public final LinearLayout layoutGrill;

  @NonNull
  public final LinearLayout layoutNetworklist;

  /**
   * Typed as the Lottie library's view class, so that library must be present and the layout must
   * use this class for the id, or the lookup's cast throws.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout networklistclick;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only the reference is stored. Nothing here sets an adapter on it, so it shows no items until a
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView rVNetworkList;

  @NonNull
  public final TextView statustext1;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvConnectNetworkStatus;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final View view13;

  @NonNull
  public final View view19;

  @NonNull
  public final TextView wifiname;

  /**
   * Takes the root plus 39 children in the same order bind finds them. It is private, so the only
   * instances are those bind builds after every null check.
   */
  private ActivitySetupWifiBinding(@NonNull ScrollView rootView,
      @NonNull Button btContinuePassword, @NonNull Button btContinueSSid,
      @NonNull Button btEnterManually, @NonNull Button btOven,
      @NonNull ConstraintLayout clCloseSetupWifi, @NonNull ConstraintLayout clEnterPassword,
      @NonNull ConstraintLayout clEnterSsid, @NonNull ConstraintLayout clLottieAnimation,
      @NonNull ConstraintLayout clNetworkList, @NonNull RelativeLayout connectgrill,
      @NonNull TextView connectionstatustext, @NonNull TextView connectoven,
      @NonNull TextView currentnetwork, @NonNull ConstraintLayout enterpasswordclick,
      @NonNull ConstraintLayout enterssidclick, @NonNull EditText etEnterPassword,
      @NonNull EditText etEnterSSid, @NonNull ImageView ivCloseSetupWifi,
      @NonNull ImageView ivEnterPassword, @NonNull ImageView ivEnterSsid,
      @NonNull ImageView ivNetworkList, @NonNull LinearLayout layoutEnterPassword,
      @NonNull LinearLayout layoutEnterssid, @NonNull LinearLayout layoutGrill,
      @NonNull LinearLayout layoutNetworklist, @NonNull LottieAnimationView lottieAnimation,
      @NonNull ConstraintLayout networklistclick, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rVNetworkList, @NonNull TextView statustext1,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView2,
      @NonNull TextView tvConnectNetworkStatus, @NonNull TextView tvNetworkStatus,
      @NonNull TextView tvWifiName, @NonNull View view13, @NonNull View view19,
      @NonNull TextView wifiname) {
    this.rootView = rootView;
    this.btContinuePassword = btContinuePassword;
    this.btContinueSSid = btContinueSSid;
    this.btEnterManually = btEnterManually;
    this.btOven = btOven;
    this.clCloseSetupWifi = clCloseSetupWifi;
    this.clEnterPassword = clEnterPassword;
    this.clEnterSsid = clEnterSsid;
    this.clLottieAnimation = clLottieAnimation;
    this.clNetworkList = clNetworkList;
    this.connectgrill = connectgrill;
    this.connectionstatustext = connectionstatustext;
    this.connectoven = connectoven;
    this.currentnetwork = currentnetwork;
    this.enterpasswordclick = enterpasswordclick;
    this.enterssidclick = enterssidclick;
    this.etEnterPassword = etEnterPassword;
    this.etEnterSSid = etEnterSSid;
    this.ivCloseSetupWifi = ivCloseSetupWifi;
    this.ivEnterPassword = ivEnterPassword;
    this.ivEnterSsid = ivEnterSsid;
    this.ivNetworkList = ivNetworkList;
    this.layoutEnterPassword = layoutEnterPassword;
    this.layoutEnterssid = layoutEnterssid;
    this.layoutGrill = layoutGrill;
    this.layoutNetworklist = layoutNetworklist;
    this.lottieAnimation = lottieAnimation;
    this.networklistclick = networklistclick;
    this.progressbar = progressbar;
    this.rVNetworkList = rVNetworkList;
    this.statustext1 = statustext1;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.tvConnectNetworkStatus = tvConnectNetworkStatus;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvWifiName = tvWifiName;
    this.view13 = view13;
    this.view19 = view19;
    this.wifiname = wifiname;
  }

  /**
   * The narrowed return type hands callers the ScrollView itself, so they can call scroll methods
   * on it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root's layout attributes have no container to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static ActivitySetupWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; a non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_setup_wifi, parent, false);
    // Attachment is done by hand after inflation. parent must therefore be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a hierarchy inflated by other means, as long as its root is a ScrollView holding
   * every id checked below.
   */
  @NonNull
  public static ActivitySetupWifiBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. With btOven and wifiname both absent,
      // only btOven is reported; wifiname's absence appears on a later run, once btOven exists.
      id = R.id.btContinuePassword;
      Button btContinuePassword = ViewBindings.findChildViewById(rootView, id);
      if (btContinuePassword == null) {
        break missingId;
      }

      id = R.id.btContinueSSid;
      Button btContinueSSid = ViewBindings.findChildViewById(rootView, id);
      if (btContinueSSid == null) {
        break missingId;
      }

      id = R.id.btEnterManually;
      Button btEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (btEnterManually == null) {
        break missingId;
      }

      id = R.id.btOven;
      Button btOven = ViewBindings.findChildViewById(rootView, id);
      if (btOven == null) {
        break missingId;
      }

      id = R.id.clCloseSetupWifi;
      ConstraintLayout clCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (clCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.clEnterPassword;
      ConstraintLayout clEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (clEnterPassword == null) {
        break missingId;
      }

      id = R.id.clEnterSsid;
      ConstraintLayout clEnterSsid = ViewBindings.findChildViewById(rootView, id);
      if (clEnterSsid == null) {
        break missingId;
      }

      id = R.id.clLottieAnimation;
      ConstraintLayout clLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clLottieAnimation == null) {
        break missingId;
      }

      id = R.id.clNetworkList;
      ConstraintLayout clNetworkList = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkList == null) {
        break missingId;
      }

      id = R.id.connectgrill;
      RelativeLayout connectgrill = ViewBindings.findChildViewById(rootView, id);
      if (connectgrill == null) {
        break missingId;
      }

      id = R.id.connectionstatustext;
      TextView connectionstatustext = ViewBindings.findChildViewById(rootView, id);
      if (connectionstatustext == null) {
        break missingId;
      }

      id = R.id.connectoven;
      TextView connectoven = ViewBindings.findChildViewById(rootView, id);
      if (connectoven == null) {
        break missingId;
      }

      id = R.id.currentnetwork;
      TextView currentnetwork = ViewBindings.findChildViewById(rootView, id);
      if (currentnetwork == null) {
        break missingId;
      }

      id = R.id.enterpasswordclick;
      ConstraintLayout enterpasswordclick = ViewBindings.findChildViewById(rootView, id);
      if (enterpasswordclick == null) {
        break missingId;
      }

      id = R.id.enterssidclick;
      ConstraintLayout enterssidclick = ViewBindings.findChildViewById(rootView, id);
      if (enterssidclick == null) {
        break missingId;
      }

      id = R.id.etEnterPassword;
      EditText etEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPassword == null) {
        break missingId;
      }

      id = R.id.etEnterSSid;
      EditText etEnterSSid = ViewBindings.findChildViewById(rootView, id);
      if (etEnterSSid == null) {
        break missingId;
      }

      id = R.id.ivCloseSetupWifi;
      ImageView ivCloseSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSetupWifi == null) {
        break missingId;
      }

      id = R.id.ivEnterPassword;
      ImageView ivEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterPassword == null) {
        break missingId;
      }

      id = R.id.ivEnterSsid;
      ImageView ivEnterSsid = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterSsid == null) {
        break missingId;
      }

      id = R.id.ivNetworkList;
      ImageView ivNetworkList = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkList == null) {
        break missingId;
      }

      id = R.id.layoutEnterPassword;
      LinearLayout layoutEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterPassword == null) {
        break missingId;
      }

      id = R.id.layoutEnterssid;
      LinearLayout layoutEnterssid = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterssid == null) {
        break missingId;
      }

      id = R.id.layoutGrill;
      LinearLayout layoutGrill = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrill == null) {
        break missingId;
      }

      id = R.id.layoutNetworklist;
      LinearLayout layoutNetworklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworklist == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.networklistclick;
      ConstraintLayout networklistclick = ViewBindings.findChildViewById(rootView, id);
      if (networklistclick == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rVNetworkList;
      // A failure here drops the 28 views already found. They are only locals, so no partly filled
      // binding object ever exists.
      RecyclerView rVNetworkList = ViewBindings.findChildViewById(rootView, id);
      if (rVNetworkList == null) {
        break missingId;
      }

      id = R.id.statustext1;
      TextView statustext1 = ViewBindings.findChildViewById(rootView, id);
      if (statustext1 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The ids are checked in character order of their names, which puts textView2 after
      // textView18: at the ninth character, '1' sorts before '2'.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvConnectNetworkStatus;
      TextView tvConnectNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view13;
      // Plain View type: a view of any class with this id passes, so this step can fail only when
      // the id is absent.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.wifiname;
      TextView wifiname = ViewBindings.findChildViewById(rootView, id);
      if (wifiname == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbours share a type, such as
      // the run of TextViews, so swapping two would still compile but bind each field to the wrong
      // view.
      return new ActivitySetupWifiBinding((ScrollView) rootView, btContinuePassword, btContinueSSid,
          btEnterManually, btOven, clCloseSetupWifi, clEnterPassword, clEnterSsid,
          clLottieAnimation, clNetworkList, connectgrill, connectionstatustext, connectoven,
          currentnetwork, enterpasswordclick, enterssidclick, etEnterPassword, etEnterSSid,
          ivCloseSetupWifi, ivEnterPassword, ivEnterSsid, ivNetworkList, layoutEnterPassword,
          layoutEnterssid, layoutGrill, layoutNetworklist, lottieAnimation, networklistclick,
          progressbar, rVNetworkList, statustext1, textView17, textView18, textView2,
          tvConnectNetworkStatus, tvNetworkStatus, tvWifiName, view13, view19, wifiname);
    }
    // Names the resource, such as "com.peldavia.bbq:id/wifiname", instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every caller of bind, including both inflate
    // methods, gets either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
