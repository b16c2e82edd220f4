/*
 * Binds the edit-profile layout's views into one holder object. A caller gets the holder either by
 * inflating the layout through inflate or by passing an already inflated root to bind. Both
 * inflate overloads end in bind. bind looks up ten required views by id in a fixed order, wraps
 * the included toolbar in its own binding, and passes the results to the private constructor. A
 * null lookup aborts the bind with an exception naming that id, so an instance that is built has
 * every field set.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/**
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor, so no caller can build an instance with some views left out.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView BtnCreateAccount;

  @NonNull
  public final AppCompatEditText etCountry;

  @NonNull
  public final AppCompatEditText etDateOfBirth;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BtnCreateAccount, @NonNull AppCompatEditText etCountry,
      @NonNull AppCompatEditText etDateOfBirth, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView imageView5,
      @NonNull ImageView imageView7, @NonNull AppCompatRadioButton radioFemale,
      @NonNull AppCompatRadioButton radioMale, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.BtnCreateAccount = BtnCreateAccount;
    this.etCountry = etCountry;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmail = etEmail;
    this.etName = etName;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller attaches getRoot, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given. The parent still supplies layout
    // params, and attaching by hand below keeps the returned root as the inflated layout itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so at any break id holds the first view that was
    // not found. For example, if BtnCreateAccount is found but etCountry is not, the error names
    // etCountry and the later views are never searched.
    missingId: {
      id = R.id.BtnCreateAccount;
      TextView BtnCreateAccount = rootView.findViewById(id);
      if (BtnCreateAccount == null) {
        break missingId;
      }

      id = R.id.etCountry;
      AppCompatEditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      AppCompatEditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.radioFemale;
      AppCompatRadioButton radioFemale = rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      AppCompatRadioButton radioMale = rootView.findViewById(id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks the root of an included layout, so it is found as a plain View and
      // passed to the toolbar binding's own bind, which resolves the views inside it.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, BtnCreateAccount,
          etCountry, etDateOfBirth, etEmail, etName, imageView5, imageView7, radioFemale,
          radioMale, binding_toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view the way the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
