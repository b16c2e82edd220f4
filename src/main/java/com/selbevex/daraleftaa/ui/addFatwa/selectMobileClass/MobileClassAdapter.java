/*
 * RecyclerView adapter that shows class names and passes a tapped row's item to
 * SelectClassFragment.selectClass. Rows grow a page at a time through addToList and are emptied
 * through clear. Both change the list object the adapter was built with, so the caller and the
 * adapter share that list.
 */
package com.selbevex.daraleftaa.ui.addFatwa.selectMobileClass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemCategoryListitemBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileClassesDTO;

import java.util.List;

public class MobileClassAdapter extends RecyclerView.Adapter<MobileClassAdapter.CategoryViewHolder> {
    /**
     * The list passed to the constructor is stored, not copied; SelectClassFragment passes a fresh
     * ArrayList.
     */
    List<MobileClassesDTO> mItemsList;
    SelectClassFragment mContext;
    public MobileClassAdapter(List<MobileClassesDTO> mItemList, SelectClassFragment mContext) {
        this.mItemsList=mItemList;
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryListitemBinding binding=ItemCategoryListitemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // A null item sets nothing, so a recycled row keeps its previous text and click listener.
        // Any exception while binding is swallowed.
        try {
            MobileClassesDTO mItem = mItemsList.get(position);
            if (mItem != null) {
                holder.binding.subCategoryNameTV.setText(mItem.getName());
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.selectClass(mItem);
                    }
                });
            }
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws NullPointerException here, which is caught, so the count is 0.
            return mItemsList.size();
        }catch (Exception e){
            return 0;
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryListitemBinding binding;
        public CategoryViewHolder(@NonNull ItemCategoryListitemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    public void clear() {
        try {
            // notifyDataSetChanged runs only if clear() succeeds, because both are in the same
            // try.
            mItemsList.clear();
            notifyDataSetChanged();
        }catch (Exception ignored){}
    }

    /**
     * classes must not be null, because size() is called outside the try. An empty page
     * changes nothing.
     */
    public void addToList(List<MobileClassesDTO> classes) {
        int newSize = classes.size();
        int currentSize = mItemsList.size();
        if (newSize > 0) {
            try {
                // Inserting at index size() appends. With 10 rows and 5 new classes, the range
                // insert covers positions 10 to 14, and notifyDataSetChanged then redraws every
                // row as well.
                mItemsList.addAll(mItemsList.size(), classes);
                notifyItemRangeInserted(currentSize, newSize);
                notifyDataSetChanged();
            }catch (Exception c){}
        }
    }
}
