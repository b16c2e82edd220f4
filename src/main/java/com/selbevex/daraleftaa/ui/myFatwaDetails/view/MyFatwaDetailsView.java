package com.selbevex.daraleftaa.ui.myFatwaDetails.view;

import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from MyFatwaDetailsPresenter, delivered on the main thread.
 */
public interface MyFatwaDetailsView extends MainView {

    void onMyFatwaDetails(ObjectModel<MyFatwaDTO> fatwa);
}
