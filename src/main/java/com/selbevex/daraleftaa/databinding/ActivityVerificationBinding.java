/*
 * Gives typed access to the views in the activity_verification layout. Instances come only from
 * inflate or bind, because the constructor is private. inflate expands the layout and passes its
 * root to bind. bind looks up every required view by ID in a fixed order, wraps the toolbar view
 * in a nested LayoutCustomToolbarBinding, and stores all results in final fields. A binding
 * therefore refers to exactly one view tree, and inflating again yields a separate tree with its
 * own binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout mTvResend;

  /**
   * mVcode1 to mVcode4 are four separate edit texts, each required and found independently by its
   * own ID.
   */
  @NonNull
  public final AppCompatEditText mVcode1;

  @NonNull
  public final AppCompatEditText mVcode2;

  @NonNull
  public final AppCompatEditText mVcode3;

  @NonNull
  public final AppCompatEditText mVcode4;

  /**
   * A nested binding rather than a raw view, so the toolbar's children are reached through this
   * object's members.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView verifyBTN;

  @NonNull
  public final TextView waitMessage;

  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView5, @NonNull ImageView imageView7,
      @NonNull LinearLayout mTvResend, @NonNull AppCompatEditText mVcode1,
      @NonNull AppCompatEditText mVcode2, @NonNull AppCompatEditText mVcode3,
      @NonNull AppCompatEditText mVcode4, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView verifyBTN, @NonNull TextView waitMessage) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.mTvResend = mTvResend;
    this.mVcode1 = mVcode1;
    this.mVcode2 = mVcode2;
    this.mVcode3 = mVcode3;
    this.mVcode4 = mVcode4;
    this.toolbar = toolbar;
    this.verifyBTN = verifyBTN;
    this.waitMessage = waitMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root, which bind
    // needs. The parent only supplies layout params, and attaching happens separately through
    // addView. Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the first view that was not found, and later views are not searched. Each
    // cast assumes the layout declares that view type and throws ClassCastException if it does
    // not.
    missingId: {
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

      id = R.id.mTvResend;
      LinearLayout mTvResend = (LinearLayout) rootView.findViewById(id);
      if (mTvResend == null) {
        break missingId;
      }

      id = R.id.mVcode1;
      AppCompatEditText mVcode1 = (AppCompatEditText) rootView.findViewById(id);
      if (mVcode1 == null) {
        break missingId;
      }

      id = R.id.mVcode2;
      AppCompatEditText mVcode2 = (AppCompatEditText) rootView.findViewById(id);
      if (mVcode2 == null) {
        break missingId;
      }

      id = R.id.mVcode3;
      AppCompatEditText mVcode3 = (AppCompatEditText) rootView.findViewById(id);
      if (mVcode3 == null) {
        break missingId;
      }

      id = R.id.mVcode4;
      AppCompatEditText mVcode4 = (AppCompatEditText) rootView.findViewById(id);
      if (mVcode4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View because only LayoutCustomToolbarBinding.bind
      // turns it into the nested binding kept in the toolbar field.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.verifyBTN;
      TextView verifyBTN = (TextView) rootView.findViewById(id);
      if (verifyBTN == null) {
        break missingId;
      }

      id = R.id.waitMessage;
      TextView waitMessage = (TextView) rootView.findViewById(id);
      if (waitMessage == null) {
        break missingId;
      }

      return new ActivityVerificationBinding((ConstraintLayout) rootView, imageView5, imageView7,
          mTvResend, mVcode1, mVcode2, mVcode3, mVcode4, binding_toolbar, verifyBTN, waitMessage);
    }
    // Reached only through a break. For example, if mVcode3 is absent, id still equals
    // R.id.mVcode3, and the exception message ends with a resource name of the form
    // package:id/mVcode3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
