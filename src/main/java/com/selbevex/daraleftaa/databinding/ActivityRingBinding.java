/*
 * Gives typed access to the views of the activity_ring layout: a clock image, dismiss and snooze
 * buttons, and a text view. inflate builds the layout and passes its root to bind, which looks up
 * each child by ID and constructs the object only when all of them are present. linearLayout is
 * not looked up like the others; it is the root itself, so linearLayout and getRoot() return the
 * same object.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class ActivityRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityRingClock;

  @NonNull
  public final Button activityRingDismiss;

  @NonNull
  public final Button activityRingSnooze;

  /**
   * The same instance as rootView, so any change made through one field shows through the other.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private ActivityRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityRingClock, @NonNull Button activityRingDismiss,
      @NonNull Button activityRingSnooze, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityRingClock = activityRingClock;
    this.activityRingDismiss = activityRingDismiss;
    this.activityRingSnooze = activityRingSnooze;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root and not the parent; the root
    // is added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order clock, dismiss, snooze, text, and the first missing one ends
   * the search.
   */
  @NonNull
  public static ActivityRingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.activity_ring_clock;
      ImageView activityRingClock = rootView.findViewById(id);
      if (activityRingClock == null) {
        break missingId;
      }

      id = R.id.activity_ring_dismiss;
      Button activityRingDismiss = rootView.findViewById(id);
      if (activityRingDismiss == null) {
        break missingId;
      }

      id = R.id.activity_ring_snooze;
      Button activityRingSnooze = rootView.findViewById(id);
      if (activityRingSnooze == null) {
        break missingId;
      }

      // There is no ID check here: the root is cast directly, so this step cannot leave the block,
      // and a root that is not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // If textView is the only child missing, the three earlier lookups have already passed and
      // the exception names R.id.textView.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityRingBinding((ConstraintLayout) rootView, activityRingClock,
          activityRingDismiss, activityRingSnooze, linearLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
