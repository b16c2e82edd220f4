package com.selbevex.daraleftaa.ui.fawaLibrary.view;

import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from FatwaLibraryPresenter, delivered on the main thread.
 */
public interface FatwaLibraryView extends MainView {

    void onFatwaLibrary(ListModel<CategoryDTO> categories);
}
