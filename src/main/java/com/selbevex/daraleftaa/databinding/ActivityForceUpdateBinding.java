/*
 * Holds direct references to the four views of the force update screen: a button, a text view and
 * two images under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_force_update and passes the root to bind. bind checks each id in order and
 * returns an instance, or throws naming the first missing id. No included sub-layouts are bound
 * here, so every field is a plain view.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/** Generated ViewBinding class for activity_force_update.xml. */
public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView forceUpdateTv;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull TextView forceUpdateTv,
      @NonNull AppCompatImageView imageView18, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.forceUpdateTv = forceUpdateTv;
    this.imageView18 = imageView18;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is done explicitly below, so the
    // result is always this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = (AppCompatButton) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.forceUpdateTv;
      TextView forceUpdateTv = (TextView) rootView.findViewById(id);
      if (forceUpdateTv == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, btnUpdate, forceUpdateTv,
          imageView18, imageView2);
    }
    // Reached only by a break. For example, if btnUpdate exists but forceUpdateTv does not, id is
    // R.id.forceUpdateTv and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
