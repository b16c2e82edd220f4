/*
 * Gives typed access to the views of the fragment_more layout, whose root is a ConstraintLayout.
 * Callers obtain it through inflate, which expands the layout and forwards the root to bind, or by
 * calling bind on an existing root. bind resolves sixteen required views in a fixed order:
 * CardViews, image views (one of them a CircleImageView), a LinearLayout and text views. It then
 * passes them to the private constructor, and the first missing ID aborts with an exception. All
 * fields are final, tying one binding to one tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout when constructing the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVerison;

  @NonNull
  public final CardView btnAbout;

  @NonNull
  public final CardView btnContactUs;

  @NonNull
  public final CardView btnFavorite;

  /**
   * btnInbox is an ImageView, while btnInbox2 is a CardView under a different ID; each is looked
   * up and required separately.
   */
  @NonNull
  public final ImageView btnInbox;

  @NonNull
  public final CardView btnInbox2;

  @NonNull
  public final CardView btnLibrary;

  /**
   * Typed as AppCompatImageView, unlike the CardView fields around it, so casting it to CardView
   * would fail.
   */
  @NonNull
  public final AppCompatImageView btnLogout;

  @NonNull
  public final CardView btnNotifications;

  @NonNull
  public final CardView btnQiblah;

  @NonNull
  public final CardView btnServices;

  @NonNull
  public final CardView btnSettings;

  @NonNull
  public final ImageView imageView12;

  /**
   * Declared as CircleImageView, so bind's cast fails with ClassCastException if the layout uses a
   * plain ImageView under this ID.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVerison,
      @NonNull CardView btnAbout, @NonNull CardView btnContactUs, @NonNull CardView btnFavorite,
      @NonNull ImageView btnInbox, @NonNull CardView btnInbox2, @NonNull CardView btnLibrary,
      @NonNull AppCompatImageView btnLogout, @NonNull CardView btnNotifications,
      @NonNull CardView btnQiblah, @NonNull CardView btnServices, @NonNull CardView btnSettings,
      @NonNull ImageView imageView12, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appVerison = appVerison;
    this.btnAbout = btnAbout;
    this.btnContactUs = btnContactUs;
    this.btnFavorite = btnFavorite;
    this.btnInbox = btnInbox;
    this.btnInbox2 = btnInbox2;
    this.btnLibrary = btnLibrary;
    this.btnLogout = btnLogout;
    this.btnNotifications = btnNotifications;
    this.btnQiblah = btnQiblah;
    this.btnServices = btnServices;
    this.btnSettings = btnSettings;
    this.imageView12 = imageView12;
    this.imgProfile = imgProfile;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's own root for bind. The
    // parent only contributes layout params, and addView attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id at the
    // first view not found, and the remaining lookups are skipped. With sixteen required IDs, the
    // first missing one in the listed order is the one reported.
    missingId: {
      id = R.id.appVerison;
      TextView appVerison = (TextView) rootView.findViewById(id);
      if (appVerison == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      CardView btnAbout = (CardView) rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      CardView btnContactUs = (CardView) rootView.findViewById(id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      CardView btnFavorite = (CardView) rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnInbox;
      ImageView btnInbox = (ImageView) rootView.findViewById(id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.btnInbox2;
      CardView btnInbox2 = (CardView) rootView.findViewById(id);
      if (btnInbox2 == null) {
        break missingId;
      }

      id = R.id.btnLibrary;
      CardView btnLibrary = (CardView) rootView.findViewById(id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatImageView btnLogout = (AppCompatImageView) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      CardView btnNotifications = (CardView) rootView.findViewById(id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnQiblah;
      CardView btnQiblah = (CardView) rootView.findViewById(id);
      if (btnQiblah == null) {
        break missingId;
      }

      id = R.id.btnServices;
      CardView btnServices = (CardView) rootView.findViewById(id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      CardView btnSettings = (CardView) rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = (CircleImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The root is cast to ConstraintLayout at this
      // point.
      return new FragmentMoreBinding((ConstraintLayout) rootView, appVerison, btnAbout,
          btnContactUs, btnFavorite, btnInbox, btnInbox2, btnLibrary, btnLogout, btnNotifications,
          btnQiblah, btnServices, btnSettings, imageView12, imgProfile, linearLayout, tvName);
    }
    // Only reached after a break. For example, if btnQiblah is missing but every earlier view
    // exists, id is R.id.btnQiblah, and the message carries a resource name of the form
    // package:id/btnQiblah.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
