/*
 * Shows fatwa DTOs as RecyclerView rows, and sends row taps and favorite taps back to the owning
 * SearchFatwaFragment. The adapter keeps the list it was given and changes it in place: addToList
 * appends pages, clear empties it, and updateFavoritFatwa sets one item's flag once the fragment
 * gets a server confirmation. Most methods catch and drop exceptions. So a bind that fails leaves
 * the row showing whatever the recycled view last held.
 */
package com.selbevex.daraleftaa.ui.searchResult.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFatwaAdapter extends RecyclerView.Adapter<SearchFatwaAdapter.SearchFatwaViewHolder> {

    ArrayList<MobileFatawaDTO> mItemsList;
    SearchFatwaFragment mContext;

    public SearchFatwaAdapter(ArrayList<MobileFatawaDTO> fatwaList,
                              SearchFatwaFragment fragment) {
        mItemsList = fatwaList;
        mContext = fragment;
    }

    @NonNull
    @Override
    public SearchFatwaAdapter.SearchFatwaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFatwaBinding binding = ItemFatwaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchFatwaAdapter.SearchFatwaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchFatwaAdapter.SearchFatwaViewHolder holder, int position) {
        try {
            // Null entries are skipped, and their rows keep the recycled view's old content.
            MobileFatawaDTO fatwa = mItemsList.get(position);
            if (fatwa != null) {
                holder.binding.fatwaParent.setOnClickListener(v -> mContext.openFatwaDetails(fatwa));
                holder.binding.tvFatwaTitle.setText(fatwa.getTitle());
                AppUtils.setHTMLText(holder.binding.tvFatwaDetails, fatwa.getQuestion());
                // Both branches set an icon because views are reused, and a row must not keep the
                // previous item's state.
                if (fatwa.isFavorite()) {
                    holder.binding.btnFavorite.setImageResource(R.drawable.fav_active);
                } else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.add_fav);
                }

                holder.binding.btnFavorite.setOnClickListener(v -> {
                    // The position is captured at bind time and can go stale. updateFavoritFatwa
                    // handles that by falling back to a search by ID.
                    mContext.toggleFavorit(fatwa.getID(), fatwa.getLangID(), position, !fatwa.isFavorite());
                });
            }

        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // If the list is null, the exception is caught and the adapter reports zero rows.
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
        } catch (Exception e) {
        }
    }

    public void addToList(List<MobileFatawaDTO> result) {
        // result must not be null, because size() is called outside the try. An empty page changes
        // nothing.
        final int newSize = result.size();
        int oldSize = mItemsList.size();
        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), result);
                // For example, with 20 rows and a page of 10, the inserted range is positions 20
                // to 29. The notifyDataSetChanged that follows then rebinds every row.
                notifyItemRangeInserted(oldSize, newSize);
                notifyDataSetChanged();

            } catch (Exception e) {

            }
        }

    }


    /**
     * The item at position is checked first. If its ID differs, a linear scan updates the first
     * item with that ID. If position is out of range, get throws, and the exception is swallowed
     * before any scan runs.
     */
    public void updateFavoritFatwa(long fatwaId, boolean favoritStatuse, int position) {
        try {
            if (mItemsList.get(position).getID() == fatwaId) {
                mItemsList.get(position).setFavorite(favoritStatuse);
                notifyItemChanged(position);
            } else {
                for (int i = 0; i < getItemCount(); ++i) {//search item and update it
                    if (mItemsList.get(i).getID() == fatwaId) {
                        mItemsList.get(i).setFavorite(favoritStatuse);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    public class SearchFatwaViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row's bound views so that onBindViewHolder can reach them without lookups.
         */
        private final ItemFatwaBinding binding;

        public SearchFatwaViewHolder(ItemFatwaBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
