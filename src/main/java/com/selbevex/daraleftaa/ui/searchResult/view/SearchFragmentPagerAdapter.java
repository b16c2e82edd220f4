/*
 * Supplies ViewPager2 with one SearchFatwaFragment per search category, and every page shares the
 * same keyword. The page count is the list's size, and page i shows categoryDTOS.get(i). The list
 * is held by reference, not copied.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;

import java.util.ArrayList;

public class SearchFragmentPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<SearchCategoryDTO> categoryDTOS;
    private final String keyword;

    public SearchFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                      ArrayList<SearchCategoryDTO> result, String keyword) {
        super(fragmentActivity);
        this.categoryDTOS = result;
        this.keyword = keyword;
    }

    @Override
    public Fragment createFragment(int position) {
        // newInstance stores the category and keyword in the fragment's arguments, so pages that
        // FragmentStateAdapter restores keep their data.
        return SearchFatwaFragment.newInstance(categoryDTOS.get(position), keyword);
    }

    @Override
    public int getItemCount() {
        return categoryDTOS.size();
    }
}
