/*
 * Wraps the views of one item_fatwa card in typed fields, so callers avoid repeated lookups.
 * Either inflate overload inflates the layout and passes its root to bind; callers that already
 * hold an inflated view can call bind directly. bind resolves each child ID in turn. It then
 * returns a holder whose fields are final and non-null, or throws naming the first ID it could not
 * find.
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

public final class ItemFatwaBinding implements ViewBinding {
  /**
   * The card root that getRoot returns; fatwaParent points at this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * Not found by ID: bind casts the root itself into this field, so it and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView fatwaParent;

  @NonNull
  public final TextView tvFatwaDetails;

  @NonNull
  public final TextView tvFatwaTitle;

  private ItemFatwaBinding(@NonNull CardView rootView, @NonNull ImageView btnFavorite,
      @NonNull CardView fatwaParent, @NonNull TextView tvFatwaDetails,
      @NonNull TextView tvFatwaTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.fatwaParent = fatwaParent;
    this.tvFatwaDetails = tvFatwaDetails;
    this.tvFatwaTitle = tvFatwaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left unattached and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ItemFatwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the item root rather than the
    // parent, and bind needs that root. A non-null parent still supplies LayoutParams. Attaching
    // is then done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fatwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatwaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds that lookup's ID, so the throw
    // below names the first missing view. For example, if btnFavorite is found but tvFatwaDetails
    // is absent, the message names tvFatwaDetails and tvFatwaTitle is never searched.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      CardView fatwaParent = (CardView) rootView;

      id = R.id.tvFatwaDetails;
      TextView tvFatwaDetails = rootView.findViewById(id);
      if (tvFatwaDetails == null) {
        break missingId;
      }

      id = R.id.tvFatwaTitle;
      TextView tvFatwaTitle = rootView.findViewById(id);
      if (tvFatwaTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView, for instance when bind
      // is handed some other layout's root.
      return new ItemFatwaBinding((CardView) rootView, btnFavorite, fatwaParent, tvFatwaDetails,
          tvFatwaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
