/*
 * Binds one item_prayer_time row: two checkable views, an image and two text views inside a
 * ConstraintLayout root. It is reached through inflate or bind on its own. ItemPrayertimesBinding
 * also calls bind once for each of its six nested rows. bind checks five IDs in order and throws,
 * naming the first missing one, instead of returning a partly filled holder.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ItemPrayerTimeBinding implements ViewBinding {
  /**
   * The row root; when this binding is nested, it is the same view the outer layout found by that
   * slot's ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this and prayTimeBg hold a checked state, and each keeps its own state independently of
   * the other.
   */
  @NonNull
  public final AppCompatCheckBox ckAlarmStatus;

  @NonNull
  public final ImageView prayIMG;

  /**
   * A CheckBox, not a background drawable, so any checked or unchecked look it shows comes from
   * the checkbox's own state.
   */
  @NonNull
  public final CheckBox prayTimeBg;

  @NonNull
  public final TextView tvSalaName;

  @NonNull
  public final TextView tvSalaTime;

  private ItemPrayerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox ckAlarmStatus, @NonNull ImageView prayIMG,
      @NonNull CheckBox prayTimeBg, @NonNull TextView tvSalaName, @NonNull TextView tvSalaTime) {
    this.rootView = rootView;
    this.ckAlarmStatus = ckAlarmStatus;
    this.prayIMG = prayIMG;
    this.prayTimeBg = prayTimeBg;
    this.tvSalaName = tvSalaName;
    this.tvSalaTime = tvSalaTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, which bind casts to
    // ConstraintLayout; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ckAlarmStatus, prayIMG, prayTimeBg, tvSalaName, tvSalaTime. When nested, a
    // failure here surfaces through the outer bind with this row's ID, such as tvSalaTime, rather
    // than the outer slot's ID.
    missingId: {
      id = R.id.ckAlarmStatus;
      AppCompatCheckBox ckAlarmStatus = rootView.findViewById(id);
      if (ckAlarmStatus == null) {
        break missingId;
      }

      id = R.id.prayIMG;
      ImageView prayIMG = rootView.findViewById(id);
      if (prayIMG == null) {
        break missingId;
      }

      id = R.id.prayTimeBg;
      CheckBox prayTimeBg = rootView.findViewById(id);
      if (prayTimeBg == null) {
        break missingId;
      }

      id = R.id.tvSalaName;
      TextView tvSalaName = rootView.findViewById(id);
      if (tvSalaName == null) {
        break missingId;
      }

      id = R.id.tvSalaTime;
      TextView tvSalaTime = rootView.findViewById(id);
      if (tvSalaTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; in the nested case, each included row root must be
      // one too, or this throws ClassCastException.
      return new ItemPrayerTimeBinding((ConstraintLayout) rootView, ckAlarmStatus, prayIMG,
          prayTimeBg, tvSalaName, tvSalaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
