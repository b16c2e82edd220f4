/*
 * Contract for account verification: the verified user arrives in an ObjectModel, and separate
 * callbacks report the saved token and pass on the raw token-add response.
 */
package com.selbevex.daraleftaa.ui.verification.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from VerificationPresenter, delivered on the main thread.
 */
public interface VerificationView extends MainView {

    void onAccountVerified(ObjectModel<LoginDTO> user);

    void onTokenSaved();

    void onTokenAdd(Object response);
}
