/*
 * Shows occasions as rows, each with a name, a more button and a nested horizontal list of that
 * occasion's fatawas. Taps on more go to HomeFragment.openOccassionDetails with the occasion's ID
 * and name. The nested OccassionsFatwaAdapter receives the row's position, so its favourite
 * toggles can name the occasion row they belong to. The adapter keeps and mutates the list it was
 * given rather than a copy.
 */
package com.selbevex.daraleftaa.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemsOccasionaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileOccasionDTO;
import com.selbevex.daraleftaa.ui.home.view.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class OccassionsAdapter extends RecyclerView.Adapter<OccassionsAdapter.OccassionsViewHolder> {

    ArrayList<MobileOccasionDTO> mItemsList;

    HomeFragment mContext;

    public OccassionsAdapter(ArrayList<MobileOccasionDTO> models, HomeFragment context) {
        this.mItemsList = models;
        this.mContext = context;
    }

    @NonNull
    @Override
    public OccassionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemsOccasionaBinding binding = ItemsOccasionaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OccassionsViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull OccassionsAdapter.OccassionsViewHolder holder, int position) {
        try {
            final MobileOccasionDTO dto = mItemsList.get(position);
            if (dto != null) {

                holder.binding.btnMore.setOnClickListener(view -> {

                    mContext.openOccassionDetails(dto.getID(), dto.getName());

                });
                holder.binding.tvOccasionName.setText(dto.getName());

                // With the item animator turned off, changes in the nested list, such as a redrawn
                // favourite icon, appear without animation.
                holder.binding.fatawaRC.setItemAnimator(null);
                // A new layout manager and nested adapter are made on every bind, so a recycled
                // row shows the new occasion's fatawas starting from the first one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false);

                holder.binding.fatawaRC.setLayoutManager(linearLayoutManager);
                // position is this occasion's row index at bind time; the nested adapter passes it
                // as parentPosition when a favourite is toggled.
                OccassionsFatwaAdapter occassionsFatwaAdapter = new OccassionsFatwaAdapter(dto.getMobileFatawas(), mContext, position);
                holder.binding.fatawaRC.setAdapter(occassionsFatwaAdapter);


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

    public void addToList(final List<MobileOccasionDTO> mModels) {
        // newSize is the count of new occasions. An empty list leaves the adapter untouched.
        final int newSize = mModels.size();
        // currentSize, read before addAll, is the first new position: 2 occasions plus 1 new
        // reports position 2 as inserted.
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

    public class OccassionsViewHolder extends RecyclerView.ViewHolder {

        public ItemsOccasionaBinding binding;

        public OccassionsViewHolder(ItemsOccasionaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
