/*
 * Four results for the home tab: occasions and library categories as ListModels, a Boolean
 * favourite-toggle reply, and the notifications count in an ObjectModel.
 */
package com.selbevex.daraleftaa.ui.home.view;

import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileOccasionDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from HomeFragmentPresenter, delivered on the main thread.
 */
public interface HomeFragmentView extends MainView {

    void onOccasionsResult(ListModel<MobileOccasionDTO> occasions);

    void onLibraryResult(ListModel<CategoryDTO> categories);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> done);

    void onNotificationsCount(ObjectModel<NotificationsCountDTO> count);
}
