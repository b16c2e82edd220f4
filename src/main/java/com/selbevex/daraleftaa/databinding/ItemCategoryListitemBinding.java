/*
 * Binds one list-item layout whose LinearLayout root holds a TextView, subCategoryNameTV, and a
 * plain View, view. Passing a parent to inflate with attachToParent false applies the parent's
 * layout params without attaching. bind throws and names the first of the two ids that is missing.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemCategoryListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subCategoryNameTV;

  @NonNull
  public final View view;

  private ItemCategoryListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subCategoryNameTV, @NonNull View view) {
    this.rootView = rootView;
    this.subCategoryNameTV = subCategoryNameTV;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below attaches only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_category_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // subCategoryNameTV is checked first, so if both views are missing the error names
    // R.id.subCategoryNameTV.
    missingId: {
      id = R.id.subCategoryNameTV;
      TextView subCategoryNameTV = rootView.findViewById(id);
      if (subCategoryNameTV == null) {
        break missingId;
      }

      id = R.id.view;
      // The result is stored as a plain View, so no narrower type is assumed for this child.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new ItemCategoryListitemBinding((LinearLayout) rootView, subCategoryNameTV, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
