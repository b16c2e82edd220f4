/*
 * Gives typed access to the activity_search_result layout: a RecyclerView, refresh and sort image
 * buttons, an image, a ViewPager2 and three included sub-layouts. bind resolves the plain children
 * by ID and hands the root of each included layout to its own binding class: empty view, network
 * error view and toolbar. Callers then reach those inner views through the nested binding fields.
 * The object is built only after every lookup and nested bind has finished, in the order the
 * fields are listed.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selbevex.daraleftaa.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allSearchResultRC;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnSort;

  /**
   * This and the networkErroreView and toolbar fields are nested bindings, so the views inside
   * those included layouts are reached through them and not as fields of this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allSearchResultRC, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnSort, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull ImageView imageView12, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.allSearchResultRC = allSearchResultRC;
    this.btnRefresh = btnRefresh;
    this.btnSort = btnSort;
    this.emptyView = emptyView;
    this.imageView12 = imageView12;
    this.networkErroreView = networkErroreView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent;
    // attaching is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups and nested binds run in listing order and stop at the first failure. For example, if
   * networkErroreView is absent, the emptyView binding has already been built but is dropped, the
   * exception names networkErroreView, and toolbar and viewpager are never searched.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.allSearchResultRC;
      RecyclerView allSearchResultRC = rootView.findViewById(id);
      if (allSearchResultRC == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSort;
      ImageView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, imageView12 and every later
      // view go unchecked.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      // The resulting binding replaces the plain view found above; only the binding is stored in
      // the field.
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      // The last check, reached only after all three nested binds have run without throwing.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((ConstraintLayout) rootView, allSearchResultRC,
          btnRefresh, btnSort, binding_emptyView, imageView12, binding_networkErroreView,
          binding_toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
