/*
 * View binding for the activity_azan_activation layout, holding two parent rows, each with a check
 * image, plus an image and an included toolbar. inflate inflates the layout without attaching it,
 * attaches it to the parent only on request, and calls bind. bind looks up each view by id in a
 * fixed order. It returns a binding only if all of them are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

@SuppressWarnings("all")
public final class ActivityAzanActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView AllowNotificationsChecked;

  @NonNull
  public final LinearLayout AllowNotificationsParent;

  @NonNull
  public final LinearLayout AutoStartParent;

  @NonNull
  public final AppCompatImageView AutoStartParentChecked;

  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * toolbar wraps the included custom toolbar layout in its own binding rather than holding a
   * single view.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * The constructor is private; bind calls it only after every lookup has succeeded.
   */
  private ActivityAzanActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView AllowNotificationsChecked,
      @NonNull LinearLayout AllowNotificationsParent, @NonNull LinearLayout AutoStartParent,
      @NonNull AppCompatImageView AutoStartParentChecked, @NonNull AppCompatImageView imageView5,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.AllowNotificationsChecked = AllowNotificationsChecked;
    this.AllowNotificationsParent = AllowNotificationsParent;
    this.AutoStartParent = AutoStartParent;
    this.AutoStartParentChecked = AutoStartParentChecked;
    this.imageView5 = imageView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAzanActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAzanActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_azan_activation, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAzanActivationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.AllowNotificationsChecked;
      AppCompatImageView AllowNotificationsChecked = rootView.findViewById(id);
      if (AllowNotificationsChecked == null) {
        break missingId;
      }

      id = R.id.AllowNotificationsParent;
      LinearLayout AllowNotificationsParent = rootView.findViewById(id);
      if (AllowNotificationsParent == null) {
        break missingId;
      }

      id = R.id.AutoStartParent;
      LinearLayout AutoStartParent = rootView.findViewById(id);
      if (AutoStartParent == null) {
        break missingId;
      }

      id = R.id.AutoStartParentChecked;
      AppCompatImageView AutoStartParentChecked = rootView.findViewById(id);
      if (AutoStartParentChecked == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and then wrapped by LayoutCustomToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityAzanActivationBinding((ConstraintLayout) rootView,
          AllowNotificationsChecked, AllowNotificationsParent, AutoStartParent,
          AutoStartParentChecked, imageView5, binding_toolbar);
    }
    // The failing id is turned into its resource name, so a missing AutoStartParent gives a
    // message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
