/*
 * Shows one occasion's fatawas as rows with a title, the question as HTML text and a favourite
 * icon. A tap on a row opens the fatwa through HomeFragment.openFatwaDetails. A tap on the icon
 * asks HomeFragment.toggleFavorit to flip the flag, passing the row position and the parent
 * occasion's position. updateFavoritFatwa writes a new flag into the list and redraws that one
 * row.
 */
package com.selbevex.daraleftaa.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemsOccasionalFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.ui.home.view.HomeFragment;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.List;

public class OccassionsFatwaAdapter extends RecyclerView.Adapter<OccassionsFatwaAdapter.OccassionsFatwaViewHolder> {

    List<MobileFatawaDTO> mItemsList;
    HomeFragment mContext;
    /**
     * Row index of the occasion that owns this list in the outer adapter, passed back with each
     * favourite toggle.
     */
    int parentPosition;

    public OccassionsFatwaAdapter(List<MobileFatawaDTO> models, HomeFragment context, int parentPosition) {
        this.mItemsList = models;
        this.mContext = context;
        this.parentPosition = parentPosition;
    }

    @NonNull
    @Override
    public OccassionsFatwaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemsOccasionalFatwaBinding binding = ItemsOccasionalFatwaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OccassionsFatwaViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull OccassionsFatwaAdapter.OccassionsFatwaViewHolder holder, int position) {
        try {
            final MobileFatawaDTO dto = mItemsList.get(position);
            if (dto != null) {

                holder.binding.fatwaParent.setOnClickListener(view -> mContext.openFatwaDetails(dto));
                holder.binding.tvFatwaTitle.setText(dto.getTitle());
                AppUtils.setHTMLText(holder.binding.tvFatwaDetails, dto.getQuestion());

                // The icon mirrors the stored flag, so it changes only after updateFavoritFatwa
                // sets the flag and the row is redrawn.
                if (dto.isFavorite()) {
                    holder.binding.btnFavorite.setImageResource(R.drawable.fav_active);
                } else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.add_fav);
                }

                holder.binding.btnFavorite.setOnClickListener(view -> {
                    // The requested state is the opposite of the flag at click time. position is
                    // the index from this bind and can be out of date by the time an update
                    // arrives, hence the ID check in updateFavoritFatwa.
                    mContext.toggleFavorit(dto.getID(), dto.getLangID(), position, !dto.isFavorite(), parentPosition);
                });


            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {

        try {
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


    /**
     * Sets one fatwa's favourite flag by ID and redraws only that row. A stale or out-of-range
     * position falls through to the search by ID.
     */
    public void updateFavoritFatwa(long fatwaId, boolean isFavorit, final int position) {

        try {
            // try the expected position first, then search the whole list
            if (position < mItemsList.size() && mItemsList.get(position).getID() == fatwaId) {
                mItemsList.get(position).setFavorite(isFavorit);
                notifyItemChanged(position);
            } else {

                for (int i = 0; i < getItemCount(); i++) {
                    if (mItemsList.get(i).getID() == fatwaId) {
                        mItemsList.get(i).setFavorite(isFavorit);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    public class OccassionsFatwaViewHolder extends RecyclerView.ViewHolder {
        ItemsOccasionalFatwaBinding binding;

        public OccassionsFatwaViewHolder(@NonNull ItemsOccasionalFatwaBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
