/*
 * Binds the activity's fatwa list to item_fatwa rows: title, question as HTML, and a favorite icon
 * that depends on isFavorite. Row clicks and favorite taps go back to OccassionDetailsActivity,
 * which owns the paging and the server calls. The activity appends each page with addToList,
 * empties the list on refresh with clear, and after the server confirms a toggle, flips one row's
 * flag with updateFavoritFatwa.
 */
package com.selbevex.daraleftaa.ui.occasionDetails.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OccassionDetailsAdapter extends RecyclerView.Adapter<OccassionDetailsAdapter.OccassionDetailsViewHolder> {
    /**
     * The constructor stores the list it is given; it does not make a copy.
     */
    ArrayList<MobileFatawaDTO> mItemsList;
    OccassionDetailsActivity mContext;

    public OccassionDetailsAdapter(ArrayList<MobileFatawaDTO> mItemsList, OccassionDetailsActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @Override
    public OccassionDetailsAdapter.OccassionDetailsViewHolder onCreateViewHolder
                                        (ViewGroup parent, int viewType) {
        ItemFatwaBinding itemFatwaBinding = ItemFatwaBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OccassionDetailsAdapter.OccassionDetailsViewHolder(itemFatwaBinding);
    }

    @Override
    public void onBindViewHolder(OccassionDetailsViewHolder holder, int position) {
        try {
            MobileFatawaDTO model = mItemsList.get(position);
            if (model != null) {
                holder.binding.fatwaParent.setOnClickListener(view -> {
                    mContext.openFatwaDetails(model);
                });
                holder.binding.tvFatwaTitle.setText(model.getTitle());
                AppUtils.setHTMLText(holder.binding.tvFatwaDetails,model.getQuestion());

                if (model.isFavorite()) {
                    holder.binding.btnFavorite.setImageResource(R.drawable.fav_active);
                } else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.add_fav);
                }
                holder.binding.btnFavorite.setOnClickListener(view -> {
                    // The request asks for the opposite of the current flag. The position bound
                    // here is passed back so that updateFavoritFatwa can try that row first.
                    mContext.toggleFavorit(model.getID(),model.getLangID(),position,!model.isFavorite());
                });
            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {
        try {
            // If size() throws, the count falls back to 0.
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

    public void addToList(List<MobileFatawaDTO> newList) {
        // newList must not be null, since size() runs outside the try. An empty list changes
        // nothing.
        int count = newList.size();
        int curSize = mItemsList.size();
        if (count > 0) {
            try {
                // curSize is read before the append, so the inserted range starts at the old end.
                // For example, 10 rows plus a page of 10 gives positions 10 to 19.
                mItemsList.addAll(mItemsList.size(), newList);
                notifyItemRangeInserted(curSize, count);
                notifyDataSetChanged();
            } catch (Exception e) {
            }

        }
    }
    public void updateFavoritFatwa(long fatwaId,boolean isFav,int position) {
        try {

            // The stored position is checked first. If the id there differs, for example because
            // the list changed since bind, the scan below updates the first row with that id. A
            // position out of range throws, and the catch leaves every row unchanged.
            if (mItemsList.get(position).getID()==fatwaId) {
                mItemsList.get(position).setFavorite(isFav);
                notifyItemChanged(position);

            } else {
                for (int i=0;i<getItemCount();i++) {
                    if (mItemsList.get(i).getID()==fatwaId) {
                        mItemsList.get(i).setFavorite(isFav);
                        notifyItemChanged(i);

                        break;
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Keeps the item binding so that onBindViewHolder can reach the row's views directly.
     */
    public class OccassionDetailsViewHolder extends RecyclerView.ViewHolder {
        private final ItemFatwaBinding binding;

        public OccassionDetailsViewHolder(ItemFatwaBinding itemFatwaBinding) {
            super(itemFatwaBinding.getRoot());
            binding = itemFatwaBinding;

        }
    }

}
