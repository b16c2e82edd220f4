/*
 * Binds the yes/no dialog layout, a ConstraintLayout root holding four TextViews: titleDLG,
 * bodyDLG, cancelDLG and doneDLG. inflate builds the layout and delegates to bind, which can also
 * wrap a view inflated elsewhere. bind checks the four ids in order and throws on the first one
 * missing, so a returned binding has all four references non-null.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

public final class FragmentYesNoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyDLG;

  @NonNull
  public final TextView cancelDLG;

  @NonNull
  public final TextView doneDLG;

  @NonNull
  public final TextView titleDLG;

  /**
   * Private; instances come only from bind after every view has been found.
   */
  private FragmentYesNoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyDLG,
      @NonNull TextView cancelDLG, @NonNull TextView doneDLG, @NonNull TextView titleDLG) {
    this.rootView = rootView;
    this.bodyDLG = bodyDLG;
    this.cancelDLG = cancelDLG;
    this.doneDLG = doneDLG;
    this.titleDLG = titleDLG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yes_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesNoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go bodyDLG, cancelDLG, doneDLG, titleDLG; if doneDLG is missing, id stays
    // R.id.doneDLG and titleDLG is never checked.
    missingId: {
      id = R.id.bodyDLG;
      TextView bodyDLG = rootView.findViewById(id);
      if (bodyDLG == null) {
        break missingId;
      }

      id = R.id.cancelDLG;
      TextView cancelDLG = rootView.findViewById(id);
      if (cancelDLG == null) {
        break missingId;
      }

      id = R.id.doneDLG;
      TextView doneDLG = rootView.findViewById(id);
      if (doneDLG == null) {
        break missingId;
      }

      id = R.id.titleDLG;
      TextView titleDLG = rootView.findViewById(id);
      if (titleDLG == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog layout's root is not a
      // ConstraintLayout.
      return new FragmentYesNoDialogBinding((ConstraintLayout) rootView, bodyDLG, cancelDLG,
          doneDLG, titleDLG);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
