/*
 * One result, the ForgetPasswordDTO reply wrapped in an ObjectModel, with loader calls inherited
 * from MainView.
 */
package com.selbevex.daraleftaa.ui.forgetPassword.view;

import com.selbevex.daraleftaa.model.data.dto.ForgetPasswordDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from ForgetPasswordPresenter, delivered on the main thread.
 */
public interface ForgetPasswordView extends MainView {

    void onSendForgetRequest(ObjectModel<ForgetPasswordDTO> dto);
}
