/*
 * Binds the activity_dar_services layout: inflate builds it, bind finds eight views by id under
 * the root, and the constructor stores them with the root for getRoot. Three of those ids,
 * emptyView, networkErroreView and toolbar, point at included layouts. For these, bind wraps each
 * found view in its own binding class, and the fields hold those bindings. The first lookup that
 * returns null stops bind with an exception, so no instance is built with a missing view.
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

public final class ActivityDarServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allServicesRC;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  /**
   * Holds a LayoutNetworkErrorBinding made from the included view found by id networkErroreView,
   * not the view itself.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * The field is camel case, but bind looks it up by R.id.swipe_container, so renaming the layout
   * id means changing that lookup as well.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityDarServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allServicesRC, @NonNull AppCompatImageView btnSettings,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allServicesRC = allServicesRC;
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
  public static ActivityDarServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDarServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_dar_services, parent, false);
    // A true flag adds the root by hand and so needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and bind casts rootView to ConstraintLayout only after all
   * eight succeed, so a root of another type throws ClassCastException at the end.
   */
  @NonNull
  public static ActivityDarServicesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.allServicesRC;
      RecyclerView allServicesRC = rootView.findViewById(id);
      if (allServicesRC == null) {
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
      // Runs in the middle of the lookup chain, so this nested binding is built even though a
      // later lookup such as imageView18 may still fail and discard it.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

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

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      // The only lookup whose id differs from its field name.
      id = R.id.swipe_container;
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

      // The three nested bindings take the places of the raw views in the constructor's parameter
      // list.
      return new ActivityDarServicesBinding((ConstraintLayout) rootView, allServicesRC, btnSettings,
          binding_emptyView, imageView18, imageView23, binding_networkErroreView, swipeContainer,
          binding_toolbar);
    }
    // The message names the id, for example "com.selbevex.daraleftaa:id/swipe_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
