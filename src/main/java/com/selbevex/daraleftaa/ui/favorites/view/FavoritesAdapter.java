/*
 * Binds favourite fatwas to item rows, sending a row tap to FavoritesActivity.openFatwaDetails and
 * a favourite-button tap to FavoritesActivity.toggleFavorit. The list grows page by page through
 * addToList, is emptied by clear on refresh, and shrinks one row at a time through
 * updateFavoritFatwa after a successful toggle.
 */
package com.selbevex.daraleftaa.ui.favorites.view;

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

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {

    ArrayList<MobileFatawaDTO> mItemsList;
    FavoritesActivity mContext;

    public FavoritesAdapter(ArrayList<MobileFatawaDTO> mItemsList, FavoritesActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFatwaBinding binding = ItemFatwaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FavoritesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoritesViewHolder holder, int position) {
        try {
            MobileFatawaDTO fatwa = mItemsList.get(position);
            if (fatwa != null) {

                // The listeners capture this position and fatwa at bind time; rows below a removed
                // item are not rebound, so their captured position can run ahead of their real
                // index.
                holder.binding.fatwaParent.setOnClickListener(it->mContext.openFatwaDetails(fatwa));
                holder.binding.tvFatwaTitle.setText(fatwa.getTitle());
                AppUtils.setHTMLText(holder.binding.tvFatwaDetails, fatwa.getQuestion());

                if (fatwa.isFavorite()) {
                    holder.binding.btnFavorite.setImageResource(R.drawable.fav_active);
                } else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.add_fav);
                }

                // Sends the opposite of the row's current state as isAddToFavorite.
                holder.binding.btnFavorite.setOnClickListener(v -> {
                    //fatwaId , langId , position!, isAddToFavorite!
                    mContext.toggleFavorit(fatwa.getID(), fatwa.getLangID() , position, !fatwa.isFavorite());
                });
            }

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            // If reading the size throws, the method returns 0 instead.
            return mItemsList.size();
        } catch (Exception e) {
        }
        return 0;
    }

    public class FavoritesViewHolder extends RecyclerView.ViewHolder {
        private final ItemFatwaBinding binding;

        public FavoritesViewHolder(ItemFatwaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void clear() {
        try {
            mItemsList.clear();
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    public void addToList(List<MobileFatawaDTO> fatawa) {
        int newSize = fatawa.size();
        int currentSize = mItemsList.size();
        if (newSize > 0) {
            try {

                // Appends at the end: with 10 rows and a page of 10, rows 10 to 19 are inserted.
                mItemsList.addAll(mItemsList.size(), fatawa);
                notifyItemRangeInserted(currentSize, newSize);

                notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Removes the first row whose ID matches, trying the given position first. A stale or
     * out-of-range position falls through to the search by ID.
     */
    public void updateFavoritFatwa(long fatwaId, boolean isAddToFavorite, int positionInList) {
        try {

            // Example: rows A, B, C; after A at position 0 is removed, C still holds position 2
            // while the size is 2, so this check fails and the loop finds C at index 1.
            if (positionInList < mItemsList.size() && mItemsList.get(positionInList).getID()==fatwaId){
                mItemsList.remove(positionInList);
                notifyItemRemoved(positionInList);
                return;
            }

            for (int i = 0; i < getItemCount(); i++) {
                if (mItemsList.get(i).getID()==fatwaId){
                    mItemsList.remove(i);
                    notifyItemRemoved(i);
                    break;
                }

            }

        } catch (Exception e) {

        }
    }

}
