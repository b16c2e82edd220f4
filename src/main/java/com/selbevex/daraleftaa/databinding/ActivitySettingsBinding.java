/*
 * Gives typed access to the activity_settings layout: a seek bar, a notifications Switch, two text
 * views, three language radio buttons, a save control, an image and the included toolbar. inflate
 * builds the layout without attaching it, then bind resolves each child by ID in field order and
 * wraps the toolbar root in LayoutCustomToolbarBinding. The constructor runs only after all ten
 * lookups succeed, so no field is null on a built instance.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A seek bar. Nothing in this class links its value to progressTv; any display of the value
   * depends on what the activity writes there.
   */
  @NonNull
  public final AppCompatSeekBar fatwaFontSize;

  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * The platform android.widget.Switch. If the layout swaps in a switch widget that does not
   * extend this class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch mPrayerNotifications;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final AppCompatRadioButton radioArabic;

  @NonNull
  public final AppCompatRadioButton radioEnglish;

  @NonNull
  public final AppCompatRadioButton radioFrench;

  /**
   * A TextView here, whereas the language layout binds saveSettingsBTN as a FloatingActionButton;
   * the two fields share an ID but not a type.
   */
  @NonNull
  public final TextView saveSettingsBTN;

  @NonNull
  public final TextView textView2;

  /**
   * A nested binding, through which the toolbar's inner views are reached.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar fatwaFontSize, @NonNull AppCompatImageView imageView5,
      @NonNull Switch mPrayerNotifications, @NonNull TextView progressTv,
      @NonNull AppCompatRadioButton radioArabic, @NonNull AppCompatRadioButton radioEnglish,
      @NonNull AppCompatRadioButton radioFrench, @NonNull TextView saveSettingsBTN,
      @NonNull TextView textView2, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fatwaFontSize = fatwaFontSize;
    this.imageView5 = imageView5;
    this.mPrayerNotifications = mPrayerNotifications;
    this.progressTv = progressTv;
    this.radioArabic = radioArabic;
    this.radioEnglish = radioEnglish;
    this.radioFrench = radioFrench;
    this.saveSettingsBTN = saveSettingsBTN;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, and bind needs
    // the new root; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if textView2 is missing, the eight lookups before it pass, the block is left with
   * id set to R.id.textView2, and the toolbar is never searched.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.fatwaFontSize;
      AppCompatSeekBar fatwaFontSize = rootView.findViewById(id);
      if (fatwaFontSize == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mPrayerNotifications;
      Switch mPrayerNotifications = rootView.findViewById(id);
      if (mPrayerNotifications == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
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
      TextView saveSettingsBTN = rootView.findViewById(id);
      if (saveSettingsBTN == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind last, so the toolbar's inner lookups run only after every direct child has
      // been found.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivitySettingsBinding((ConstraintLayout) rootView, fatwaFontSize, imageView5,
          mPrayerNotifications, progressTv, radioArabic, radioEnglish, radioFrench, saveSettingsBTN,
          textView2, binding_toolbar);
    }
    // The exception message uses the full package:type/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
