/*
 * Extends the Google Maps SupportMapFragment so that a registered OnTouchListener hears when the
 * user presses on or lifts off the map, while each touch still reaches the map afterwards.
 */
package com.selbevex.daraleftaa.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

// Map fragment that overlays a transparent layer reporting touch down/up events to a listener.

public class ScrollMapFragment extends SupportMapFragment {
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // Added last to the map's root at full size, so it lies on top and sees every touch first;
        // the cast relies on the map's view being a ViewGroup.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }


    /**
     * Must be called before the first touch reaches the overlay, since dispatchTouchEvent calls
     * mListener without a null check.
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        public abstract void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        /**
         * Down and up both fire onTouch, so one tap calls it twice, while moves and cancels call
         * nothing. Returning super's result leaves the map's own gesture handling in place.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
