/*
 * Holds direct references to the inbox screen's views, including its list, search field,
 * select-all check box, delete and request controls, and three included sub-layouts (empty view,
 * network error view and toolbar). inflate builds the tree from R.layout.activity_inbox and hands
 * its root to bind. bind checks all seventeen child ids in a fixed order and casts each to its
 * declared type. It wraps the included layouts in their own bindings, then returns an instance, or
 * throws naming the first missing id. Fields are final and set once, so they stay tied to that one
 * view tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/** Generated ViewBinding class for activity_inbox.xml. */
public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; setting an adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView allFatwaInboxRC;

  /**
   * Declared as TextView; a Button under this id would also pass the cast, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRequest;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final ImageView deleteItemInitiator;

  /**
   * Binding for the included empty-state layout, built from the view under R.id.emptyView.
   */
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

  /**
   * Binding for the included network error layout; its own binding finds the views inside it.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkErroreView;

  /**
   * bind checks only that R.id.searchParent exists as a LinearLayout, not which views sit inside
   * it.
   */
  @NonNull
  public final LinearLayout searchParent;

  @NonNull
  public final AppCompatCheckBox selectCK;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Binding for the included toolbar layout, built from the view under R.id.toolbar.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvLable;

  /**
   * Private, so every instance has passed bind's null checks for all seventeen children; arguments
   * follow bind's lookup order.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allFatwaInboxRC, @NonNull TextView btnDelete,
      @NonNull TextView btnRequest, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatImageView btnSettings, @NonNull ImageView deleteItemInitiator,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull AppCompatEditText etSearchFatwa,
      @NonNull AppCompatImageView imageView18, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull LayoutNetworkErrorBinding networkErroreView,
      @NonNull LinearLayout searchParent, @NonNull AppCompatCheckBox selectCK,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.allFatwaInboxRC = allFatwaInboxRC;
    this.btnDelete = btnDelete;
    this.btnRequest = btnRequest;
    this.btnSearch = btnSearch;
    this.btnSettings = btnSettings;
    this.deleteItemInitiator = deleteItemInitiator;
    this.emptyView = emptyView;
    this.etSearchFatwa = etSearchFatwa;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.networkErroreView = networkErroreView;
    this.searchParent = searchParent;
    this.selectCK = selectCK;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so its layout_* attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the inflater never attaches, and addView below does
    // it when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it identifies exactly which view
    // was missing.
    int id;
    missingId: {
      id = R.id.allFatwaInboxRC;
      RecyclerView allFatwaInboxRC = (RecyclerView) rootView.findViewById(id);
      if (allFatwaInboxRC == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      TextView btnRequest = (TextView) rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = (AppCompatImageView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = (AppCompatImageView) rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.deleteItemInitiator;
      ImageView deleteItemInitiator = (ImageView) rootView.findViewById(id);
      if (deleteItemInitiator == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view is the root of the included layout and is wrapped by
      // LayoutEmptyViewBinding.bind rather than stored directly.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.etSearchFatwa;
      AppCompatEditText etSearchFatwa = (AppCompatEditText) rootView.findViewById(id);
      if (etSearchFatwa == null) {
        break missingId;
      }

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

      id = R.id.imageView24;
      ImageView imageView24 = (ImageView) rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.networkErroreView;
      View networkErroreView = rootView.findViewById(id);
      if (networkErroreView == null) {
        break missingId;
      }
      // Wraps the included network error layout the same way; its inner views are resolved by that
      // binding.
      LayoutNetworkErrorBinding binding_networkErroreView = LayoutNetworkErrorBinding.bind(networkErroreView);

      id = R.id.searchParent;
      LinearLayout searchParent = (LinearLayout) rootView.findViewById(id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.selectCK;
      AppCompatCheckBox selectCK = (AppCompatCheckBox) rootView.findViewById(id);
      if (selectCK == null) {
        break missingId;
      }

      // The layout id is swipe_container, while the field is named swipeContainer.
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
      // Only the toolbar's root is checked here; LayoutCustomToolbarBinding.bind resolves its
      // children.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvLable;
      TextView tvLable = (TextView) rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ActivityInboxBinding((ConstraintLayout) rootView, allFatwaInboxRC, btnDelete,
          btnRequest, btnSearch, btnSettings, deleteItemInitiator, binding_emptyView, etSearchFatwa,
          imageView18, imageView23, imageView24, binding_networkErroreView, searchParent, selectCK,
          swipeContainer, binding_toolbar, tvLable);
    }
    // Only the first missing id in lookup order is reported. For example, if both btnDelete and
    // tvLable are absent, the message names btnDelete, because its lookup breaks out before
    // tvLable is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
