/*
 * The login reply and the guest-verification reply, both as LoginDTO models, plus a call with no
 * data once the token is saved.
 */
package com.selbevex.daraleftaa.ui.login.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from LoginPresenter, delivered on the main thread.
 */
public interface LoginView extends MainView {

    void onLoginResult(ObjectModel<LoginDTO> user);

    void onGuestVerified(ObjectModel<LoginDTO> user);

    void onTokenSaved();
}
