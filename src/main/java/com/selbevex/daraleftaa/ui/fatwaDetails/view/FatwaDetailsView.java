/*
 * Implemented by FatwaDetailsActivity: the fatwa itself, then Boolean replies to favourite and
 * like toggles that say only whether each request succeeded.
 */
package com.selbevex.daraleftaa.ui.fatwaDetails.view;

import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from FatwaDetailsPresenter, delivered on the main thread.
 */
public interface FatwaDetailsView extends MainView {

    void onFatwaDetails(ObjectModel<MobileFatawaDTO> fatwa);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> done);

    void onLikeAndDislikeFatwa(ObjectModel<Boolean> done);
}
