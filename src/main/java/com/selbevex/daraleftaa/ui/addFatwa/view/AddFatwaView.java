/*
 * Results of the add-fatwa screen's five requests: its add status, a scheduled notification, the
 * added fatwa, and scheduling or unscheduling a notification, each wrapped in an ObjectModel.
 */
package com.selbevex.daraleftaa.ui.addFatwa.view;

import com.selbevex.daraleftaa.model.data.ScheduledNotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaStatusDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from AddNewFatwaPresenter, delivered on the main thread.
 */
public interface AddFatwaView extends MainView {

    void onGetAddFatwaStatus(ObjectModel<AddFatwaStatusDTO> status);

    void onGetScheduledNotification(ObjectModel<ScheduledNotificationDTO> notification);

    /**
     * Wraps a Long, the value returned for the added fatwa.
     */
    void onAddFatwa(ObjectModel<Long> fatwaId);

    void onScheduleNotification(ObjectModel<Boolean> done);

    void onUnScheduleNotification(ObjectModel<Boolean> done);
}
