/*
 * Wraps the layout_empty_view layout, a ConstraintLayout holding an image and a message text, in
 * an object with one field per required child. The inflate methods create the views and delegate
 * to bind. bind finds imageView6 and noDataMessage under the given root and stops with a
 * NullPointerException naming the first absent ID. No state is shared between calls; each one
 * returns a new instance tied to its own view tree.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/**
 * A view binding for layout com.selbevex.daraleftaa/layout/layout_empty_view.xml.
 *
 * <p>The binding class name is based on the layout file name, replacing underscores with the
 * equivalent amount of uppercase letters (Camelcase).
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Checked first in bind, so when both children are missing the error names imageView6.
     */
    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView noDataMessage;

    private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
                                   @NonNull TextView noDataMessage) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.noDataMessage = noDataMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is fixed; the parent only supplies layout parameters here, and
        // addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.noDataMessage;
            // findViewById searches rootView and all its descendants, so an ID on a nested child
            // is still found.
            TextView noDataMessage = (TextView) rootView.findViewById(id);
            if (noDataMessage == null) {
                break missingId;
            }

            // Reached only after both lookups return non-null; the root cast throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new LayoutEmptyViewBinding((ConstraintLayout) rootView, imageView6, noDataMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
