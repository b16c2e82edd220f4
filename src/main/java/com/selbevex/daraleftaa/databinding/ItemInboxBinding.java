/*
 * Gives typed access to the views of one item_inbox card: an image view, a layout, a checkbox and
 * three text views under a CardView root. The inflate overloads inflate the layout and delegate to
 * bind, which is also usable on its own. bind checks six IDs one after another. It either builds
 * the holder with every field set or throws a NullPointerException naming the missing ID.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Despite its boolean-style name this is an image view, so any on or off display has to go
   * through its image or visibility.
   */
  @NonNull
  public final AppCompatImageView isFatwaChecked;

  /**
   * A LinearLayout, not a flag, so callers change it through layout properties such as visibility
   * or background.
   */
  @NonNull
  public final LinearLayout isreadedIndicator;

  /**
   * Only a checkbox widget; its checked state lives in the view and is lost when the view is
   * rebound to another item.
   */
  @NonNull
  public final AppCompatCheckBox selectCK;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Lower-case name kept as declared; callers must use tvanswer exactly, separate from tvQuestion
   * and tvTitle.
   */
  @NonNull
  public final TextView tvanswer;

  private ItemInboxBinding(@NonNull CardView rootView, @NonNull AppCompatImageView isFatwaChecked,
      @NonNull LinearLayout isreadedIndicator, @NonNull AppCompatCheckBox selectCK,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle, @NonNull TextView tvanswer) {
    this.rootView = rootView;
    this.isFatwaChecked = isFatwaChecked;
    this.isreadedIndicator = isreadedIndicator;
    this.selectCK = selectCK;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvanswer = tvanswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching is left to the check below so the
    // return value stays the card root.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in the order of the fields. Because id is overwritten before each one, it
    // always matches the lookup that failed when the block is left early.
    missingId: {
      id = R.id.isFatwaChecked;
      AppCompatImageView isFatwaChecked = rootView.findViewById(id);
      if (isFatwaChecked == null) {
        break missingId;
      }

      id = R.id.isreadedIndicator;
      LinearLayout isreadedIndicator = rootView.findViewById(id);
      if (isreadedIndicator == null) {
        break missingId;
      }

      id = R.id.selectCK;
      AppCompatCheckBox selectCK = rootView.findViewById(id);
      if (selectCK == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvanswer;
      TextView tvanswer = rootView.findViewById(id);
      if (tvanswer == null) {
        break missingId;
      }

      // Casting to CardView here fails with ClassCastException when bind receives a view that is
      // not the card root.
      return new ItemInboxBinding((CardView) rootView, isFatwaChecked, isreadedIndicator, selectCK,
          tvQuestion, tvTitle, tvanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
