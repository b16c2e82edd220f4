package nortatia.com.Presenter.utils.SettingsSideMenue.interfaces;

import android.view.View;

/**
 * Listener of menu item long click event.
 */
public interface OnMenuItemLongClickListener {
    /**
     * Receives the long-pressed menu item view and its position.
     */
    void onMenuItemLongClick(View longClickedMenuItem, int position);
}
