/*
 * Binds the layout_custom_toolbar layout, whose root is a LinearLayout, to an object holding its
 * back button image and title text. The inflate overloads create the views and hand the root to
 * bind. bind looks up both children by ID and throws if either is absent, so a returned binding
 * has non-null fields.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbevex.daraleftaa.R;

/**
 * A view binding for layout com.selbevex.daraleftaa/layout/layout_custom_toolbar.xml.
 *
 * <p>The binding class name is based on the layout file name, replacing underscores with the
 * equivalent amount of uppercase letters (Camelcase).
 */
public final class LayoutCustomToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mBackButton;

    @NonNull
    public final TextView mTitle;

    private LayoutCustomToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackButton,
                                       @NonNull TextView mTitle) {
        this.rootView = rootView;
        this.mBackButton = mBackButton;
        this.mTitle = mTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attachment; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; the step below does it, so passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the code after the block reports the view that was
        // missing; the back button is checked before the title, so when both are absent the back
        // button is named.
        int id;
        missingId: {
            id = R.id.mBackButton;
            ImageView mBackButton = (ImageView) rootView.findViewById(id);
            if (mBackButton == null) {
                break missingId;
            }

            id = R.id.mTitle;
            TextView mTitle = (TextView) rootView.findViewById(id);
            if (mTitle == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top view to be a LinearLayout, otherwise
            // ClassCastException is thrown here after both lookups passed.
            return new LayoutCustomToolbarBinding((LinearLayout) rootView, mBackButton, mTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
