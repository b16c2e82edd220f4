/*
 * Contract for the search results screen, which has only one callback: the category results,
 * wrapped in a ListModel.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from SearchResultPresenter, delivered on the main thread.
 */
public interface SearchResultView extends MainView {

    void onGetCategorySearchResult(ListModel<SearchCategoryDTO> categories);
}
