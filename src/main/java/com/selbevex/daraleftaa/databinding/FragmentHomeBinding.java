/*
 * Gives typed access to the views of the fragment_home layout, whose root is a FrameLayout.
 * Callers use inflate to expand the layout, or bind with an already inflated root. bind looks up
 * thirteen required views by ID in a fixed order, among them a SwipeRefreshLayout, two
 * RecyclerViews, an edit text and several image and text views, and passes them to the private
 * constructor. The fields are final and set once, so the binding always refers to the tree it was
 * built from. A missing view stops construction with an exception that names its ID.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the FrameLayout bind was given, which is distinct from the
   * looked-up swipeContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnInbox;

  @NonNull
  public final AppCompatImageView btnProfile;

  @NonNull
  public final TextView btnRequest;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatEditText etSearchFatwa;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final AppCompatImageView imageView9;

  /**
   * libraryRC and occasionsRC are two independent RecyclerViews resolved by separate IDs; the
   * binding attaches no adapters or layout managers to them.
   */
  @NonNull
  public final RecyclerView libraryRC;

  @NonNull
  public final TextView notificationsCount;

  @NonNull
  public final RecyclerView occasionsRC;

  /**
   * Found as a descendant by findViewById, not assumed to be the root, which is a FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvDate;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnInbox,
      @NonNull AppCompatImageView btnProfile, @NonNull TextView btnRequest,
      @NonNull AppCompatImageView btnSearch, @NonNull AppCompatEditText etSearchFatwa,
      @NonNull ImageView imageView15, @NonNull AppCompatImageView imageView9,
      @NonNull RecyclerView libraryRC, @NonNull TextView notificationsCount,
      @NonNull RecyclerView occasionsRC, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textView5, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnInbox = btnInbox;
    this.btnProfile = btnProfile;
    this.btnRequest = btnRequest;
    this.btnSearch = btnSearch;
    this.etSearchFatwa = etSearchFatwa;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.libraryRC = libraryRC;
    this.notificationsCount = notificationsCount;
    this.occasionsRC = occasionsRC;
    this.swipeContainer = swipeContainer;
    this.textView5 = textView5;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the resulting root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout root that bind requires.
    // The parent only supplies layout params. Attaching happens through addView, so attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById. On a break it therefore still holds the first ID
    // that was not found, and lookups after it are skipped. The casts assume each ID has the
    // declared view type and throw ClassCastException otherwise.
    missingId: {
      id = R.id.btnInbox;
      AppCompatImageView btnInbox = (AppCompatImageView) rootView.findViewById(id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      AppCompatImageView btnProfile = (AppCompatImageView) rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      TextView btnRequest = (TextView) rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = (AppCompatImageView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearchFatwa;
      AppCompatEditText etSearchFatwa = (AppCompatEditText) rootView.findViewById(id);
      if (etSearchFatwa == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = (AppCompatImageView) rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.libraryRC;
      RecyclerView libraryRC = (RecyclerView) rootView.findViewById(id);
      if (libraryRC == null) {
        break missingId;
      }

      id = R.id.notificationsCount;
      TextView notificationsCount = (TextView) rootView.findViewById(id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.occasionsRC;
      RecyclerView occasionsRC = (RecyclerView) rootView.findViewById(id);
      if (occasionsRC == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast to FrameLayout happens
      // here, after the lookups.
      return new FragmentHomeBinding((FrameLayout) rootView, btnInbox, btnProfile, btnRequest,
          btnSearch, etSearchFatwa, imageView15, imageView9, libraryRC, notificationsCount,
          occasionsRC, swipeContainer, textView5, tvDate);
    }
    // Only reached through a break. For example, if swipeContainer is missing, id equals
    // R.id.swipeContainer, and the message ends with a resource name of the form
    // package:id/swipeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
