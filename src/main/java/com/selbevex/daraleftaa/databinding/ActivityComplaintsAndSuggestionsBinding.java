/*
 * Gives typed access to the views of the activity_complaints_and_suggestions layout, so callers
 * read fields instead of calling findViewById themselves. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up each required view by id, stops at the first
 * one it cannot find and throws, and otherwise passes every view to the private constructor. The
 * result keeps the root for getRoot and exposes each child as a public final field that bind has
 * already checked for null. The toolbar is held as its own nested binding rather than as a raw
 * view.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityComplaintsAndSuggestionsBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot; bind casts the view it was given to
   * ConstraintLayout, so this holds that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView addComplaint;

  @NonNull
  public final RadioButton addComplaintCk;

  @NonNull
  public final NestedScrollView addSuggestion;

  @NonNull
  public final RadioButton addSuggestionCk;

  @NonNull
  public final TextView btnAddComplaint;

  @NonNull
  public final TextView btnAddSuggestion;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText etComplaintDetails;

  @NonNull
  public final AppCompatEditText etComplaintTitle;

  @NonNull
  public final AppCompatEditText etSuggestionDetails;

  @NonNull
  public final AppCompatEditText etSuggestionTitle;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final RadioGroup switchRadioGroup;

  /**
   * Not a raw View: bind finds the included view with id toolbar and wraps it with
   * LayoutCustomToolbarBinding.bind before storing it here.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance; bind passes the views in this parameter
   * order, each one already checked for null.
   */
  private ActivityComplaintsAndSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView addComplaint, @NonNull RadioButton addComplaintCk,
      @NonNull NestedScrollView addSuggestion, @NonNull RadioButton addSuggestionCk,
      @NonNull TextView btnAddComplaint, @NonNull TextView btnAddSuggestion,
      @NonNull CardView cardView, @NonNull AppCompatEditText etComplaintDetails,
      @NonNull AppCompatEditText etComplaintTitle, @NonNull AppCompatEditText etSuggestionDetails,
      @NonNull AppCompatEditText etSuggestionTitle, @NonNull AppCompatImageView imageView5,
      @NonNull RadioGroup switchRadioGroup, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addComplaint = addComplaint;
    this.addComplaintCk = addComplaintCk;
    this.addSuggestion = addSuggestion;
    this.addSuggestionCk = addSuggestionCk;
    this.btnAddComplaint = btnAddComplaint;
    this.btnAddSuggestion = btnAddSuggestion;
    this.cardView = cardView;
    this.etComplaintDetails = etComplaintDetails;
    this.etComplaintTitle = etComplaintTitle;
    this.etSuggestionDetails = etSuggestionDetails;
    this.etSuggestionTitle = etSuggestionTitle;
    this.imageView5 = imageView5;
    this.switchRadioGroup = switchRadioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsAndSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller attaches it itself, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsAndSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root;
    // with false it returns the inflated root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_complaints_and_suggestions, parent, false);
    // Attachment is done by hand after inflating, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order, and the first id that findViewById cannot find under
   * rootView ends the search. Only that one view is named in the exception, even if several are
   * missing. rootView must itself be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityComplaintsAndSuggestionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.addComplaint;
      NestedScrollView addComplaint = rootView.findViewById(id);
      if (addComplaint == null) {
        break missingId;
      }

      id = R.id.addComplaintCk;
      RadioButton addComplaintCk = rootView.findViewById(id);
      if (addComplaintCk == null) {
        break missingId;
      }

      id = R.id.addSuggestion;
      NestedScrollView addSuggestion = rootView.findViewById(id);
      if (addSuggestion == null) {
        break missingId;
      }

      id = R.id.addSuggestionCk;
      RadioButton addSuggestionCk = rootView.findViewById(id);
      if (addSuggestionCk == null) {
        break missingId;
      }

      id = R.id.btnAddComplaint;
      TextView btnAddComplaint = rootView.findViewById(id);
      if (btnAddComplaint == null) {
        break missingId;
      }

      id = R.id.btnAddSuggestion;
      TextView btnAddSuggestion = rootView.findViewById(id);
      if (btnAddSuggestion == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etComplaintDetails;
      AppCompatEditText etComplaintDetails = rootView.findViewById(id);
      if (etComplaintDetails == null) {
        break missingId;
      }

      id = R.id.etComplaintTitle;
      AppCompatEditText etComplaintTitle = rootView.findViewById(id);
      if (etComplaintTitle == null) {
        break missingId;
      }

      id = R.id.etSuggestionDetails;
      AppCompatEditText etSuggestionDetails = rootView.findViewById(id);
      if (etSuggestionDetails == null) {
        break missingId;
      }

      id = R.id.etSuggestionTitle;
      AppCompatEditText etSuggestionTitle = rootView.findViewById(id);
      if (etSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.switchRadioGroup;
      RadioGroup switchRadioGroup = rootView.findViewById(id);
      if (switchRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the id belongs to an included layout; the next step builds
      // the nested binding from it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists, so LayoutCustomToolbarBinding.bind is never
      // handed null here.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // Reached only when all fourteen lookups succeeded, so every argument is non-null. Two
      // arguments of the same type, such as the four AppCompatEditText views, could be swapped
      // without a compile error, so the order must match the constructor.
      return new ActivityComplaintsAndSuggestionsBinding((ConstraintLayout) rootView, addComplaint,
          addComplaintCk, addSuggestion, addSuggestionCk, btnAddComplaint, btnAddSuggestion,
          cardView, etComplaintDetails, etComplaintTitle, etSuggestionDetails, etSuggestionTitle,
          imageView5, switchRadioGroup, binding_toolbar);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.selbevex.daraleftaa:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
