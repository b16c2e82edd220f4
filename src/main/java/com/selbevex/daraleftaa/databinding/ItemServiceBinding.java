/*
 * Binds one item_service card: an image and two text views under a CardView root. Both inflate
 * overloads inflate the layout and delegate to bind, which can also wrap an existing card. bind
 * resolves three IDs in order. It returns the holder only when all three exist, otherwise it
 * throws with the first missing ID's resource name.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares its ID name with ItemNotificationsBinding; lookups are confined to this card's root, so
   * the two layouts do not interfere.
   */
  @NonNull
  public final ImageView imgNotificationItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemServiceBinding(@NonNull CardView rootView, @NonNull ImageView imgNotificationItem,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNotificationItem = imgNotificationItem;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card itself; adding it to the parent is handled
    // separately so bind always receives the card root.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvDescription is absent, the thrown message names tvDescription, because id was set to
    // that ID just before the failed lookup.
    missingId: {
      id = R.id.imgNotificationItem;
      ImageView imgNotificationItem = rootView.findViewById(id);
      if (imgNotificationItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a CardView.
      return new ItemServiceBinding((CardView) rootView, imgNotificationItem, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
