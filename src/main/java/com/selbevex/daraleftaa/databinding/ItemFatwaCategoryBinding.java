/*
 * Holds typed references to the views of one item_fatwa_category row, whose root is a
 * ConstraintLayout. Instances come only from bind, which both inflate overloads call after
 * inflating. bind looks up five child IDs in a fixed order and stops at the first one that is
 * absent. It then throws with that ID's resource name instead of returning a holder with empty
 * fields.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.selbevex.daraleftaa.R;

public final class ItemFatwaCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods here, such as click listeners, unless
   * they cast.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A Chip, despite the tv prefix, so chip-specific styling and checked state are reached through
   * this field.
   */
  @NonNull
  public final Chip tvCheckView;

  @NonNull
  public final TextView tvCount;

  /**
   * An AppCompatCheckBox rather than a plain TextView, so this one view carries both its label
   * text and a checked state.
   */
  @NonNull
  public final AppCompatCheckBox tvName;

  private ItemFatwaCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull LinearLayout linearLayout2,
      @NonNull Chip tvCheckView, @NonNull TextView tvCount,
      @NonNull AppCompatCheckBox tvName) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.linearLayout2 = linearLayout2;
    this.tvCheckView = tvCheckView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatwaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatwaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the row root and not the parent. Adding it to
    // the parent happens afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fatwa_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatwaCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run clickableView, linearLayout2, tvCheckView, tvCount, then tvName. If both
    // tvCount and tvName were missing, only tvCount would be reported.
    missingId: {
      id = R.id.clickableView;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvCheckView;
      Chip tvCheckView = rootView.findViewById(id);
      if (tvCheckView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatCheckBox tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // five lookups have succeeded.
      return new ItemFatwaCategoryBinding((ConstraintLayout) rootView, clickableView,
          linearLayout2, tvCheckView, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
