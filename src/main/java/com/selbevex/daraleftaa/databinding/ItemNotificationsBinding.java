/*
 * Binds the views of one item_notifications card: an image and three text views under a CardView
 * root. inflate creates the card and passes it to bind, or callers call bind on an existing card.
 * bind resolves each ID in a fixed order. It either returns the holder with every field set or
 * throws a NullPointerException carrying the missing view's resource name.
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

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Lookups are scoped to this card's root, so the same ID name in other layouts does not clash.
   */
  @NonNull
  public final ImageView imgNotificationItem;

  @NonNull
  public final TextView tvDescription;

  /**
   * Together with tvDescription and tvType, one of three separate text views; swapping IDs in the
   * layout would silently swap what each field shows.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNotificationsBinding(@NonNull CardView rootView,
      @NonNull ImageView imgNotificationItem, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgNotificationItem = imgNotificationItem;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflated card is returned, and it is only added to the parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run imgNotificationItem, tvDescription, tvTitle, tvType. If tvTitle is missing,
    // the exception names tvTitle and tvType is not checked.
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

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast if the root of the inflated layout is not a
      // CardView.
      return new ItemNotificationsBinding((CardView) rootView, imgNotificationItem, tvDescription,
          tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
