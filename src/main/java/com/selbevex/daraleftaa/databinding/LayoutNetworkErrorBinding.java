/*
 * Binds the layout_network_error layout, a ConstraintLayout root with one required image, to an
 * object exposing that image. The inflate overloads inflate the layout and call bind, and bind can
 * also wrap a tree inflated elsewhere. bind throws a NullPointerException with the resource name
 * when imageView6 cannot be found under the root.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/**
 * A view binding for layout com.selbevex.daraleftaa/layout/layout_network_error.xml.
 *
 * <p>The binding class name is based on the layout file name, replacing underscores with the
 * equivalent amount of uppercase letters (Camelcase).
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child checked; the same ID name appears in layout_empty_view, but each binding
     * searches only under its own root.
     */
    @NonNull
    public final ImageView imageView6;

    private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageView6) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): a detached root with no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView below attaches when asked and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only hold R.id.imageView6 when the block is left by break.
        int id;
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // view has another type.
            return new LayoutNetworkErrorBinding((ConstraintLayout) rootView, imageView6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
