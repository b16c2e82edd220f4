/*
 * Holds direct references to the views of the fatwa library screen, so callers do not have to look
 * them up again. A caller either calls inflate, which builds the tree from
 * R.layout.activity_fatwa_library and passes its root to bind, or calls bind on a root it already
 * has. bind looks up every required id in a fixed order and wraps the three included sub-layouts
 * (empty view, network error view, toolbar) in their own binding classes. It then either returns a
 * fully filled instance or throws, and every field is final and set once in the private
 * constructor.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/** Generated ViewBinding class for activity_fatwa_library.xml. */
public final class ActivityFatwaLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allFatwaLibraryRC;

  /**
   * Not the raw view: the view found under R.id.emptyView is handed to
   * LayoutEmptyViewBinding.bind, and callers reach the empty-state children through this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final FrameLayout nestedScrollView;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * Looked up under R.id.swipe_container, so the field name differs from the id by its camel-case
   * spelling.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityFatwaLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allFatwaLibraryRC, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull ImageView imageView12, @NonNull ImageView imageView22,
      @NonNull FrameLayout nestedScrollView, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allFatwaLibraryRC = allFatwaLibraryRC;
    this.emptyView = emptyView;
    this.imageView12 = imageView12;
    this.imageView22 = imageView22;
    this.nestedScrollView = nestedScrollView;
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
  public static ActivityFatwaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_*
    // attributes are not applied; use the three-argument form when the view goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatwaLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root, and
    // attaching is done by hand below so the returned view is always the layout's own root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fatwa_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatwaLibraryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the labelled block, id still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.allFatwaLibraryRC;
      RecyclerView allFatwaLibraryRC = (RecyclerView) rootView.findViewById(id);
      if (allFatwaLibraryRC == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout's root is passed to its own binding's bind, which runs its own lookups
      // on that subtree.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = (ImageView) rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FrameLayout nestedScrollView = (FrameLayout) rootView.findViewById(id);
      if (nestedScrollView == null) {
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

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a root that is not a ConstraintLayout would raise ClassCastException.
      return new ActivityFatwaLibraryBinding((ConstraintLayout) rootView, allFatwaLibraryRC,
          binding_emptyView, imageView12, imageView22, nestedScrollView,
          binding_networkErroreView, swipeContainer, binding_toolbar);
    }
    // Reached only through a break, so only the first missing id in lookup order is reported. For
    // example, if only the toolbar is absent, the message ends with the full resource name of
    // R.id.toolbar in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
