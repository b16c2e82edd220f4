/*
 * Binds the category-selection layout: a list, a close image, a progress bar, a swipe-refresh
 * container and two included layouts kept as nested bindings, all under a ConstraintLayout root.
 * inflate builds the layout and hands it to bind, which looks up each id in order and throws on
 * the first missing one, so every field of a returned binding is non-null. parentLyt is never
 * looked up by id; it is the root itself, so the parentLyt field and getRoot return the same
 * object.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allCategoriesRC;

  @NonNull
  public final AppCompatImageView closeBTN;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  /**
   * A nested binding built from the view under R.id.networkErroreView, not that view itself.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allCategoriesRC, @NonNull AppCompatImageView closeBTN,
      @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull ConstraintLayout parentLyt, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.allCategoriesRC = allCategoriesRC;
    this.closeBTN = closeBTN;
    this.emptyView = emptyView;
    this.networkErroreView = networkErroreView;
    this.parentLyt = parentLyt;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is done below and then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run allCategoriesRC, closeBTN, emptyView, networkErroreView, progressBar,
    // swipe_container; if progressBar is missing, id holds R.id.progressBar and swipe_container is
    // never checked.
    missingId: {
      id = R.id.allCategoriesRC;
      RecyclerView allCategoriesRC = rootView.findViewById(id);
      if (allCategoriesRC == null) {
        break missingId;
      }

      id = R.id.closeBTN;
      AppCompatImageView closeBTN = rootView.findViewById(id);
      if (closeBTN == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception from it propagates and the
      // remaining ids go unchecked.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      // No lookup is done for parentLyt: it is the root cast to ConstraintLayout, so this cast
      // runs before progressBar and swipe_container are checked, and a root of another type fails
      // here with ClassCastException.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is swipe_container while the field is swipeContainer; the two names are
      // independent.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentSelectCategoryBinding((ConstraintLayout) rootView, allCategoriesRC,
          closeBTN, binding_emptyView, binding_networkErroreView, parentLyt, progressBar,
          swipeContainer);
    }
    // id names whichever lookup broke out of the block, so the error identifies that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
