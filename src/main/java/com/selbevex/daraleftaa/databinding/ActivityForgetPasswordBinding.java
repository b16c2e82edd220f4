/*
 * Holds direct references to the views of the forgot-password screen: an email field, two images,
 * a verify control and an included toolbar. inflate builds the tree from
 * R.layout.activity_forget_password and passes its root to bind, which checks each id in a fixed
 * order. The toolbar's view is wrapped in LayoutCustomToolbarBinding, and the result is either a
 * complete instance or an exception naming the first missing id.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/** Generated ViewBinding class for activity_forget_password.xml. */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  /**
   * Binding for the included toolbar layout, built from the view under R.id.toolbar.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Looked up as a TextView, so any TextView subclass placed under R.id.verifyBTN passes the cast.
   */
  @NonNull
  public final TextView verifyBTN;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatImageView imageView5,
      @NonNull ImageView imageView7, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView verifyBTN) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.toolbar = toolbar;
    this.verifyBTN = verifyBTN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built for the root, so its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, not by the inflater, so the returned root is the
    // layout's own view either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id holding the view that could not be found.
    int id;
    missingId: {
      id = R.id.etEmail;
      AppCompatEditText etEmail = (AppCompatEditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; its inner views are found by
      // LayoutCustomToolbarBinding.bind.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.verifyBTN;
      TextView verifyBTN = (TextView) rootView.findViewById(id);
      if (verifyBTN == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etEmail, imageView5,
          imageView7, binding_toolbar, verifyBTN);
    }
    // Stops at the first missing view. For example, with etEmail absent, no later ids are checked
    // and the message names etEmail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
