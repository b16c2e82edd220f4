/*
 * Contract for the sign-up screen: countries arrive as a plain List, which is empty when the cache
 * read fails, and the registered user arrives in an ObjectModel.
 */
package com.selbevex.daraleftaa.ui.register.view;

import com.selbevex.daraleftaa.model.data.dto.CountryDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

import java.util.List;

/**
 * Callbacks from RigisterPresenter, delivered on the main thread.
 */
public interface RegisterView extends MainView {

    void onCountryList(List<CountryDTO> countries);

    void onRegister(ObjectModel<LoginDTO> user);
}
