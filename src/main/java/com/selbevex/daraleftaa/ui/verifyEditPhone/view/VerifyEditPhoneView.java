/*
 * Same three callbacks as VerificationView, here for verifying an edited mobile number: verified
 * user, token saved, and the raw token-add response.
 */
package com.selbevex.daraleftaa.ui.verifyEditPhone.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from VerifyEditPhonePresenter, delivered on the main thread.
 */
public interface VerifyEditPhoneView extends MainView {

    void onMobileVerified(ObjectModel<LoginDTO> user);

    void onTokenSaved();

    void onTokenAdd(Object response);
}
