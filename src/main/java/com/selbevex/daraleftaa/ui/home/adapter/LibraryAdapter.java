/*
 * Shows library categories as rows with a name and an icon image. A tap on a row goes to
 * HomeFragment.openCategory with that row's category. The adapter holds the list it was handed, so
 * clear and addToList change the caller's list as well. Each view holder owns one
 * CommonImageTarget built around its image view. PicassoUtil.loadImage uses that target as the
 * destination each time the holder is bound.
 */
package com.selbevex.daraleftaa.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemLibraryBinding;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.ui.home.view.HomeFragment;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder> {

    ArrayList<CategoryDTO> mItemsList;
    HomeFragment mContext;

    public LibraryAdapter(ArrayList<CategoryDTO> models, HomeFragment context) {

        this.mItemsList = models;
        this.mContext = context;
    }

    @NonNull
    @Override
    public LibraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLibraryBinding binding = ItemLibraryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LibraryViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull LibraryViewHolder holder, int position) {
        try {
            final CategoryDTO dto = mItemsList.get(position);
            if (dto != null) {


                holder.binding.tvCategoryName.setText(dto.getName());
                // The icon name is appended to the category photo base URL to form the address;
                // R.drawable.top_art is given both here and to the holder's target.
                PicassoUtil.loadImage(Constants.BASE_CATEGORY_PHOTO_BASE_URL + dto.getIcon(), dto.getIcon(), holder.commonImageTarget, mContext.getContext(), R.drawable.top_art, 0);

                holder.binding.getRoot().setOnClickListener(view -> {

                    mContext.openCategory(dto);

                });


            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {

        try {
            // If the list is null, the thrown exception is caught and the list counts as empty.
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
        // newSize is the number of new items, not an index. With an empty list nothing is
        // added or notified.
        final int newSize = mModels.size();
        // Taken before addAll, currentSize is where the new rows start: 4 existing plus 3 new
        // reports positions 4 to 6 as inserted.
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

    public class LibraryViewHolder extends RecyclerView.ViewHolder {
        ItemLibraryBinding binding;

        CommonImageTarget commonImageTarget;

        public LibraryViewHolder(@NonNull ItemLibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Built once per holder, so a recycled holder reuses the same target for its next
            // image.
            commonImageTarget = new CommonImageTarget(binding.imgCategoryItem, R.drawable.top_art);
        }
    }
}
