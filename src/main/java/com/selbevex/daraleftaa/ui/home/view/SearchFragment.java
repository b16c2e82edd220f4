/*
 * Search screen: shows the total fatwa count from cached metadata and takes a keyword plus an
 * optional category chosen in a SelectCategoryFragment dialog. The search button and the
 * keyboard's search action both call performSearch, which starts SearchResultActivity with
 * "keyWord" and "CategoryId" extras. categoryId links the dialog callback to performSearch.
 */
package com.selbevex.daraleftaa.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentSearchBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.ui.home.selectCategory.SelectCategoryFragment;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchFragment extends Fragment {

    private FragmentSearchBinding binding;
    /**
     * -1 means no category chosen; a selection stays until another one replaces it.
     */
    private long categoryId = -1;

    public SearchFragment() {
        // Required empty public constructor
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any exception here ends setup early and is ignored. Without cached metadata the
            // count stays as laid out and the listeners below are still attached.
            MetaDataDTO metaData = DataManager.getInstance().getCashedMetaData();
            if (metaData != null)
                binding.tvFatwaCount.setText(metaData.getFatawaCount() + "");
            // The keyboard's search key runs the search and consumes the action; other actions
            // return false so the default handling continues.
            binding.etSearchFatwa.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            });
            binding.btnSearch.setOnClickListener(v -> performSearch());
            binding.etFatwaCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog callback keeps the chosen id for the search and shows the
                    // category name in the field.
                    SelectCategoryFragment.newInstance(categoryDTO -> {
                        categoryId = categoryDTO.getID();
                        binding.etFatwaCategory.setText(categoryDTO.getName());
                    }).show(getParentFragmentManager(), "category");
                }
            });

        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Refuses only when the trimmed keyword is empty and no category is set. Otherwise it sends
     * the untrimmed keyword with categoryId, which can still be -1. For example, "  " with
     * category 5 is sent as "  " and 5.
     */
    private void performSearch() {
        if (binding.etSearchFatwa.getText().toString().trim().isEmpty() && categoryId == -1)
            AppUtils.makeToast(getContext(), getString(R.string.enter_search_keyword_or_select_category), FancyToast.ERROR);
        else {
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.putExtra("keyWord", binding.etSearchFatwa.getText().toString());
            intent.putExtra("CategoryId", categoryId);
            startActivity(intent);
        }
    }
}
