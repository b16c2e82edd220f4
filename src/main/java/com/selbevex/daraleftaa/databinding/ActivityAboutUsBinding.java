/*
 * View binding for the activity_about_us layout. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up every required view by id in a fixed order and wraps the
 * included toolbar in its own LayoutCustomToolbarBinding. If any id is absent, bind throws a
 * NullPointerException naming the first missing one. The root is cast to ConstraintLayout, so the
 * layout's top element must be of that type.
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

@SuppressWarnings("all")
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final CircleImageView moftiIMG;

  @NonNull
  public final CardView moftiWebsite;

  @NonNull
  public final TextView openSelbevex;

  @NonNull
  public final LinearLayout openSelbevex2;

  @NonNull
  public final CardView parentDarWebsite;

  /**
   * toolbar is a nested binding for an included layout, so its inner views are reached through
   * toolbar rather than directly.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutDar;

  @NonNull
  public final TextView tvFatwaWebsite;

  @NonNull
  public final TextView tvMoftiName;

  /**
   * The constructor is private; bind only calls it after every lookup has succeeded, which keeps
   * each field non-null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSettings, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull ImageView imageView28,
      @NonNull CircleImageView moftiIMG, @NonNull CardView moftiWebsite, @NonNull TextView openSelbevex,
      @NonNull LinearLayout openSelbevex2, @NonNull CardView parentDarWebsite,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvAboutDar,
      @NonNull TextView tvFatwaWebsite, @NonNull TextView tvMoftiName) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.imageView28 = imageView28;
    this.moftiIMG = moftiIMG;
    this.moftiWebsite = moftiWebsite;
    this.openSelbevex = openSelbevex;
    this.openSelbevex2 = openSelbevex2;
    this.parentDarWebsite = parentDarWebsite;
    this.toolbar = toolbar;
    this.tvAboutDar = tvAboutDar;
    this.tvFatwaWebsite = tvFatwaWebsite;
    this.tvMoftiName = tvMoftiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root is left detached for the caller to attach,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and attaching is done by hand
    // afterwards. This is because inflating with a parent and attach true returns the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent is nullable, but when attachToParent is true it must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every break leaves this labeled block and skips the return, so control reaches the throw
    // with id still holding the id that failed.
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

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.moftiIMG;
      CircleImageView moftiIMG = rootView.findViewById(id);
      if (moftiIMG == null) {
        break missingId;
      }

      id = R.id.moftiWebsite;
      CardView moftiWebsite = rootView.findViewById(id);
      if (moftiWebsite == null) {
        break missingId;
      }

      id = R.id.openSelbevex;
      TextView openSelbevex = rootView.findViewById(id);
      if (openSelbevex == null) {
        break missingId;
      }

      id = R.id.openSelbevex2;
      LinearLayout openSelbevex2 = rootView.findViewById(id);
      if (openSelbevex2 == null) {
        break missingId;
      }

      id = R.id.parentDarWebsite;
      CardView parentDarWebsite = rootView.findViewById(id);
      if (parentDarWebsite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View because it is given to the nested binding rather
      // than stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvAboutDar;
      TextView tvAboutDar = rootView.findViewById(id);
      if (tvAboutDar == null) {
        break missingId;
      }

      id = R.id.tvFatwaWebsite;
      TextView tvFatwaWebsite = rootView.findViewById(id);
      if (tvFatwaWebsite == null) {
        break missingId;
      }

      id = R.id.tvMoftiName;
      TextView tvMoftiName = rootView.findViewById(id);
      if (tvMoftiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, btnSettings, imageView18,
          imageView23, imageView28, moftiIMG, moftiWebsite, openSelbevex, openSelbevex2, parentDarWebsite,
          binding_toolbar, tvAboutDar, tvFatwaWebsite, tvMoftiName);
    }
    // getResourceName turns the numeric id into its readable resource name; for a missing
    // tvMoftiName, the message ends with the name of R.id.tvMoftiName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
