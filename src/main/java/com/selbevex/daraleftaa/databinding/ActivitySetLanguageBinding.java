/*
 * Gives typed access to the activity_set_language layout: three language radio buttons, a floating
 * save button, an image and the included toolbar. inflate builds the layout and passes the root to
 * bind, which looks each child up by ID, wraps the toolbar root in LayoutCustomToolbarBinding, and
 * builds the object only once all are found. The three radio buttons are separate fields; nothing
 * here groups them or tracks which one is checked.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selbevex.daraleftaa.R;

public final class ActivitySetLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatRadioButton radioArabic;

  @NonNull
  public final AppCompatRadioButton radioEnglish;

  @NonNull
  public final AppCompatRadioButton radioFrench;

  /**
   * Typed as FloatingActionButton here, while the settings layout binds the same ID as a TextView.
   * Code shared by both screens can only rely on what the two types have in common.
   */
  @NonNull
  public final FloatingActionButton saveSettingsBTN;

  /**
   * A nested binding, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private; bind is the only caller, and it passes only values it has checked for null.
   */
  private ActivitySetLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatRadioButton radioArabic,
      @NonNull AppCompatRadioButton radioEnglish, @NonNull AppCompatRadioButton radioFrench,
      @NonNull FloatingActionButton saveSettingsBTN, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.radioArabic = radioArabic;
    this.radioEnglish = radioEnglish;
    this.radioFrench = radioFrench;
    this.saveSettingsBTN = saveSettingsBTN;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not the parent, is returned and bound; the
    // root is added to the parent afterwards when asked.
    View root = inflater.inflate(R.layout.activity_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is imageView5, the three radio buttons, the save button, then the toolbar.
   * The first ID not found is the one reported: a layout lacking radioFrench reports radioFrench
   * even if saveSettingsBTN is also missing.
   */
  @NonNull
  public static ActivitySetLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.radioArabic;
      AppCompatRadioButton radioArabic = rootView.findViewById(id);
      if (radioArabic == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      AppCompatRadioButton radioEnglish = rootView.findViewById(id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radioFrench;
      AppCompatRadioButton radioFrench = rootView.findViewById(id);
      if (radioFrench == null) {
        break missingId;
      }

      id = R.id.saveSettingsBTN;
      FloatingActionButton saveSettingsBTN = rootView.findViewById(id);
      if (saveSettingsBTN == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner lookups happen here, after every direct child has been found.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivitySetLanguageBinding((ConstraintLayout) rootView, imageView5, radioArabic,
          radioEnglish, radioFrench, saveSettingsBTN, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
