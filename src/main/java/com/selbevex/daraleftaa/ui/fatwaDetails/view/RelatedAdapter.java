/*
 * Binds each related fatwa's title, HTML question and favourite icon in the horizontal list on
 * FatwaDetailsActivity.
 */
package com.selbevex.daraleftaa.ui.fatwaDetails.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemsOccasionalFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.List;

/**
 * Related fatwas under a fatwa's details. Taps and favourite toggles go to FatwaDetailsActivity.
 */
public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedViewHolder> {

    List<MobileFatawaDTO> mItemsList;
    FatwaDetailsActivity mContext;

    public RelatedAdapter(List<MobileFatawaDTO> models, FatwaDetailsActivity context) {
        this.mItemsList = models;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedViewHolder(ItemsOccasionalFatwaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {
        // An exception while binding is swallowed, so that row keeps whatever it showed before.
        try {
            final MobileFatawaDTO dto = mItemsList.get(position);
            holder.binding.fatwaParent.setOnClickListener(view -> mContext.openFatwaDetails(dto));
            holder.binding.tvFatwaTitle.setText(dto.getTitle());
            AppUtils.setHTMLText(holder.binding.tvFatwaDetails, dto.getQuestion());
            holder.binding.btnFavorite.setImageResource(dto.isFavorite() ? R.drawable.fav_active : R.drawable.add_fav);
            // The lambda reads dto.isFavorite when tapped, so it asks for the opposite of the
            // current state; the bound position marks a related row rather than the main fatwa.
            holder.binding.btnFavorite.setOnClickListener(view -> mContext.toggleFavorit(dto.getID(), dto.getLangID(), position, !dto.isFavorite()));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemsList == null ? 0 : mItemsList.size();
    }

    public void updateFavoritFatwa(long fatwaId, boolean isFavorit) {
        // Matches by id, not by position, and updates and redraws every row with that id; if
        // nothing matches, nothing changes.
        for (int i = 0; i < getItemCount(); i++) {
            if (mItemsList.get(i).getID() == fatwaId) {
                mItemsList.get(i).setFavorite(isFavorit);
                notifyItemChanged(i);
            }
        }
    }

    public class RelatedViewHolder extends RecyclerView.ViewHolder {
        ItemsOccasionalFatwaBinding binding;

        public RelatedViewHolder(@NonNull ItemsOccasionalFatwaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
