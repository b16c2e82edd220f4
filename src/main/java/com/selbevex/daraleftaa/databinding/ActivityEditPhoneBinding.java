/*
 * Binds the activity_edit_phone layout to typed fields, including a CountryCodePicker from the
 * com.hbb20 library, an AppCompatEditText and a nested toolbar binding. inflate creates the tree
 * and always routes through bind. bind resolves nine ids in order and throws at the first one
 * missing. Otherwise the private constructor stores every found view along with the root that
 * getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.selbevex.daraleftaa.R;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countryCodeParent;

  /**
   * Typed as the library's CountryCodePicker, so the layout must declare that class under this id,
   * or the findViewById result fails its cast.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView loginBTN;

  @NonNull
  public final AppCompatEditText mPhoneEt;

  @NonNull
  public final CardView parentLoginByHone;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCountryCode;

  private ActivityEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countryCodeParent, @NonNull CountryCodePicker countryCodePicker,
      @NonNull AppCompatImageView imageView5, @NonNull ImageView imageView7,
      @NonNull TextView loginBTN, @NonNull AppCompatEditText mPhoneEt,
      @NonNull CardView parentLoginByHone, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.countryCodeParent = countryCodeParent;
    this.countryCodePicker = countryCodePicker;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.loginBTN = loginBTN;
    this.mPhoneEt = mPhoneEt;
    this.parentLoginByHone = parentLoginByHone;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root, which bind then searches and casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    // Attaching is done here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required id is checked before the constructor runs, so a layout that drops any of the
   * nine views fails here rather than later through a null field.
   */
  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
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

      id = R.id.loginBTN;
      TextView loginBTN = rootView.findViewById(id);
      if (loginBTN == null) {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before tvCountryCode is looked up, so a missing
      // tvCountryCode is reported only after the toolbar view has been found.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The arguments must follow the
      // constructor's order, since the two TextView parameters could be swapped without a compile
      // error.
      return new ActivityEditPhoneBinding((ConstraintLayout) rootView, countryCodeParent,
          countryCodePicker, imageView5, imageView7, loginBTN, mPhoneEt, parentLoginByHone,
          binding_toolbar, tvCountryCode);
    }
    // The resource name gives a readable message, for example "com.selbevex.daraleftaa:id/mPhoneEt".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id holds the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
