package nortatia.com.Presenter.utils.SettingsSideMenue.interfaces;

import android.view.View;

/**
 * Listener of Item long click event.
 */
public interface OnItemLongClickListener {
    /**
     * Receives the view that was long-pressed.
     */
    void onLongClick(View targetView);
}
