/*
 * Binds the views of the activity_my_account layout to final fields for direct typed access.
 * Callers get an instance through inflate, which builds the tree from R.layout.activity_my_account
 * and passes it on, or through bind on an existing tree. bind resolves each required id under the
 * root in a fixed order, stops at the first one missing and throws with its resource name. Only
 * when all ids are present does it call the private constructor. The toolbar id resolves to a view
 * that LayoutCustomToolbarBinding.bind wraps, so it appears here as a nested binding, and no field
 * changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the supplied root to this type, so a
   * different top-level view fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView editPhoneBTN;

  @NonNull
  public final TextView editProfileBTN;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be one or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout emailParent;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView292;

  @NonNull
  public final ImageView imageView293;

  @NonNull
  public final ImageView imageView294;

  @NonNull
  public final LinearLayout parentView2;

  @NonNull
  public final TextView profileCancelNameTv;

  @NonNull
  public final TextView profileEditNameTV;

  /**
   * The view with this id must be a de.hdodenhof CircleImageView for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout profileSaveNameParent;

  @NonNull
  public final TextView profileSaveNameTV;

  /**
   * The only field typed as an edit text; every other text-bearing field here is declared as a
   * plain TextView.
   */
  @NonNull
  public final AppCompatEditText profileUserNameEt;

  /**
   * Nested binding built from the toolbar view, so that view's children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null.
   */
  private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView editPhoneBTN, @NonNull TextView editProfileBTN,
      @NonNull ConstraintLayout emailParent, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imageView23, @NonNull ImageView imageView29,
      @NonNull ImageView imageView292, @NonNull ImageView imageView293,
      @NonNull ImageView imageView294, @NonNull LinearLayout parentView2,
      @NonNull TextView profileCancelNameTv, @NonNull TextView profileEditNameTV,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout profileSaveNameParent,
      @NonNull TextView profileSaveNameTV, @NonNull AppCompatEditText profileUserNameEt,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvAge,
      @NonNull TextView tvEmail, @NonNull TextView tvGender, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.editPhoneBTN = editPhoneBTN;
    this.editProfileBTN = editProfileBTN;
    this.emailParent = emailParent;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.imageView29 = imageView29;
    this.imageView292 = imageView292;
    this.imageView293 = imageView293;
    this.imageView294 = imageView294;
    this.parentView2 = parentView2;
    this.profileCancelNameTv = profileCancelNameTv;
    this.profileEditNameTV = profileEditNameTV;
    this.profileImage = profileImage;
    this.profileSaveNameParent = profileSaveNameParent;
    this.profileSaveNameTV = profileSaveNameTV;
    this.profileUserNameEt = profileUserNameEt;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout itself rather than the parent. The
    // parent is used only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and each result is cast to the declared
   * type of its local. A view with the right id but the wrong class throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.editPhoneBTN;
      TextView editPhoneBTN = rootView.findViewById(id);
      if (editPhoneBTN == null) {
        break missingId;
      }

      id = R.id.editProfileBTN;
      TextView editProfileBTN = rootView.findViewById(id);
      if (editProfileBTN == null) {
        break missingId;
      }

      id = R.id.emailParent;
      ConstraintLayout emailParent = rootView.findViewById(id);
      if (emailParent == null) {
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

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView292;
      ImageView imageView292 = rootView.findViewById(id);
      if (imageView292 == null) {
        break missingId;
      }

      id = R.id.imageView293;
      ImageView imageView293 = rootView.findViewById(id);
      if (imageView293 == null) {
        break missingId;
      }

      id = R.id.imageView294;
      ImageView imageView294 = rootView.findViewById(id);
      if (imageView294 == null) {
        break missingId;
      }

      id = R.id.parentView2;
      LinearLayout parentView2 = rootView.findViewById(id);
      if (parentView2 == null) {
        break missingId;
      }

      id = R.id.profileCancelNameTv;
      TextView profileCancelNameTv = rootView.findViewById(id);
      if (profileCancelNameTv == null) {
        break missingId;
      }

      id = R.id.profileEditNameTV;
      TextView profileEditNameTV = rootView.findViewById(id);
      if (profileEditNameTV == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileSaveNameParent;
      LinearLayout profileSaveNameParent = rootView.findViewById(id);
      if (profileSaveNameParent == null) {
        break missingId;
      }

      id = R.id.profileSaveNameTV;
      TextView profileSaveNameTV = rootView.findViewById(id);
      if (profileSaveNameTV == null) {
        break missingId;
      }

      id = R.id.profileUserNameEt;
      AppCompatEditText profileUserNameEt = rootView.findViewById(id);
      if (profileUserNameEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View; its structure matters only to LayoutCustomToolbarBinding.bind, which
      // receives it as its root.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after all lookups passed. rootView must itself be a ConstraintLayout; for
      // example, a FrameLayout root containing every id passes each check and then fails this
      // cast.
      return new ActivityMyAccountBinding((ConstraintLayout) rootView, btnLogout, editPhoneBTN,
          editProfileBTN, emailParent, imageView18, imageView23, imageView29, imageView292,
          imageView293, imageView294, parentView2, profileCancelNameTv, profileEditNameTV,
          profileImage, profileSaveNameParent, profileSaveNameTV, profileUserNameEt, binding_toolbar,
          tvAge, tvEmail, tvGender, tvPhone);
    }
    // The message carries the full resource name, e.g. "com.selbevex.daraleftaa:id/tvPhone". Only the
    // first missing id in order is named, so restoring it may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
