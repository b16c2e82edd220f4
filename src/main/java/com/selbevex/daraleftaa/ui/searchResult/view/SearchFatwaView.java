/*
 * Contract for a fatwa result list: one callback gets a ListModel of fatwas to show, and the other
 * answers a favorite or unfavorite toggle.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from SearchFatwaPresenter, delivered on the main thread.
 */
public interface SearchFatwaView extends MainView {

    void onFatwaCategoryDetails(ListModel<MobileFatawaDTO> fatawa);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> done);
}
