/*
 * Holds typed references to the views of the activity_my_fatwa_details layout that carry the ids
 * looked up here, so callers reach them as fields instead of searching by id. Callers either call
 * inflate, which builds the tree and hands its root to bind, or pass an existing root to bind
 * directly. bind resolves each required id in turn, wraps the two included sub-layouts in their
 * own binding types, and builds the instance through the private constructor. All fields are final
 * and set once, and a missing id stops binding with a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class ActivityMyFatwaDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSettings;

  /**
   * Binding for the included header sub-layout, built by LayoutFatwaHeaderBinding.bind from the
   * view under R.id.fatwaHeader rather than kept as a raw View.
   */
  @NonNull
  public final LayoutFatwaHeaderBinding fatwaHeader;

  @NonNull
  public final LinearLayout fatwaParent;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final CircleImageView imgMofti;

  @NonNull
  public final LinearLayout noAnswerParent;

  @NonNull
  public final NestedScrollView parentDataView;

  @NonNull
  public final ShimmerLayout parentEmptyView;

  @NonNull
  public final CardView questionParent;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  /**
   * Binding for the included toolbar sub-layout, created the same way from the view under
   * R.id.toolbar.
   */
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

  @NonNull
  public final TextView tvReadOnWeb;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the references are stored as given.
   */
  private ActivityMyFatwaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSettings, @NonNull LayoutFatwaHeaderBinding fatwaHeader,
      @NonNull LinearLayout fatwaParent, @NonNull ImageView imageView11,
      @NonNull AppCompatImageView imageView18, @NonNull CircleImageView imgMofti,
      @NonNull LinearLayout noAnswerParent, @NonNull NestedScrollView parentDataView,
      @NonNull ShimmerLayout parentEmptyView, @NonNull CardView questionParent,
      @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvAnswerDate,
      @NonNull TextView tvDate, @NonNull TextView tvFatwaAnswe, @NonNull TextView tvMoftiName,
      @NonNull TextView tvReadMore, @NonNull TextView tvReadOnWeb, @NonNull View view) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.fatwaHeader = fatwaHeader;
    this.fatwaParent = fatwaParent;
    this.imageView11 = imageView11;
    this.imageView18 = imageView18;
    this.imgMofti = imgMofti;
    this.noAnswerParent = noAnswerParent;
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
    this.tvReadOnWeb = tvReadOnWeb;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMyFatwaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when false,
   * parent may be null and only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivityMyFatwaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_my_fatwa_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout containing every listed id;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActivityMyFatwaDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after an early exit it still names the one that
    // was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the exception; lookups run in field order and stop at the first missing id.
    missingId: {
      id = R.id.btnSettings;
      // The cast requires the view under this id to be an AppCompatImageView; a different widget
      // type raises ClassCastException instead of the missing-id error.
      AppCompatImageView btnSettings = (AppCompatImageView) rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.fatwaHeader;
      View fatwaHeader = rootView.findViewById(id);
      if (fatwaHeader == null) {
        break missingId;
      }
      // Only the presence of the include root is checked here; resolving the views inside the
      // header is left to that nested bind call.
      LayoutFatwaHeaderBinding binding_fatwaHeader = LayoutFatwaHeaderBinding.bind(fatwaHeader);

      id = R.id.fatwaParent;
      LinearLayout fatwaParent = (LinearLayout) rootView.findViewById(id);
      if (fatwaParent == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imgMofti;
      CircleImageView imgMofti = (CircleImageView) rootView.findViewById(id);
      if (imgMofti == null) {
        break missingId;
      }

      id = R.id.noAnswerParent;
      LinearLayout noAnswerParent = (LinearLayout) rootView.findViewById(id);
      if (noAnswerParent == null) {
        break missingId;
      }

      id = R.id.parentDataView;
      NestedScrollView parentDataView = (NestedScrollView) rootView.findViewById(id);
      if (parentDataView == null) {
        break missingId;
      }

      id = R.id.parentEmptyView;
      ShimmerLayout parentEmptyView = (ShimmerLayout) rootView.findViewById(id);
      if (parentEmptyView == null) {
        break missingId;
      }

      id = R.id.questionParent;
      CardView questionParent = (CardView) rootView.findViewById(id);
      if (questionParent == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvAnswerDate;
      TextView tvAnswerDate = (TextView) rootView.findViewById(id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFatwaAnswe;
      TextView tvFatwaAnswe = (TextView) rootView.findViewById(id);
      if (tvFatwaAnswe == null) {
        break missingId;
      }

      id = R.id.tvMoftiName;
      TextView tvMoftiName = (TextView) rootView.findViewById(id);
      if (tvMoftiName == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = (TextView) rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvReadOnWeb;
      TextView tvReadOnWeb = (TextView) rootView.findViewById(id);
      if (tvReadOnWeb == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new ActivityMyFatwaDetailsBinding((ConstraintLayout) rootView, btnSettings,
          binding_fatwaHeader, fatwaParent, imageView11, imageView18, imgMofti, noAnswerParent,
          parentDataView, parentEmptyView, questionParent, textView15, textView17,
          binding_toolbar, tvAnswerDate, tvDate, tvFatwaAnswe, tvMoftiName, tvReadMore,
          tvReadOnWeb, view);
    }
    // Turns the numeric id into its resource name for the message; for example, if tvDate is
    // absent, id still equals R.id.tvDate here and the text ends with the full resource name of
    // tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
