/*
 * Contract for the account screen: the cached user arrives as a bare LoginDTO, while profile
 * changes and logout arrive wrapped in ObjectModel.
 */
package com.selbevex.daraleftaa.ui.myAccount.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from ProfilePresenter, delivered on the main thread.
 */
public interface MyAccountView extends MainView {

    void onCashedUserDataResult(LoginDTO user);

    void onProfileChanged(ObjectModel<LoginDTO> profile);

    void onLogout(ObjectModel<Boolean> done);
}
