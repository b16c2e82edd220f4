/*
 * Gives typed, non-null access to the five child views of the search layout, under a
 * ConstraintLayout root: two TextViews, two AppCompatEditText fields and one ImageView. inflate
 * builds the layout and delegates to bind, and bind also works on a view inflated elsewhere. A
 * binding exists only if every lookup succeeded; otherwise bind throws and names the first absent
 * id.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final AppCompatEditText etFatwaCategory;

  @NonNull
  public final AppCompatEditText etSearchFatwa;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView tvFatwaCount;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSearch,
      @NonNull AppCompatEditText etFatwaCategory, @NonNull AppCompatEditText etSearchFatwa,
      @NonNull ImageView imageView12, @NonNull TextView tvFatwaCount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFatwaCategory = etFatwaCategory;
    this.etSearchFatwa = etSearchFatwa;
    this.imageView12 = imageView12;
    this.tvFatwaCount = tvFatwaCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachToRoot is false; actual attaching happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btnSearch, etFatwaCategory, etSearchFatwa, imageView12, tvFatwaCount; if
    // etSearchFatwa is absent, id stays R.id.etSearchFatwa, the exception names it, and the last
    // two are never checked.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFatwaCategory;
      AppCompatEditText etFatwaCategory = rootView.findViewById(id);
      if (etFatwaCategory == null) {
        break missingId;
      }

      id = R.id.etSearchFatwa;
      AppCompatEditText etSearchFatwa = rootView.findViewById(id);
      if (etSearchFatwa == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.tvFatwaCount;
      TextView tvFatwaCount = rootView.findViewById(id);
      if (tvFatwaCount == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnSearch, etFatwaCategory,
          etSearchFatwa, imageView12, tvFatwaCount);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
