/*
 * Callbacks that FavoritesPresenter delivers on the main thread: a page of favourite fatwas and
 * the boolean result of a favourite toggle, alongside the shared MainView callbacks.
 */
package com.selbevex.daraleftaa.ui.favorites.view;

import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

public interface FavoritesView extends MainView {

    void onFavorites(ListModel<MobileFatawaDTO> data);

    void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> data);
}
