/*
 * Results for the profile editor: the country list as a plain List, the profile-change reply in an
 * ObjectModel, and the cached user passed without a wrapper.
 */
package com.selbevex.daraleftaa.ui.editProfile.view;

import com.selbevex.daraleftaa.model.data.dto.CountryDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

import java.util.List;

/**
 * Callbacks from EditProfilePresenter, delivered on the main thread.
 */
public interface EditProfileView extends MainView {

    void onCountryList(List<CountryDTO> countries);

    void onProfileChanged(ObjectModel<LoginDTO> profile);

    void onCashedUserDataResult(LoginDTO user);
}
