/*
 * Binds the fatwa-category-details layout. The layout combines a RecyclerView inside a
 * SwipeRefreshLayout, a search row, category header views and three included layouts: an empty
 * view, a network-error view and a toolbar. inflate inflates the layout and calls bind. bind
 * resolves fourteen ids in a fixed order and hands them to the private constructor. Each of the
 * three included layouts is turned into its own nested binding as soon as its root is found. The
 * first id that is not found ends the bind with a NullPointerException naming it, so no instance
 * exists with a view missing.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityFatwaCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allFatwaCategoryDetailsRC;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final AppCompatEditText etSearchFatwa;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imgCategoryIcon;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  @NonNull
  public final LinearLayout searchParent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCategoryName;

  private ActivityFatwaCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allFatwaCategoryDetailsRC, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatImageView btnSettings, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull AppCompatEditText etSearchFatwa, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView imgCategoryIcon, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull LinearLayout searchParent, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.allFatwaCategoryDetailsRC = allFatwaCategoryDetailsRC;
    this.btnSearch = btnSearch;
    this.btnSettings = btnSettings;
    this.emptyView = emptyView;
    this.etSearchFatwa = etSearchFatwa;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imgCategoryIcon = imgCategoryIcon;
    this.networkErroreView = networkErroreView;
    this.searchParent = searchParent;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatwaCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatwaCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fatwa_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatwaCategoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if
    // allFatwaCategoryDetailsRC and btnSearch resolve but btnSettings does not, id still holds
    // btnSettings when the block is left. The error names btnSettings, and none of the later views
    // are searched.
    missingId: {
      id = R.id.allFatwaCategoryDetailsRC;
      RecyclerView allFatwaCategoryDetailsRC = rootView.findViewById(id);
      if (allFatwaCategoryDetailsRC == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view is the root of the included empty layout. Its own binding's bind resolves
      // the inner views, so a failure there comes from that call rather than from this method's
      // missing-view error.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.etSearchFatwa;
      AppCompatEditText etSearchFatwa = rootView.findViewById(id);
      if (etSearchFatwa == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imgCategoryIcon;
      ImageView imgCategoryIcon = rootView.findViewById(id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      // Same pattern for the network-error include: the plain View found by id becomes a nested
      // binding before the next lookup.
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      id = R.id.searchParent;
      LinearLayout searchParent = rootView.findViewById(id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // Looked up by swipe_container; the generic findViewById result is cast to
      // SwipeRefreshLayout on assignment, so a view of another type under this id throws
      // ClassCastException.
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ActivityFatwaCategoryDetailsBinding((ConstraintLayout) rootView,
          allFatwaCategoryDetailsRC, btnSearch, btnSettings, binding_emptyView, etSearchFatwa,
          imageView18, imageView23, imageView24, imgCategoryIcon, binding_networkErroreView,
          searchParent, swipeContainer, binding_toolbar, tvCategoryName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
