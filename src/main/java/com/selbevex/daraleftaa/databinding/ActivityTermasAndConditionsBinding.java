/*
 * Gives typed access to the activity_termas_and_conditions layout: an agree control, an image, the
 * terms text view and the included toolbar. inflate builds the layout and hands the root to bind,
 * which looks up each child by ID in field order and wraps the toolbar root in
 * LayoutCustomToolbarBinding. The object is constructed only when every step succeeds.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityTermasAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView rather than a Button, so any agree action depends on a click listener
   * set on this image.
   */
  @NonNull
  public final AppCompatImageView agreeBTN;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final TextView termsTxtTV;

  /**
   * A nested binding, through which the toolbar's own views are reached.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityTermasAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView agreeBTN, @NonNull AppCompatImageView imageView18,
      @NonNull TextView termsTxtTV, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.agreeBTN = agreeBTN;
    this.imageView18 = imageView18;
    this.termsTxtTV = termsTxtTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermasAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermasAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent; the root is
    // attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_termas_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout without termsTxtTV leaves id as R.id.termsTxtTV when the block is left,
   * so the message names it and the toolbar is never searched.
   */
  @NonNull
  public static ActivityTermasAndConditionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.agreeBTN;
      AppCompatImageView agreeBTN = rootView.findViewById(id);
      if (agreeBTN == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.termsTxtTV;
      TextView termsTxtTV = rootView.findViewById(id);
      if (termsTxtTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved here, after the three direct children have been
      // found.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivityTermasAndConditionsBinding((ConstraintLayout) rootView, agreeBTN,
          imageView18, termsTxtTV, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
