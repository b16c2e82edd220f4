/*
 * Binds the fatwa-details layout. The layout holds a RecyclerView, two NestedScrollView
 * containers, a question card, answer and date text views, a CircleImageView and two included
 * layouts: a fatwa header and a toolbar. inflate and bind work together: inflate builds the layout
 * and always calls bind. bind resolves seventeen ids in a fixed order and wraps the two includes
 * in their own bindings as each is found. The first missing id ends the bind with a
 * NullPointerException naming that id. A successful bind hands every result to the private
 * constructor, so each field of a returned instance is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFatwaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final RecyclerView fatawaRC;

  /**
   * A nested binding for the included fatwa header, built from the include's root view found under
   * the fatwaHeader id.
   */
  @NonNull
  public final LayoutFatwaHeaderBinding fatwaHeader;

  @NonNull
  public final AppCompatImageView imageView18;

  /**
   * Typed as CircleImageView, so the view under imgMofti must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgMofti;

  @NonNull
  public final NestedScrollView parentDataView;

  @NonNull
  public final NestedScrollView parentEmptyView;

  @NonNull
  public final CardView questionParent;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAnswerDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFatwaAnswe;

  @NonNull
  public final TextView tvMoftiName;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Typed as plain View, so any kind of view under the view id is accepted.
   */
  @NonNull
  public final View view;

  private ActivityFatwaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSettings, @NonNull RecyclerView fatawaRC,
      @NonNull LayoutFatwaHeaderBinding fatwaHeader, @NonNull AppCompatImageView imageView18,
      @NonNull CircleImageView imgMofti, @NonNull NestedScrollView parentDataView,
      @NonNull NestedScrollView parentEmptyView, @NonNull CardView questionParent,
      @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvAnswerDate,
      @NonNull TextView tvDate, @NonNull TextView tvFatwaAnswe, @NonNull TextView tvMoftiName,
      @NonNull TextView tvReadMore, @NonNull View view) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.fatawaRC = fatawaRC;
    this.fatwaHeader = fatwaHeader;
    this.imageView18 = imageView18;
    this.imgMofti = imgMofti;
    this.parentDataView = parentDataView;
    this.parentEmptyView = parentEmptyView;
    this.questionParent = questionParent;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.toolbar = toolbar;
    this.tvAnswerDate = tvAnswerDate;
    this.tvDate = tvDate;
    this.tvFatwaAnswe = tvFatwaAnswe;
    this.tvMoftiName = tvMoftiName;
    this.tvReadMore = tvReadMore;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatwaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatwaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, never attaching during inflation, so the
    // returned root is always the layout's own root. Attaching below calls addView on the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_fatwa_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatwaDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Every lookup first sets id, so a break leaves id at the first missing view. For example, if
    // btnSettings and fatawaRC resolve but fatwaHeader does not, the error names fatwaHeader, and
    // its nested binding and all later lookups never run.
    missingId: {
      id = R.id.btnSettings;
      AppCompatImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.fatawaRC;
      RecyclerView fatawaRC = rootView.findViewById(id);
      if (fatawaRC == null) {
        break missingId;
      }

      id = R.id.fatwaHeader;
      View fatwaHeader = rootView.findViewById(id);
      if (fatwaHeader == null) {
        break missingId;
      }
      // The header include's root is passed to its own binding's bind, which resolves the views
      // inside it before the next lookup here.
      LayoutFatwaHeaderBinding binding_fatwaHeader = LayoutFatwaHeaderBinding.bind(fatwaHeader);

      id = R.id.imageView18;
      AppCompatImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imgMofti;
      // findViewById is generic, so the result is cast to CircleImageView on assignment; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      CircleImageView imgMofti = rootView.findViewById(id);
      if (imgMofti == null) {
        break missingId;
      }

      id = R.id.parentDataView;
      NestedScrollView parentDataView = rootView.findViewById(id);
      if (parentDataView == null) {
        break missingId;
      }

      id = R.id.parentEmptyView;
      NestedScrollView parentEmptyView = rootView.findViewById(id);
      if (parentEmptyView == null) {
        break missingId;
      }

      id = R.id.questionParent;
      CardView questionParent = rootView.findViewById(id);
      if (questionParent == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound here, between textView17 and tvAnswerDate. If a later view is
      // missing, the header and toolbar bindings have already been built and are discarded when
      // the error is thrown.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvAnswerDate;
      TextView tvAnswerDate = rootView.findViewById(id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFatwaAnswe;
      TextView tvFatwaAnswe = rootView.findViewById(id);
      if (tvFatwaAnswe == null) {
        break missingId;
      }

      id = R.id.tvMoftiName;
      TextView tvMoftiName = rootView.findViewById(id);
      if (tvMoftiName == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all seventeen lookups succeed, and it
      // throws ClassCastException if the root is of another type.
      return new ActivityFatwaDetailsBinding((ConstraintLayout) rootView, btnSettings, fatawaRC,
          binding_fatwaHeader, imageView18, imgMofti, parentDataView, parentEmptyView,
          questionParent, textView15, textView17, binding_toolbar, tvAnswerDate, tvDate,
          tvFatwaAnswe, tvMoftiName, tvReadMore, view);
    }
    // getResourceName turns the stored int id into its full resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
