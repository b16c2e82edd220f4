package nortatia.com.Presenter.utils.SettingsSideMenue.interfaces;

import android.view.View;

/**
 * Listener of Item click event.
 */
public interface OnItemClickListener {
    /**
     * Receives the view that was clicked.
     */
    void onClick(View targetView);
}
