package com.selbevex.daraleftaa.ui.home.view;

import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from MorePresenter, delivered on the main thread.
 */
public interface MoreView extends MainView {

    void onLogout(ObjectModel<Boolean> done);
}
