/*
 * Holds typed references to the views of the activity_login layout, so callers reach them as
 * fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_login and hands it to bind. bind can also take a tree inflated elsewhere. It
 * resolves each required id under the root in a fixed order and, only if all are found, builds the
 * instance through the private constructor. The toolbar entry is kept as a nested
 * LayoutCustomToolbarBinding rather than a plain view. Fields never change after construction, and
 * none can be null because bind throws before constructing if a lookup fails.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.selbevex.daraleftaa.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   * bind casts the supplied root to this type, so a layout whose top view is something else fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countryCodeParent;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatEditText etEmail;

  /**
   * Typed as the TextInputLayout wrapper, not as an edit field, so the password text sits in the
   * EditText it contains rather than in this view itself.
   */
  @NonNull
  public final TextInputLayout etPassword;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView loginAsGuestBTN;

  @NonNull
  public final TextView loginBTN;

  @NonNull
  public final TextView loginByEmail;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final FrameLayout loginMethod;

  @NonNull
  public final AppCompatEditText mPhoneEt;

  @NonNull
  public final CardView parentLoginByHone;

  @NonNull
  public final LinearLayout parentLoginWithEmail;

  @NonNull
  public final CheckBox registerCKBTN;

  @NonNull
  public final TextView registerTermsTv;

  /**
   * Nested binding for the toolbar view, so that view's own children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvForgetPass;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countryCodeParent, @NonNull CountryCodePicker countryCodePicker,
      @NonNull AppCompatEditText etEmail, @NonNull TextInputLayout etPassword,
      @NonNull AppCompatImageView imageView5, @NonNull ImageView imageView7,
      @NonNull TextView loginAsGuestBTN, @NonNull TextView loginBTN, @NonNull TextView loginByEmail,
      @NonNull TextView loginByPhone, @NonNull FrameLayout loginMethod,
      @NonNull AppCompatEditText mPhoneEt, @NonNull CardView parentLoginByHone,
      @NonNull LinearLayout parentLoginWithEmail, @NonNull CheckBox registerCKBTN,
      @NonNull TextView registerTermsTv, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView tvCountryCode, @NonNull TextView tvForgetPass) {
    this.rootView = rootView;
    this.countryCodeParent = countryCodeParent;
    this.countryCodePicker = countryCodePicker;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.loginAsGuestBTN = loginAsGuestBTN;
    this.loginBTN = loginBTN;
    this.loginByEmail = loginByEmail;
    this.loginByPhone = loginByPhone;
    this.loginMethod = loginMethod;
    this.mPhoneEt = mPhoneEt;
    this.parentLoginByHone = parentLoginByHone;
    this.parentLoginWithEmail = parentLoginWithEmail;
    this.registerCKBTN = registerCKBTN;
    this.registerTermsTv = registerTermsTv;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvForgetPass = tvForgetPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root receives no layout params generated from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given. The parent only supplies
    // layout params, and attaching is done separately below, so root stays the inflated layout
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and each result is cast to the declared
   * type of its local. A view with the right id but a different class therefore fails with
   * ClassCastException rather than the missing-view error below.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    missingId: {
      id = R.id.countryCodeParent;
      LinearLayout countryCodeParent = rootView.findViewById(id);
      if (countryCodeParent == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputLayout etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.loginAsGuestBTN;
      TextView loginAsGuestBTN = rootView.findViewById(id);
      if (loginAsGuestBTN == null) {
        break missingId;
      }

      id = R.id.loginBTN;
      TextView loginBTN = rootView.findViewById(id);
      if (loginBTN == null) {
        break missingId;
      }

      id = R.id.loginByEmail;
      TextView loginByEmail = rootView.findViewById(id);
      if (loginByEmail == null) {
        break missingId;
      }

      id = R.id.loginByPhone;
      TextView loginByPhone = rootView.findViewById(id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.loginMethod;
      FrameLayout loginMethod = rootView.findViewById(id);
      if (loginMethod == null) {
        break missingId;
      }

      id = R.id.mPhoneEt;
      AppCompatEditText mPhoneEt = rootView.findViewById(id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.parentLoginByHone;
      CardView parentLoginByHone = rootView.findViewById(id);
      if (parentLoginByHone == null) {
        break missingId;
      }

      id = R.id.parentLoginWithEmail;
      LinearLayout parentLoginWithEmail = rootView.findViewById(id);
      if (parentLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.registerCKBTN;
      CheckBox registerCKBTN = rootView.findViewById(id);
      if (registerCKBTN == null) {
        break missingId;
      }

      id = R.id.registerTermsTv;
      TextView registerTermsTv = rootView.findViewById(id);
      if (registerTermsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its nested binding depends on its structure; the view
      // found becomes the root passed to LayoutCustomToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvForgetPass;
      TextView tvForgetPass = rootView.findViewById(id);
      if (tvForgetPass == null) {
        break missingId;
      }

      // Reached only after every lookup passed. The cast still requires rootView itself to be a
      // ConstraintLayout; for example, a LinearLayout root holding every id passes all lookups and
      // then throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, countryCodeParent,
          countryCodePicker, etEmail, etPassword, imageView5, imageView7, loginAsGuestBTN, loginBTN,
          loginByEmail, loginByPhone, loginMethod, mPhoneEt, parentLoginByHone, parentLoginWithEmail,
          registerCKBTN, registerTermsTv, binding_toolbar, tvCountryCode, tvForgetPass);
    }
    // The full resource name, e.g. "com.selbevex.daraleftaa:id/etEmail", appears in the message. Only
    // the first missing id in order is reported, so restoring it can expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
