/*
 * Binds the activity_contact_us layout to typed fields. inflate builds the view tree, bind
 * resolves thirteen ids under its root, and the private constructor stores what bind found. The
 * lookups run in a fixed order, and the first missing id aborts with an exception, so an instance
 * exists only when every field is non-null. getRoot returns the ConstraintLayout that bind was
 * given, and the toolbar field holds a nested binding built from the included layout's root.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddComplaint;

  /**
   * btnEmail, btnPhone, btnWesite and btnWhatspp are CardViews, while the other btn fields are
   * AppCompatImageViews. The declared type must match the view in the layout, or the generic
   * findViewById result fails its cast with ClassCastException.
   */
  @NonNull
  public final CardView btnEmail;

  @NonNull
  public final AppCompatImageView btnFacebook;

  @NonNull
  public final AppCompatImageView btnInsgram;

  @NonNull
  public final CardView btnPhone;

  @NonNull
  public final AppCompatImageView btnSoundCloud;

  @NonNull
  public final AppCompatImageView btnTelegram;

  @NonNull
  public final AppCompatImageView btnTwitter;

  @NonNull
  public final CardView btnWesite;

  @NonNull
  public final CardView btnWhatspp;

  @NonNull
  public final AppCompatImageView btnYoutube;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddComplaint, @NonNull CardView btnEmail,
      @NonNull AppCompatImageView btnFacebook, @NonNull AppCompatImageView btnInsgram,
      @NonNull CardView btnPhone, @NonNull AppCompatImageView btnSoundCloud,
      @NonNull AppCompatImageView btnTelegram, @NonNull AppCompatImageView btnTwitter,
      @NonNull CardView btnWesite, @NonNull CardView btnWhatspp,
      @NonNull AppCompatImageView btnYoutube, @NonNull AppCompatImageView imageView5,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddComplaint = btnAddComplaint;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnInsgram = btnInsgram;
    this.btnPhone = btnPhone;
    this.btnSoundCloud = btnSoundCloud;
    this.btnTelegram = btnTelegram;
    this.btnTwitter = btnTwitter;
    this.btnWesite = btnWesite;
    this.btnWhatspp = btnWhatspp;
    this.btnYoutube = btnYoutube;
    this.imageView5 = imageView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and a false flag, leaving the root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, LayoutInflater.inflate returns the parent, not the layout root. Passing
    // false keeps the returned view the layout root, so bind can search and cast it.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Attachment happens here instead, and a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants and yields null when nothing carries
   * the id, which is the only way to leave the block early. For example, if btnTelegram is absent
   * the search stops there with id still set to R.id.btnTelegram, and btnTwitter and the later
   * views are never looked up.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAddComplaint;
      TextView btnAddComplaint = rootView.findViewById(id);
      if (btnAddComplaint == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      CardView btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      AppCompatImageView btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInsgram;
      AppCompatImageView btnInsgram = rootView.findViewById(id);
      if (btnInsgram == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      CardView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnSoundCloud;
      AppCompatImageView btnSoundCloud = rootView.findViewById(id);
      if (btnSoundCloud == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      AppCompatImageView btnTelegram = rootView.findViewById(id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      AppCompatImageView btnTwitter = rootView.findViewById(id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnWesite;
      CardView btnWesite = rootView.findViewById(id);
      if (btnWesite == null) {
        break missingId;
      }

      id = R.id.btnWhatspp;
      CardView btnWhatspp = rootView.findViewById(id);
      if (btnWhatspp == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      AppCompatImageView btnYoutube = rootView.findViewById(id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found by id toolbar is the root of an included layout, and the next line hands it
      // to LayoutCustomToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // Reached only after all thirteen lookups succeed. The arguments follow the constructor's
      // parameter order, and swapping two of the same type, such as two CardViews, would compile
      // but bind the wrong views.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, btnAddComplaint, btnEmail,
          btnFacebook, btnInsgram, btnPhone, btnSoundCloud, btnTelegram, btnTwitter, btnWesite,
          btnWhatspp, btnYoutube, imageView5, binding_toolbar);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.selbevex.daraleftaa:id/btnWhatspp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
