package nortatia.com.Presenter.utils.SettingsSideMenue.interfaces;

import android.view.View;

/**
 * Listener of menu item click event.
 */
public interface OnMenuItemClickListener {
    /**
     * Receives the clicked menu item view and its position.
     */
    void onMenuItemClick(View clickedMenuItem, int position);
}
