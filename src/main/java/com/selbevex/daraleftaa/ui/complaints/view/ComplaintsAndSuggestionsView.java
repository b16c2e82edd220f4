/*
 * Two results, one per form: the returned complaint or suggestion DTO, each in an ObjectModel,
 * with loader calls inherited from MainView.
 */
package com.selbevex.daraleftaa.ui.complaints.view;

import com.selbevex.daraleftaa.model.data.dto.ComplaintDTO;
import com.selbevex.daraleftaa.model.data.dto.SuggestionDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.MainView;

/**
 * Callbacks from ComplaintsAndSuggestionsPresenter, delivered on the main thread.
 */
public interface ComplaintsAndSuggestionsView extends MainView {

    void onAddComplaint(ObjectModel<ComplaintDTO> response);

    void onAddSuggestion(ObjectModel<SuggestionDTO> response);
}
