/*
 * View binding for the activity_add_fatwa layout, whose root is a FrameLayout. The inflate
 * overloads inflate that layout without attaching it, attach it by hand only if asked, and pass
 * the root to bind. bind resolves seventeen required views in a fixed order, and two of them are
 * separate includes of the custom toolbar, each wrapped in its own LayoutCustomToolbarBinding. The
 * first id that cannot be found stops the lookups and is reported in a NullPointerException, so a
 * half-filled binding is never built.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

@SuppressWarnings("all")
public final class ActivityAddFatwaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addFatwaParent;

  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout emptwView;

  @NonNull
  public final AppCompatEditText etFatwaClass;

  @NonNull
  public final AppCompatEditText etQuestionText;

  @NonNull
  public final AppCompatEditText etSearchFatwa;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout searchParent;

  /**
   * toolbar and toolbar2 bind two distinct include instances, so code working on one toolbar must
   * pick the right field.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar2;

  @NonNull
  public final TextView tvFatwaNote;

  @NonNull
  public final TextView tvFatwaState;

  /**
   * The constructor is private and only reached from bind, once every argument has been found
   * non-null.
   */
  private ActivityAddFatwaBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addFatwaParent, @NonNull TextView btnBackToHome,
      @NonNull TextView btnSave, @NonNull AppCompatImageView btnSearch,
      @NonNull ConstraintLayout emptwView, @NonNull AppCompatEditText etFatwaClass,
      @NonNull AppCompatEditText etQuestionText, @NonNull AppCompatEditText etSearchFatwa,
      @NonNull AppCompatImageView imageView18, @NonNull ImageView imageView23,
      @NonNull ImageView imageView27, @NonNull AppCompatImageView imageView5,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout searchParent,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull LayoutCustomToolbarBinding toolbar2,
      @NonNull TextView tvFatwaNote, @NonNull TextView tvFatwaState) {
    this.rootView = rootView;
    this.addFatwaParent = addFatwaParent;
    this.btnBackToHome = btnBackToHome;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.emptwView = emptwView;
    this.etFatwaClass = etFatwaClass;
    this.etQuestionText = etQuestionText;
    this.etSearchFatwa = etSearchFatwa;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.imageView27 = imageView27;
    this.imageView5 = imageView5;
    this.nestedScrollView = nestedScrollView;
    this.searchParent = searchParent;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvFatwaNote = tvFatwaNote;
    this.tvFatwaState = tvFatwaState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFatwaBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the inflated view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFatwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own FrameLayout. Inflating
    // with attach true would return the parent instead, which would break the cast in bind.
    View root = inflater.inflate(R.layout.activity_add_fatwa, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFatwaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below while id still
    // holds the id that failed.
    missingId: {
      // The lookups run in this order, so if both addFatwaParent and btnSave are absent, only
      // addFatwaParent is reported.
      id = R.id.addFatwaParent;
      ConstraintLayout addFatwaParent = rootView.findViewById(id);
      if (addFatwaParent == null) {
        break missingId;
      }

      id = R.id.btnBackToHome;
      TextView btnBackToHome = rootView.findViewById(id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.emptwView;
      ConstraintLayout emptwView = rootView.findViewById(id);
      if (emptwView == null) {
        break missingId;
      }

      id = R.id.etFatwaClass;
      AppCompatEditText etFatwaClass = rootView.findViewById(id);
      if (etFatwaClass == null) {
        break missingId;
      }

      id = R.id.etQuestionText;
      AppCompatEditText etQuestionText = rootView.findViewById(id);
      if (etQuestionText == null) {
        break missingId;
      }

      id = R.id.etSearchFatwa;
      AppCompatEditText etSearchFatwa = rootView.findViewById(id);
      if (etSearchFatwa == null) {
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

      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.searchParent;
      LinearLayout searchParent = rootView.findViewById(id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This finds the include's root view; it is kept as a plain View because it is only handed
      // to the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it already exists if a
      // later view turns out to be missing and the method throws.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.toolbar2;
      // This lookup uses the second include's own id. Both toolbar bindings come from separate
      // views, even though they use the same binding class.
      View toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar2 = LayoutCustomToolbarBinding.bind(toolbar2);

      id = R.id.tvFatwaNote;
      TextView tvFatwaNote = rootView.findViewById(id);
      if (tvFatwaNote == null) {
        break missingId;
      }

      id = R.id.tvFatwaState;
      TextView tvFatwaState = rootView.findViewById(id);
      if (tvFatwaState == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root element is of a
      // different type.
      return new ActivityAddFatwaBinding((FrameLayout) rootView, addFatwaParent, btnBackToHome,
          btnSave, btnSearch, emptwView, etFatwaClass, etQuestionText, etSearchFatwa, imageView18,
          imageView23, imageView27, imageView5, nestedScrollView, searchParent, binding_toolbar,
          binding_toolbar2, tvFatwaNote, tvFatwaState);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message; for example, a missing tvFatwaState produces a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
