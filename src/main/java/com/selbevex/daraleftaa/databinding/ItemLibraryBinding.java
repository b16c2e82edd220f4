/*
 * Collects typed references to the views of one item_library card under a CardView root. The two
 * inflate overloads produce the card and hand it to bind, and bind can also wrap an already
 * inflated card. bind resolves four child IDs in order. It returns the holder only when all four
 * exist, otherwise it throws with the first missing ID's name.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemLibraryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Required like every other field, so removing this image from the layout makes bind throw, even
   * if no caller reads it.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  /**
   * An AppCompatImageView, so AppCompat tinting applies to this image, unlike the two plain
   * ImageView fields above.
   */
  @NonNull
  public final AppCompatImageView imgCategoryItem;

  @NonNull
  public final TextView tvCategoryName;

  private ItemLibraryBinding(@NonNull CardView rootView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView8, @NonNull AppCompatImageView imgCategoryItem,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imgCategoryItem = imgCategoryItem;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card root because attach is false; the parent, when given, only shapes the
    // root's LayoutParams here.
    View root = inflater.inflate(R.layout.item_library, parent, false);
    // Attaching by hand means a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imageView10 is present but imageView8 is missing, id holds imageView8's ID when the block
    // is left, and that name appears in the message.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgCategoryItem;
      AppCompatImageView imgCategoryItem = rootView.findViewById(id);
      if (imgCategoryItem == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView, otherwise ClassCastException is thrown after the
      // lookups succeed.
      return new ItemLibraryBinding((CardView) rootView, imageView10, imageView8, imgCategoryItem,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
