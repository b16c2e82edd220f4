/*
 * Binds one item_prayertimes block: a day label plus six nested prayer-time rows inside a
 * LinearLayout root. bind finds each row's root view by ID and hands it to
 * ItemPrayerTimeBinding.bind. As a result, one call resolves the outer views and every row's five
 * children. Callers then reach a row's widgets through two levels, such as mFagrParent.tvSalaTime.
 * Any missing view at either level stops binding with a NullPointerException.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemPrayertimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only direct widget here; every other field is a nested binding, not a view.
   */
  @NonNull
  public final TextView dayName;

  /**
   * A whole row binding, not a view; its getRoot is the view found by this slot's ID, and its
   * children are reached as fields.
   */
  @NonNull
  public final ItemPrayerTimeBinding mAshaaParent;

  @NonNull
  public final ItemPrayerTimeBinding mAsrParent;

  @NonNull
  public final ItemPrayerTimeBinding mDhohrParent;

  @NonNull
  public final ItemPrayerTimeBinding mFagrParent;

  @NonNull
  public final ItemPrayerTimeBinding mMaghribParent;

  @NonNull
  public final ItemPrayerTimeBinding mSunRiseParent;

  /**
   * Each of the six row bindings was fully built before this constructor runs, so the six row
   * fields are all set when the holder exists.
   */
  private ItemPrayertimesBinding(@NonNull LinearLayout rootView, @NonNull TextView dayName,
      @NonNull ItemPrayerTimeBinding mAshaaParent, @NonNull ItemPrayerTimeBinding mAsrParent,
      @NonNull ItemPrayerTimeBinding mDhohrParent, @NonNull ItemPrayerTimeBinding mFagrParent,
      @NonNull ItemPrayerTimeBinding mMaghribParent,
      @NonNull ItemPrayerTimeBinding mSunRiseParent) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.mAshaaParent = mAshaaParent;
    this.mAsrParent = mAsrParent;
    this.mDhohrParent = mDhohrParent;
    this.mFagrParent = mFagrParent;
    this.mMaghribParent = mMaghribParent;
    this.mSunRiseParent = mSunRiseParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayertimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayertimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating this layout creates all six rows at once, and bind wraps them in one pass.
    View root = inflater.inflate(R.layout.item_prayertimes, parent, false);
    // A true flag adds only this block to the parent; the nested rows are already children of the
    // block.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayertimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike a flat binding, a failure can come from two places. A missing slot ID breaks out here
    // with the outer ID. A row missing a child throws from the nested bind with the inner ID.
    missingId: {
      id = R.id.dayName;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.mAshaaParent;
      View mAshaaParent = rootView.findViewById(id);
      if (mAshaaParent == null) {
        break missingId;
      }
      // Runs before the next slot is looked up. So if this row lacks, say, ckAlarmStatus, the
      // exception names ckAlarmStatus, and mAsrParent onward is never checked.
      ItemPrayerTimeBinding binding_mAshaaParent = ItemPrayerTimeBinding.bind(mAshaaParent);

      id = R.id.mAsrParent;
      View mAsrParent = rootView.findViewById(id);
      if (mAsrParent == null) {
        break missingId;
      }
      ItemPrayerTimeBinding binding_mAsrParent = ItemPrayerTimeBinding.bind(mAsrParent);

      id = R.id.mDhohrParent;
      View mDhohrParent = rootView.findViewById(id);
      if (mDhohrParent == null) {
        break missingId;
      }
      ItemPrayerTimeBinding binding_mDhohrParent = ItemPrayerTimeBinding.bind(mDhohrParent);

      id = R.id.mFagrParent;
      View mFagrParent = rootView.findViewById(id);
      if (mFagrParent == null) {
        break missingId;
      }
      // Slots are bound in field order, not display order, so fagr is checked fourth, after ashaa,
      // asr and dhohr.
      ItemPrayerTimeBinding binding_mFagrParent = ItemPrayerTimeBinding.bind(mFagrParent);

      id = R.id.mMaghribParent;
      View mMaghribParent = rootView.findViewById(id);
      if (mMaghribParent == null) {
        break missingId;
      }
      ItemPrayerTimeBinding binding_mMaghribParent = ItemPrayerTimeBinding.bind(mMaghribParent);

      id = R.id.mSunRiseParent;
      View mSunRiseParent = rootView.findViewById(id);
      if (mSunRiseParent == null) {
        break missingId;
      }
      ItemPrayerTimeBinding binding_mSunRiseParent = ItemPrayerTimeBinding.bind(mSunRiseParent);

      // Throws ClassCastException if the block's root is not a LinearLayout, after all nested rows
      // have already been bound.
      return new ItemPrayertimesBinding((LinearLayout) rootView, dayName, binding_mAshaaParent,
          binding_mAsrParent, binding_mDhohrParent, binding_mFagrParent, binding_mMaghribParent,
          binding_mSunRiseParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
