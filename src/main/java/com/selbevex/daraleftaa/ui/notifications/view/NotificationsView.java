/*
 * Contract for the notifications screen: the notifications arrive as a ListModel, and the see-all
 * request is answered by an ObjectModel<Boolean>.
 */
package com.selbevex.daraleftaa.ui.notifications.view;

import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from NotificationsPresenter, delivered on the main thread.
 */
public interface NotificationsView extends MainView {

    void onNotifications(ListModel<NotificationDTO> notifications);

    void onSeeAllNotifications(ObjectModel<Boolean> done);
}
