/*
 * Holds typed references to the views of the activity_qibla layout, among them the qibla indicator
 * image and an included toolbar sub-layout wrapped in its own binding. inflate produces the tree
 * and hands its root to bind, which resolves the seven ids in order. bind then either builds the
 * immutable instance or throws a NullPointerException naming the first missing id.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityQiblaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatImageView imageView13;

  /**
   * Typed as a plain ImageView here, while imageView13 and imgQiblaIndicator are cast to
   * AppCompatImageView, so each id must hold a widget compatible with its own cast.
   */
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final AppCompatImageView imgQiblaIndicator;

  @NonNull
  public final ImageView qiblahDetected;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView txtview;

  private ActivityQiblaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull AppCompatImageView imageView13, @NonNull ImageView imageView18,
      @NonNull AppCompatImageView imgQiblaIndicator, @NonNull ImageView qiblahDetected,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView txtview) {
    this.rootView = rootView;
    this.hint = hint;
    this.imageView13 = imageView13;
    this.imageView18 = imageView18;
    this.imgQiblaIndicator = imgQiblaIndicator;
    this.qiblahDetected = qiblahDetected;
    this.toolbar = toolbar;
    this.txtview = txtview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qibla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block; id then still holds the missing
    // view's id for the message below.
    missingId: {
      id = R.id.hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.imageView13;
      AppCompatImageView imageView13 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imgQiblaIndicator;
      AppCompatImageView imgQiblaIndicator = (AppCompatImageView) rootView.findViewById(id);
      if (imgQiblaIndicator == null) {
        break missingId;
      }

      id = R.id.qiblahDetected;
      ImageView qiblahDetected = (ImageView) rootView.findViewById(id);
      if (qiblahDetected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is the only included sub-layout here, so it alone is wrapped by a nested binding
      // rather than stored as a widget.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.txtview;
      TextView txtview = (TextView) rootView.findViewById(id);
      if (txtview == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActivityQiblaBinding((ConstraintLayout) rootView, hint, imageView13, imageView18,
          imgQiblaIndicator, qiblahDetected, binding_toolbar, txtview);
    }
    // For example, if txtview is absent, every earlier lookup has passed, id equals R.id.txtview
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
