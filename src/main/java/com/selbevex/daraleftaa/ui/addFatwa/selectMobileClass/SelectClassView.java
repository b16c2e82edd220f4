/*
 * Single result callback for the add-fatwa class picker: the loaded mobile classes arrive wrapped
 * in a ListModel, alongside MainView's loader calls.
 */
package com.selbevex.daraleftaa.ui.addFatwa.selectMobileClass;

import com.selbevex.daraleftaa.model.data.dto.MobileClassesDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from SelectClassPresenter, delivered on the main thread.
 */
public interface SelectClassView extends MainView {

    void onGetAllCategories(ListModel<MobileClassesDTO> response);
}
