package com.selbevex.daraleftaa.ui.editPhone.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from EditPhonePresenter, delivered on the main thread.
 */
public interface EditPhoneView extends MainView {

    void onCheckResult(ObjectModel<LoginDTO> checkPhone);
}
