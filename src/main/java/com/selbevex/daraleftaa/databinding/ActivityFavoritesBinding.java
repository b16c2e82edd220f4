/*
 * Holds direct references to the views of the favorites screen layout. inflate builds the tree
 * from R.layout.activity_favorites and hands its root to bind, or callers pass an existing root to
 * bind directly. bind checks each required id in a fixed order and casts each view to its declared
 * type. It wraps the three included layouts (empty view, network error view, toolbar) in their own
 * bindings, then returns a complete instance or throws naming the first id it could not find.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/** Generated ViewBinding class for activity_favorites.xml. */
public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allFavoritesRC;

  /**
   * Declared as AppCompatImageView, so bind's cast throws ClassCastException if the layout places
   * a view of another class under R.id.btnSettings.
   */
  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  /**
   * Wraps the included network error layout; its children are reached through this binding, not
   * found directly in the root.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private so every instance comes from bind, after all nine references have passed the null
   * checks there.
   */
  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allFavoritesRC, @NonNull AppCompatImageView btnSettings,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allFavoritesRC = allFavoritesRC;
    this.btnSettings = btnSettings;
    this.emptyView = emptyView;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.networkErroreView = networkErroreView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, so its layout_* attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only supplies LayoutParams, and addView below
    // does the attaching. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.allFavoritesRC;
      RecyclerView allFavoritesRC = (RecyclerView) rootView.findViewById(id);
      if (allFavoritesRC == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = (AppCompatImageView) rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The view found under R.id.emptyView is the root of the included layout and is bound by
      // that layout's own binding class.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.imageView18;
      AppCompatImageView imageView18 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = (ImageView) rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // The cast of the root to ConstraintLayout comes last, after every child lookup, so missing
      // ids are reported first.
      return new ActivityFavoritesBinding((ConstraintLayout) rootView, allFavoritesRC, btnSettings,
          binding_emptyView, imageView18, imageView23, binding_networkErroreView, swipeContainer,
          binding_toolbar);
    }
    // Only one id is reported even if several are missing: the first failure in lookup order,
    // which begins with allFavoritesRC, stops the search, and getResourceName gives its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
