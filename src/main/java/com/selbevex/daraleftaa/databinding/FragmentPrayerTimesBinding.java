/*
 * Holds typed references to the twelve child views of the prayer-times layout, under a
 * ConstraintLayout root, so callers use fields instead of repeated findViewById calls. inflate
 * builds the layout and passes it to bind, or bind can be called on a view inflated elsewhere.
 * bind looks up each id in a fixed order and throws on the first absent one, so a returned binding
 * never holds a null field, and the final fields keep the same references after construction.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentPrayerTimesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind passes in the same view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnQiblah;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final View lightView;

  @NonNull
  public final RecyclerView prayTimeRC;

  @NonNull
  public final CardView sliderParent;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCurrntLocation;

  @NonNull
  public final TextView tvNextSalaRestTime;

  @NonNull
  public final TextView tvSalaName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentPrayerTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnQiblah, @NonNull ImageView btnSettings,
      @NonNull ImageView imageView14, @NonNull CircleIndicator2 indicator,
      @NonNull View lightView, @NonNull RecyclerView prayTimeRC, @NonNull CardView sliderParent,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView tvCurrntLocation,
      @NonNull TextView tvNextSalaRestTime, @NonNull TextView tvSalaName) {
    this.rootView = rootView;
    this.btnQiblah = btnQiblah;
    this.btnSettings = btnSettings;
    this.imageView14 = imageView14;
    this.indicator = indicator;
    this.lightView = lightView;
    this.prayTimeRC = prayTimeRC;
    this.sliderParent = sliderParent;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvCurrntLocation = tvCurrntLocation;
    this.tvNextSalaRestTime = tvNextSalaRestTime;
    this.tvSalaName = tvSalaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so its layout params apply, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_prayer_times, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerTimesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block with id still holding the failing id, and reaching
    // the return means all twelve were found; e.g. if R.id.indicator is absent, three lookups
    // succeed, id stays R.id.indicator, and the later eight are never tried.
    missingId: {
      id = R.id.btnQiblah;
      FrameLayout btnQiblah = rootView.findViewById(id);
      if (btnQiblah == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lightView;
      View lightView = rootView.findViewById(id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.prayTimeRC;
      RecyclerView prayTimeRC = rootView.findViewById(id);
      if (prayTimeRC == null) {
        break missingId;
      }

      id = R.id.sliderParent;
      CardView sliderParent = rootView.findViewById(id);
      if (sliderParent == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvCurrntLocation;
      TextView tvCurrntLocation = rootView.findViewById(id);
      if (tvCurrntLocation == null) {
        break missingId;
      }

      id = R.id.tvNextSalaRestTime;
      TextView tvNextSalaRestTime = rootView.findViewById(id);
      if (tvNextSalaRestTime == null) {
        break missingId;
      }

      id = R.id.tvSalaName;
      TextView tvSalaName = rootView.findViewById(id);
      if (tvSalaName == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, and it throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentPrayerTimesBinding((ConstraintLayout) rootView, btnQiblah, btnSettings,
          imageView14, indicator, lightView, prayTimeRC, sliderParent, textView4, textView7,
          tvCurrntLocation, tvNextSalaRestTime, tvSalaName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
