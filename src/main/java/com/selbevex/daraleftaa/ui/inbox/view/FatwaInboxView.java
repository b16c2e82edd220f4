/*
 * Results for the inbox: the MyFatwaDTO list and a Boolean reply to a delete request.
 */
package com.selbevex.daraleftaa.ui.inbox.view;

import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from FatwaInboxPresenter, delivered on the main thread.
 */
public interface FatwaInboxView extends MainView {

    void onFatwaInbox(ListModel<MyFatwaDTO> fatawa);

    void onFatwaDeleted(ObjectModel<Boolean> done);
}
