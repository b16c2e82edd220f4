/*
 * Binds one items_occasiona section: a title, a "more" text view and a RecyclerView inside a
 * LinearLayout root. inflate creates the section and passes it to bind, which resolves three IDs
 * in order. It returns a holder only when every view exists. The binding only holds the
 * RecyclerView, so callers must give it a layout manager and an adapter themselves.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemsOccasionaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView used through this field; click handling, if any, is set by callers on this view.
   */
  @NonNull
  public final TextView btnMore;

  /**
   * Found by ID like the others but left unconfigured here; without a layout manager and adapter
   * set by the caller, a RecyclerView shows no items.
   */
  @NonNull
  public final RecyclerView fatawaRC;

  @NonNull
  public final TextView tvOccasionName;

  private ItemsOccasionaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull RecyclerView fatawaRC, @NonNull TextView tvOccasionName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.fatawaRC = fatawaRC;
    this.tvOccasionName = tvOccasionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsOccasionaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsOccasionaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the section root rather than the parent; the optional addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.items_occasiona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsOccasionaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btnMore, fatawaRC, then tvOccasionName. If fatawaRC is missing, the message
    // names fatawaRC and tvOccasionName is not searched.
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fatawaRC;
      RecyclerView fatawaRC = rootView.findViewById(id);
      if (fatawaRC == null) {
        break missingId;
      }

      id = R.id.tvOccasionName;
      TextView tvOccasionName = rootView.findViewById(id);
      if (tvOccasionName == null) {
        break missingId;
      }

      // The section root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemsOccasionaBinding((LinearLayout) rootView, btnMore, fatawaRC, tvOccasionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
