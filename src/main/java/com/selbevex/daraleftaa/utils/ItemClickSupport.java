/*
 * Builds one click listener per RecyclerView and installs it on each row view as the row attaches
 * to the window, so rows created or recycled later get it too. At click time the listener looks up
 * the row's adapter position and forwards it to whichever OnItemClickListener is current.
 */
package com.selbevex.daraleftaa.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row clicks for a RecyclerView: each attached row view reports its adapter position.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private OnItemClickListener mOnItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        View.OnClickListener onClick = v -> {
            int position = recyclerView.getChildAdapterPosition(v);
            // A NO_POSITION result or an unset listener drops the click silently.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClicked(recyclerView, position, v);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // This replaces any click listener the row view already had.
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    /**
     * This can be called again to swap listeners, because the row lambda reads the field on every
     * click; null turns clicks off.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
