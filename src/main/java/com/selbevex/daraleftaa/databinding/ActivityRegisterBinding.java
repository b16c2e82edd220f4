/*
 * Holds typed references to the views of the activity_register layout, so callers reach them as
 * fields instead of looking each one up. A caller either calls inflate, which builds the layout
 * and passes its root to bind, or calls bind on a view tree that already exists. bind finds each
 * required child by ID and wraps the toolbar child in its own LayoutCustomToolbarBinding. The
 * object is constructed only after every lookup has succeeded, so no public field is null on a
 * built instance.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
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

  /**
   * Held as a nested binding rather than a view, so the toolbar's inner views are reached through
   * this field and are not fields of this class.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView BtnCreateAccount,
      @NonNull AppCompatEditText etCountry, @NonNull AppCompatEditText etDateOfBirth,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView imageView5, @NonNull ImageView imageView7,
      @NonNull AppCompatRadioButton radioFemale, @NonNull AppCompatRadioButton radioMale,
      @NonNull LayoutCustomToolbarBinding toolbar) {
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

  /**
   * Passes no parent, so the root gets no layout params from a container and is left detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params suit that container.
   * attachToRoot stays false because with true the inflater would return the parent rather than
   * the new root, and bind needs the root. Attaching is done afterwards, and only when asked.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first ID not found. For example, if etEmail is
   * absent, id still holds R.id.etEmail when the block is left, so the exception names that entry
   * and etName and the later views are never searched. A view that is found under the right ID but
   * is of another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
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
      // The lookup above only checks that the included root exists; its inner views are resolved
      // by LayoutCustomToolbarBinding.bind here, before this object is built.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, BtnCreateAccount, etCountry,
          etDateOfBirth, etEmail, etName, imageView5, imageView7, radioFemale, radioMale,
          binding_toolbar);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
