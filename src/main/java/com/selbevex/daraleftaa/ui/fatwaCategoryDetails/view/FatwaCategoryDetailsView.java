/*
 * Results for a category's fatwa list: the fatwas in a ListModel and a Boolean reply to a
 * favourite toggle, each alongside MainView's loader calls.
 */
package com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view;

import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from FatwaCategoryDetailsPresenter, delivered on the main thread.
 */
public interface FatwaCategoryDetailsView extends MainView {

    void onFatwaCategoryDetails(ListModel<MobileFatawaDTO> fatawa);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> done);
}
