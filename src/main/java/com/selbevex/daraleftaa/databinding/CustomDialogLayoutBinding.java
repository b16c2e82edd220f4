/*
 * Gives typed access to the views of the custom_dialog_layout layout, whose root is a
 * LinearLayout. inflate expands the layout and hands the root to bind, which finds the close text,
 * list, search box, search icon and title by ID. Only the constructor can set the final fields,
 * and it is called only from bind.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ListView list;

  /**
   * Refers to the same object as rootView, so it is never looked up and can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView spinerTitle;

  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ListView list, @NonNull LinearLayout mainView, @NonNull EditText searchBox,
      @NonNull ImageView searchIcon, @NonNull TextView spinerTitle) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.mainView = mainView;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.spinerTitle = spinerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so bind always receives the layout root. When
    // it is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break out of this labeled block reports the first ID
    // that findViewById did not find.
    missingId: {
      id = R.id.close;
      TextView close = (TextView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root is the layout's LinearLayout itself, so it is taken directly rather than searched
      // for. Because of this, mainView is skipped by the missing-ID check.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.searchBox;
      EditText searchBox = (EditText) rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.spinerTitle;
      TextView spinerTitle = (TextView) rootView.findViewById(id);
      if (spinerTitle == null) {
        break missingId;
      }

      return new CustomDialogLayoutBinding((LinearLayout) rootView, close, list, mainView,
          searchBox, searchIcon, spinerTitle);
    }
    // Runs only after a break. For example, a layout without searchIcon leaves id at
    // R.id.searchIcon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
