/*
 * Binds the search-results layout: a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout, a TextView and two included layouts. The included emptyView and
 * networkErroreView are not stored as plain views; each found view is passed to its own binding
 * class, and the nested binding is kept. inflate delegates to bind, which checks ids in order and
 * throws on the first missing one, so every field is non-null.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class FragmentSearchFatwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allFatwaCategoryDetailsRC;

  /**
   * Holds the nested binding built from the view under R.id.emptyView, not that view itself.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCategoryName;

  private FragmentSearchFatwaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allFatwaCategoryDetailsRC, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.allFatwaCategoryDetailsRC = allFatwaCategoryDetailsRC;
    this.emptyView = emptyView;
    this.networkErroreView = networkErroreView;
    this.swipeContainer = swipeContainer;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFatwaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFatwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_fatwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFatwaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is allFatwaCategoryDetailsRC, emptyView, networkErroreView, swipe_container,
    // tvCategoryName; the first null breaks out with id still set to that lookup.
    missingId: {
      id = R.id.allFatwaCategoryDetailsRC;
      RecyclerView allFatwaCategoryDetailsRC = rootView.findViewById(id);
      if (allFatwaCategoryDetailsRC == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the later lookups, so any
      // exception it raises propagates and the remaining ids are never checked.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      // The layout id is swipe_container while the field is swipeContainer, so renaming one does
      // not rename the other.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; any other root type
      // raises ClassCastException here.
      return new FragmentSearchFatwaBinding((LinearLayout) rootView, allFatwaCategoryDetailsRC,
          binding_emptyView, binding_networkErroreView, swipeContainer, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
