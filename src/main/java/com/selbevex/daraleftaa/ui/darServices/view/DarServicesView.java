package com.selbevex.daraleftaa.ui.darServices.view;

import com.selbevex.daraleftaa.model.data.dto.DarServiceDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from DarServicesPresenter, delivered on the main thread.
 */
public interface DarServicesView extends MainView {

    void onDarServices(ListModel<DarServiceDTO> response);
}
