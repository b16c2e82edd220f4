/*
 * Binds the CategoryDTO list to grid cells for the library screen. The adapter works on the list
 * it is given and changes that list in place. The activity appends each page with addToList and
 * empties the list on refresh with clear. Each cell shows the name and an icon loaded through
 * PicassoUtil into the holder's CommonImageTarget. Tapping a cell calls the activity's
 * openCategory.
 */
package com.selbevex.daraleftaa.ui.fawaLibrary.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemLibraryBinding;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.List;

public class FatwaLibraryAdapter extends RecyclerView.Adapter<FatwaLibraryAdapter.FatwaLibraryViewHolder> {
    List<CategoryDTO> mItemsList;
    FatwaLibraryActivity mContext;

    public FatwaLibraryAdapter(List<CategoryDTO> mItemsList, FatwaLibraryActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @Override
    public FatwaLibraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLibraryBinding itemLayout = ItemLibraryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FatwaLibraryViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(FatwaLibraryViewHolder holder, int position) {
        try {
            CategoryDTO categoryDTO = mItemsList.get(position);
            if (categoryDTO != null) {
                holder.binding.tvCategoryName.setText(categoryDTO.getName());
                // The icon URL is the category photo base URL followed by the icon value, and
                // top_art is passed as the placeholder drawable.
                PicassoUtil.loadImage(Constants.BASE_CATEGORY_PHOTO_BASE_URL + categoryDTO.getIcon(), categoryDTO.getIcon(), holder.commonImageTarget, mContext, R.drawable.top_art, 0);
                // The listener is set again on every bind and captures this position's item, so a
                // recycled holder opens the category it currently shows.
                holder.binding.getRoot().setOnClickListener(view -> {
                    mContext.openCategory(categoryDTO);
                });
            }
        } catch (Exception ignored) {}
    }

    @Override
    public int getItemCount() {
        // If reading the list size throws, for example because the list is null, the adapter
        // reports no items instead of crashing.
        try {
            return mItemsList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public void clear() {
        try {
            mItemsList.clear();
            notifyDataSetChanged();
        } catch (Exception ignored) {}
    }

    public void addToList(List<CategoryDTO> list) {
        // The current size is read before the append because it is the start of the inserted
        // range. For example, 10 existing items plus a page of 10 report positions 10 to 19 as
        // inserted.
        int newSize = list.size();
        int currentSize = this.mItemsList.size();
        // An empty page changes nothing and sends no notification.
        if (newSize > 0) {
            try {
                mItemsList.addAll(this.mItemsList.size(), list);
                notifyItemRangeInserted(currentSize, newSize);
                notifyDataSetChanged();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Each holder creates one CommonImageTarget for its image view, with top_art as the fallback,
     * and reuses it on every bind.
     */
    public class FatwaLibraryViewHolder extends RecyclerView.ViewHolder {
        ItemLibraryBinding binding;
        CommonImageTarget commonImageTarget;
        public FatwaLibraryViewHolder(ItemLibraryBinding itemLayout) {
            super(itemLayout.getRoot());
            this.binding = itemLayout;
            this.commonImageTarget = new CommonImageTarget(itemLayout.imgCategoryItem, R.drawable.top_art);
        }
    }
}
