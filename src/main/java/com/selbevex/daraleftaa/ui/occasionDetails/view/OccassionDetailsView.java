/*
 * Contract for an occasion's details: its fatwas arrive as a ListModel, and each favorite or
 * unfavorite toggle is answered by an ObjectModel<Boolean>.
 */
package com.selbevex.daraleftaa.ui.occasionDetails.view;

import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from OccassionDetailsPresenter, delivered on the main thread.
 */
public interface OccassionDetailsView extends MainView {

    void onOccassionDetails(ListModel<MobileFatawaDTO> fatawa);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> done);
}
