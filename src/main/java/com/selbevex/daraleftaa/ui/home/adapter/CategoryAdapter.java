/*
 * Shows a list of categories in a RecyclerView, one row per item with its name. A tap on a row
 * goes to SelectCategoryFragment.selectCategory with that row's item. The adapter keeps the list
 * it was given rather than a copy, so clear and addToList change the caller's list too. Each
 * change is followed by a notify call so the view redraws.
 */
package com.selbevex.daraleftaa.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemCategoryListitemBinding;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.ui.home.selectCategory.SelectCategoryFragment;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    List<CategoryDTO> mItemsList;
    SelectCategoryFragment mContext;

    public CategoryAdapter(List<CategoryDTO> models, SelectCategoryFragment context) {
        this.mItemsList = models;
        this.mContext = context;

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryListitemBinding binding = ItemCategoryListitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        try {
            // The item is captured at bind time, so the click handler passes the object shown in
            // this row. Null items are skipped, leaving the holder as it was.
            final CategoryDTO mItem = mItemsList.get(position);
            if (mItem != null) {

                holder.binding.subCategoryNameTV.setText(mItem.getName());
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mContext.selectCategory(mItem);
                    }
                });

            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {

        try {
            // A null list makes size throw, which is caught and reported as zero rows.
            return mItemsList.size();
        } catch (Exception ex) {
            return 0;
        }
    }

    public void clear() {
        try {
            mItemsList.clear();
            notifyDataSetChanged();
        } catch (Exception ex) {
        }
    }

    public void addToList(final List<CategoryDTO> mModels) {
        // newSize counts the new items. An empty list changes nothing; 3 existing plus 2 new
        // gives 5 rows.
        final int newSize = mModels.size();
        // currentSize is read before addAll, so it is the first inserted position: with 3 existing
        // and 2 new, rows 3 and 4 are reported as inserted.
        int currentSize = mItemsList.size();

        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), mModels);
                notifyItemRangeInserted(currentSize, newSize);
                notifyDataSetChanged();
            } catch (Exception ex) {
            }
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemCategoryListitemBinding binding;

        public CategoryViewHolder(ItemCategoryListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
