/*
 * Collects the eleven required views of the layout_fatwa_header layout into one object. These are
 * five floating action buttons, a horizontal scroll view, a card and four text views, under a
 * CoordinatorLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and returns a binding only when all eleven are found.
 * A missing child ends the lookup at once and raises a NullPointerException carrying that child's
 * resource name, so the fields of a returned binding are never null.
 */
package com.selbevex.daraleftaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selbevex.daraleftaa.R;

/**
 * A view binding for layout com.selbevex.daraleftaa/layout/layout_fatwa_header.xml.
 *
 * <p>The binding class name is based on the layout file name, replacing underscores with the
 * equivalent amount of uppercase letters (Camelcase).
 */
public final class LayoutFatwaHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to CoordinatorLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The five button fields are found with findViewById anywhere under the root, so they need not
     * be direct children of butonsParent or of the root.
     */
    @NonNull
    public final FloatingActionButton btnDisLike;

    @NonNull
    public final FloatingActionButton btnFavorite;

    @NonNull
    public final FloatingActionButton btnLike;

    @NonNull
    public final FloatingActionButton btnSettings1;

    @NonNull
    public final FloatingActionButton btnShare;

    /**
     * bind finds this through R.id.butonsParent, so the layout ID must keep that exact spelling
     * for this code to compile; the same holds for tvLable below.
     */
    @NonNull
    public final HorizontalScrollView butonsParent;

    @NonNull
    public final CardView questionParent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFatwaDescription;

    @NonNull
    public final TextView tvFatwaTitle;

    @NonNull
    public final TextView tvLable;

    /**
     * Private, so instances come only from bind, which passes arguments only after checking each
     * one for null.
     */
    private LayoutFatwaHeaderBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull FloatingActionButton btnDisLike,
                                     @NonNull FloatingActionButton btnFavorite,
                                     @NonNull FloatingActionButton btnLike,
                                     @NonNull FloatingActionButton btnSettings1,
                                     @NonNull FloatingActionButton btnShare,
                                     @NonNull HorizontalScrollView butonsParent,
                                     @NonNull CardView questionParent, @NonNull TextView tvDate,
                                     @NonNull TextView tvFatwaDescription, @NonNull TextView tvFatwaTitle,
                                     @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.btnDisLike = btnDisLike;
        this.btnFavorite = btnFavorite;
        this.btnLike = btnLike;
        this.btnSettings1 = btnSettings1;
        this.btnShare = btnShare;
        this.butonsParent = butonsParent;
        this.questionParent = questionParent;
        this.tvDate = tvDate;
        this.tvFatwaDescription = tvFatwaDescription;
        this.tvFatwaTitle = tvFatwaTitle;
        this.tvLable = tvLable;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFatwaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is built without container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFatwaHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off whatever the argument says, then attaches by hand; a true
        // flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_fatwa_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFatwaHeaderBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so a break leaves it pointing at the first child
        // not found. For example, if the five buttons and butonsParent resolve but questionParent
        // does not, the message names questionParent and the four text views are never searched.
        int id;
        missingId: {
            id = R.id.btnDisLike;
            FloatingActionButton btnDisLike = (FloatingActionButton) rootView.findViewById(id);
            if (btnDisLike == null) {
                break missingId;
            }

            id = R.id.btnFavorite;
            FloatingActionButton btnFavorite = (FloatingActionButton) rootView.findViewById(id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnLike;
            FloatingActionButton btnLike = (FloatingActionButton) rootView.findViewById(id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.btnSettings1;
            FloatingActionButton btnSettings1 = (FloatingActionButton) rootView.findViewById(id);
            if (btnSettings1 == null) {
                break missingId;
            }

            id = R.id.btnShare;
            FloatingActionButton btnShare = (FloatingActionButton) rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.butonsParent;
            HorizontalScrollView butonsParent = (HorizontalScrollView) rootView.findViewById(id);
            if (butonsParent == null) {
                break missingId;
            }

            id = R.id.questionParent;
            CardView questionParent = (CardView) rootView.findViewById(id);
            if (questionParent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFatwaDescription;
            TextView tvFatwaDescription = (TextView) rootView.findViewById(id);
            if (tvFatwaDescription == null) {
                break missingId;
            }

            id = R.id.tvFatwaTitle;
            TextView tvFatwaTitle = (TextView) rootView.findViewById(id);
            if (tvFatwaTitle == null) {
                break missingId;
            }

            id = R.id.tvLable;
            TextView tvLable = (TextView) rootView.findViewById(id);
            if (tvLable == null) {
                break missingId;
            }

            // The root cast is unchecked, so a layout whose top view is not a CoordinatorLayout
            // fails here with ClassCastException even though all lookups passed.
            return new LayoutFatwaHeaderBinding((CoordinatorLayout) rootView, btnDisLike, btnFavorite,
                    btnLike, btnSettings1, btnShare, butonsParent, questionParent, tvDate,
                    tvFatwaDescription, tvFatwaTitle, tvLable);
        }
        // Runs only after a break; getResourceName turns the saved ID into its readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
