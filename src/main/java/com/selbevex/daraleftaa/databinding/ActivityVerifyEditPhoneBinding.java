/*
 * Gives typed access to the views in the activity_verify_edit_phone layout, using the same set of
 * view IDs and types as the verification binding. The private constructor means instances come
 * only from inflate, which expands the layout, or from bind, which accepts an existing root. bind
 * resolves each view in a fixed order, delegates the toolbar to LayoutCustomToolbarBinding.bind,
 * and fails on the first ID it cannot find. Every field is final, so one binding covers exactly
 * one inflated tree.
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

public final class ActivityVerifyEditPhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to ConstraintLayout before storing it, so any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout mTvResend;

  @NonNull
  public final AppCompatEditText mVcode1;

  @NonNull
  public final AppCompatEditText mVcode2;

  @NonNull
  public final AppCompatEditText mVcode3;

  @NonNull
  public final AppCompatEditText mVcode4;

  /**
   * The toolbar's own views are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView verifyBTN;

  @NonNull
  public final TextView waitMessage;

  private ActivityVerifyEditPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVerifyEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root has no parent and no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call always returns the layout root
    // that bind expects. Attaching is done by addView instead, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEditPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. Breaking out of this labeled block therefore
    // leaves id naming the first missing view, and the views after it are never searched. The
    // casts throw ClassCastException if the layout declares a different view type under an ID.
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
      // bind on the nested binding class receives the plain toolbar View and produces the object
      // stored in the toolbar field.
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

      return new ActivityVerifyEditPhoneBinding((ConstraintLayout) rootView, imageView5, imageView7,
          mTvResend, mVcode1, mVcode2, mVcode3, mVcode4, binding_toolbar, verifyBTN, waitMessage);
    }
    // Only runs after a break. For example, if waitMessage is the first view missing, id is
    // R.id.waitMessage, and getResourceName yields a name of the form package:id/waitMessage for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
