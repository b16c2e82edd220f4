/*
 * Binds the electronic-fatwa screen's layout: two image views, a title, an included toolbar and a
 * WebView, all under a ConstraintLayout root. Both inflate overloads inflate the layout and then
 * call bind. bind resolves the five ids in a fixed order and throws with the first missing id's
 * name. A returned instance therefore holds every view, and the toolbar is held as its own nested
 * binding.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityElectronicFatwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityElectronicFatwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSettings, @NonNull AppCompatImageView imageView18,
      @NonNull TextView serviceTitle, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.imageView18 = imageView18;
    this.serviceTitle = serviceTitle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicFatwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicFatwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // the view returned is still the layout's own root. If attachToParent is true, the parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_electronic_fatwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicFatwaBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnSettings;
      AppCompatImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar bind runs before webView is looked up. So if webView is missing, a
      // toolbar binding has already been built and is then discarded when the error is thrown.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after every id has resolved.
      return new ActivityElectronicFatwaBinding((ConstraintLayout) rootView, btnSettings,
          imageView18, serviceTitle, binding_toolbar, webView);
    }
    // At this point id holds the first id whose lookup returned null, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
