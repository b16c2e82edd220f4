/*
 * Feeds the horizontal category strip of the search screen from a list it shares with the
 * activity, and marks one entry as checked. The activity appends pages with addToList, empties
 * them with clear and moves the check with setSelectedIndex when the pager changes. A click on a
 * row moves the check itself and asks the activity to show the matching page through
 * setCurrentPage.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemFatwaCategoryBinding;
import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchResultCategoryAdapter extends RecyclerView.Adapter<SearchResultCategoryAdapter.SearchResultCategoryViewHolder> {
    /**
     * Package-visible so the activity can hand the same list to the pager adapter, which means
     * changes made here are seen by both.
     */
    ArrayList<SearchCategoryDTO> mItemsList;

    /**
     * Index of the checked entry. It starts at the first item, which after the first load is "All"
     * when that entry was added.
     */
    private int selectedPosition = 0;
    /**
     * Typed as the activity rather than a plain Context, so clicks can call setCurrentPage.
     */
    SearchResultActivity mContext;

    public SearchResultCategoryAdapter(ArrayList<SearchCategoryDTO> mItemsList, SearchResultActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @Override
    public SearchResultCategoryAdapter.SearchResultCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemFatwaCategoryBinding itemBinding =
                ItemFatwaCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchResultCategoryAdapter.SearchResultCategoryViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(SearchResultCategoryAdapter.SearchResultCategoryViewHolder holder, int position) {
        try {
            SearchCategoryDTO fatwaCategoryDTO = mItemsList.get(position);
            if (fatwaCategoryDTO != null) {
                holder.binding.tvName.setChecked(selectedPosition == position);
                holder.binding.tvCheckView.setChecked(selectedPosition == position);
                holder.binding.tvName.setText(fatwaCategoryDTO.getName());
                // The listener captures the position at bind time. Clicking the checked row does
                // nothing. Otherwise the old row is rebound unchecked, this row is checked in
                // place, and the pager is moved; the pager's callback then calls setSelectedIndex
                // with the same index.
                holder.binding.clickableView.setOnClickListener(view -> {
                    if (selectedPosition == position)
                        return;

                    int copyOfLastCheckedPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(copyOfLastCheckedPosition);

                    holder.binding.tvName.setChecked(true);
                    holder.binding.tvCheckView.setChecked(true);
                    mContext.setCurrentPage(position);
                });

                // A count of 0 shows a blank, so no zero appears; a count of 12 shows as "( 12 )".
                if (fatwaCategoryDTO.getFatwaCount() == 0)
                    holder.binding.tvCount.setText(" ");
                else
                    holder.binding.tvCount.setText("( " + fatwaCategoryDTO.getFatwaCount() + " )");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return mItemsList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public class SearchResultCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemFatwaCategoryBinding binding;

        public SearchResultCategoryViewHolder(ItemFatwaCategoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public void clear() {
        try {
            mItemsList.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void addToList(List<SearchCategoryDTO> newList) {
        // newSize is the number of incoming items and oldSize the size before appending. For
        // example, 5 held plus 3 incoming gives 8. An empty list changes nothing.
        final int newSize = newList.size();
        int oldSize = mItemsList.size();
        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), newList);
                notifyItemRangeInserted(oldSize, newSize);
                notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Rebinds both the old and the new row so only one appears checked. Passing the current index
     * rebinds that row twice.
     */
    public void setSelectedIndex(int position) {
        int copyOfLastCheckedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(copyOfLastCheckedPosition);
        notifyItemChanged(selectedPosition);
    }
}
