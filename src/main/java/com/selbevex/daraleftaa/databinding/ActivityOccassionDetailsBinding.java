/*
 * Holds typed references to the views of the activity_occassion_details layout: a list, a
 * swipe-to-refresh container, two images, a settings button and three included sub-layouts wrapped
 * in their own binding types. inflate builds the tree and hands its root to bind, which resolves
 * the eight ids in order. bind either builds the immutable instance through the private
 * constructor or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityOccassionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allOccassionDetailsRC;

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
   * Filled from R.id.swipe_container, so the layout id and this field name do not match.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityOccassionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allOccassionDetailsRC, @NonNull AppCompatImageView btnSettings,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allOccassionDetailsRC = allOccassionDetailsRC;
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
  public static ActivityOccassionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccassionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_occassion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccassionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception below, leaving id set to the id
    // that failed.
    missingId: {
      id = R.id.allOccassionDetailsRC;
      RecyclerView allOccassionDetailsRC = (RecyclerView) rootView.findViewById(id);
      if (allOccassionDetailsRC == null) {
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
      // The included empty-state layout is first checked for presence as a plain View, then its
      // inner views are resolved by LayoutEmptyViewBinding.bind.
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

      // Only reachable when no lookup broke out, so all eight references are non-null; the root
      // must be a ConstraintLayout for the cast to succeed.
      return new ActivityOccassionDetailsBinding((ConstraintLayout) rootView,
          allOccassionDetailsRC, btnSettings, binding_emptyView, imageView18, imageView23,
          binding_networkErroreView, swipeContainer, binding_toolbar);
    }
    // For example, if the list is missing, the very first lookup exits, no other id is checked,
    // and the message names allOccassionDetailsRC by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
