/*
 * Gives typed access to the views of the items_occasional_fatwa layout: a CardView root, a
 * favourite image and two text views. The inflate overloads build the view tree and pass its root
 * to bind. bind can also wrap a tree that was inflated elsewhere. It looks up each required child
 * by ID and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first child it could not find.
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

/**
 * A view binding for layout com.selbevex.daraleftaa/layout/items_occasional_fatwa.xml.
 *
 * <p>The binding class name is based on the layout file name, replacing underscores with the
 * equivalent amount of uppercase letters (Camelcase).
 */
public final class ItemsOccasionalFatwaBinding implements ViewBinding {
    /**
     * The inflated root. bind casts it to CardView, so a layout whose top view has another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView btnFavorite;

    /**
     * Same object as rootView: bind assigns the cast root to this field rather than searching for
     * a child, so it is never null-checked.
     */
    @NonNull
    public final CardView fatwaParent;

    @NonNull
    public final TextView tvFatwaDetails;

    @NonNull
    public final TextView tvFatwaTitle;

    private ItemsOccasionalFatwaBinding(@NonNull CardView rootView, @NonNull ImageView btnFavorite,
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

    @NonNull
    public static ItemsOccasionalFatwaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a container and stays
        // detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemsOccasionalFatwaBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies suitable layout
        // parameters; attaching happens below, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.items_occasional_fatwa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsOccasionalFatwaBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first view not found; e.g.
        // if btnFavorite is found but tvFatwaDetails is not, id equals R.id.tvFatwaDetails when
        // the message is built.
        int id;
        missingId: {
            id = R.id.btnFavorite;
            ImageView btnFavorite = (ImageView) rootView.findViewById(id);
            if (btnFavorite == null) {
                break missingId;
            }

            CardView fatwaParent = (CardView) rootView;

            id = R.id.tvFatwaDetails;
            TextView tvFatwaDetails = (TextView) rootView.findViewById(id);
            if (tvFatwaDetails == null) {
                break missingId;
            }

            id = R.id.tvFatwaTitle;
            TextView tvFatwaTitle = (TextView) rootView.findViewById(id);
            if (tvFatwaTitle == null) {
                break missingId;
            }

            return new ItemsOccasionalFatwaBinding((CardView) rootView, btnFavorite, fatwaParent,
                    tvFatwaDetails, tvFatwaTitle);
        }
        // Reached only through a break; getResourceName turns the integer ID into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
