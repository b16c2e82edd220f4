package com.selbevex.daraleftaa.ui.home.selectCategory;

import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from SelectCategoryPresenter, delivered on the main thread.
 */
public interface SelectCategoryView extends MainView {

    void onGetAllCategories(ListModel<CategoryDTO> categories);
}
