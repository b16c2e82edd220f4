/*
 * Binds the class-selection layout: a class list, a close image, a progress bar, a swipe-refresh
 * container and two included layouts held as nested bindings, under a ConstraintLayout root.
 * inflate produces the view tree and calls bind, which checks ids one at a time and throws on the
 * first missing one, so a returned binding has no null fields. parentLyt comes from the root
 * itself rather than from a lookup, so it and getRoot refer to one object.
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

public final class FragmentSelectClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allClassesRC;

  @NonNull
  public final AppCompatImageView closeBTN;

  /**
   * Stores the nested binding made from the view at R.id.emptyView, rather than that view.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * Not a separate child: bind assigns the root view here, so this equals getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentSelectClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allClassesRC, @NonNull AppCompatImageView closeBTN,
      @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull ConstraintLayout parentLyt, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.allClassesRC = allClassesRC;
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
  public static FragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params are applied and no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout params, and the addView below
    // needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is allClassesRC, closeBTN, emptyView, networkErroreView, progressBar, swipe_container;
    // e.g. a missing closeBTN leaves id as R.id.closeBTN, and the four later lookups are skipped.
    missingId: {
      id = R.id.allClassesRC;
      RecyclerView allClassesRC = rootView.findViewById(id);
      if (allClassesRC == null) {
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
      // Runs before the remaining lookups; if this nested bind throws, that exception propagates
      // instead of the missing-view error.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      // parentLyt is the root cast directly, with no findViewById, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before progressBar is looked up.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource id is swipe_container, while the field is named swipeContainer.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentSelectClassBinding((ConstraintLayout) rootView, allClassesRC, closeBTN,
          binding_emptyView, binding_networkErroreView, parentLyt, progressBar, swipeContainer);
    }
    // id still identifies the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
