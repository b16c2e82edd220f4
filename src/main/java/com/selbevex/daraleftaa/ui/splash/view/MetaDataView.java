/*
 * Contract for the splash package's view: metadata and the user profile arrive wrapped in
 * ObjectModel, the cached access token arrives as a bare TokenDTO, and the token-add response is
 * untyped.
 */
package com.selbevex.daraleftaa.ui.splash.view;

import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from MetaDataPresenter, delivered on the main thread.
 */
public interface MetaDataView extends MainView {

    void onMetaDataResult(ObjectModel<MetaDataDTO> metaData);

    void onGetUserProfile(ObjectModel<LoginDTO> user);

    void onCachedAccessToken(TokenDTO token);

    void onTokenAdd(Object response);
}
