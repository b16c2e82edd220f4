/*
 * Holds typed references to the views of the activity_notifications layout: a list, a
 * swipe-to-refresh container, two images, a settings button and three included sub-layouts that
 * bind wraps in their own binding types. inflate builds the tree and passes its root to bind, and
 * bind looks up each id in order. It then either constructs the immutable instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allNotificationsRC;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * Filled from R.id.swipe_container; the field name differs from the id, so searching the layout
   * for the field name does not find its entry.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allNotificationsRC, @NonNull AppCompatImageView btnSettings,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allNotificationsRC = allNotificationsRC;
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
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it to
    // parent only when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Exit point for every failed lookup; id keeps the value of the last attempted lookup, which
    // is the missing one.
    missingId: {
      id = R.id.allNotificationsRC;
      RecyclerView allNotificationsRC = (RecyclerView) rootView.findViewById(id);
      if (allNotificationsRC == null) {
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
      // The empty-state and network-error views are included sub-layouts, each found as a plain
      // View and then handed to its own binding's bind method.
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

      // Reached only after all eight lookups returned views; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, allNotificationsRC,
          btnSettings, binding_emptyView, imageView18, imageView23, binding_networkErroreView,
          swipeContainer, binding_toolbar);
    }
    // For example, if swipe_container is absent, id equals R.id.swipe_container here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
