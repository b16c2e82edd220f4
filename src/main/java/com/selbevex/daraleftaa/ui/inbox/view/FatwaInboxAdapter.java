/*
 * Binds the user's fatwas in the inbox list: read marker, answered or unanswered icon, subject,
 * question and answer, and an optional selection checkbox. Selection state is kept in
 * InboxActivity and read back on each bind, so recycled rows show the right state. addToList
 * appends pages, clear empties the list, and setIsReaded marks one item read.
 */
package com.selbevex.daraleftaa.ui.inbox.view;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemInboxBinding;
import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FatwaInboxAdapter extends RecyclerView.Adapter<FatwaInboxAdapter.FatwaInboxViewHolder> {

    /**
     * The caller's list is kept, not copied, so the caller and the adapter share it.
     */
    ArrayList<MyFatwaDTO> mItemsList;
    /**
     * A change shows only when rows are bound again, so it needs a notify call to take effect.
     */
    public boolean shouldViewCheck;
    InboxActivity mContext;

    public FatwaInboxAdapter(ArrayList<MyFatwaDTO> mItemsList, InboxActivity context, boolean shouldViewCheck) {
        this.mItemsList = mItemsList;
        this.mContext = context;
        this.shouldViewCheck = shouldViewCheck;
    }

    @NonNull
    @Override
    public FatwaInboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemInboxBinding binding = ItemInboxBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FatwaInboxViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FatwaInboxViewHolder holder, int position) {
        try {
            final MyFatwaDTO mItem = mItemsList.get(position);
            try {
                // Removes the default checkbox graphic; a failure leaves it as it is.
                holder.binding.selectCK.setButtonDrawable(null);
            } catch (Exception e) {
                // Do nothing
            }
            if (mItem != null) {
                // The marker is visible for read items and hidden for unread ones.
                if (!mItem.isReaded())
                    holder.binding.isreadedIndicator.setVisibility(View.GONE);
                else
                    holder.binding.isreadedIndicator.setVisibility(View.VISIBLE);

                // A non-empty answer shows a green check. Otherwise the filter is cleared so that
                // a recycled row does not keep an earlier row's green tint.
                if (AppUtils.IsNotNullOrEmpty(mItem.getAnswer())) {
                    holder.binding.isFatwaChecked.setImageResource(com.selbevex.daraleftaa.R.drawable.ic_check_);
                    holder.binding.isFatwaChecked.setColorFilter(ContextCompat.getColor(mContext, com.selbevex.daraleftaa.R.color.green), PorterDuff.Mode.MULTIPLY);
                } else {
                    holder.binding.isFatwaChecked.setImageResource(com.selbevex.daraleftaa.R.drawable.ic_uncheck);
                    holder.binding.isFatwaChecked.clearColorFilter();
                }
                try {
                    holder.binding.tvTitle.setText(mItem.getSubject());
                } catch (Exception e) {
                    // A failure while setting the subject leaves the title empty rather than stale
                    // from a recycled row.
                    holder.binding.tvTitle.setText("");
                }
                holder.binding.tvanswer.setText(mItem.getAnswer());
                holder.binding.tvQuestion.setText(mItem.getQuestion());

                if (shouldViewCheck) {
                    holder.binding.selectCK.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.selectCK.setVisibility(View.GONE);
                }
                // The listener is removed before setChecked, so restoring state on a recycled view
                // does not fire the previous row's listener and change another fatwa's selection.
                holder.binding.selectCK.setOnCheckedChangeListener(null);
                holder.binding.selectCK.setChecked(mContext.isItemSelectedForDelete(mItem.getFatwaID()));
                // Captures this row's item, so a toggle adds or removes its fatwa id in the
                // activity's delete list.
                holder.binding.selectCK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mContext.selectItemForDelete(mItem.getFatwaID());
                        } else {
                            mContext.removeItemFromDeleteList(mItem.getFatwaID());
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public int getItemCount() {

        try {
            // A null list counts as zero items.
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
            // Do nothing
        }
    }

    public void addToList(List<MyFatwaDTO> data) {
        // newSize is the number of new items and oldSize is the previous size. An empty data list
        // changes nothing.
        int newSize = data.size();
        int oldSize = mItemsList.size();
        if (newSize > 0) {
            try {
                // New items go after the existing ones. With 20 items and 10 new, rows 20 to 29
                // are reported inserted, and then every row is rebound.
                mItemsList.addAll(mItemsList.size(), data);
                notifyItemRangeInserted(oldSize, newSize);
                notifyDataSetChanged();

            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /**
     * Ids come back in list order; an empty list gives an empty result, and any failure also gives
     * an empty list.
     */
    public List<Integer> getAllFatwaIds() {
        try {
            List<Integer> ids = new ArrayList<>();
            for (MyFatwaDTO mItem : mItemsList) {
                ids.add(mItem.getFatwaID());
            }
            return ids;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public class FatwaInboxViewHolder extends RecyclerView.ViewHolder {

        private final ItemInboxBinding binding;

        public FatwaInboxViewHolder(final ItemInboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public MyFatwaDTO getItemAtPosition(int adapterPosition) {
        // No bounds check: an invalid position throws IndexOutOfBoundsException.
        return mItemsList.get(adapterPosition);
    }

    /**
     * Checks the given position first. If the id there differs, for example after the list
     * changed, it scans from the start and marks only the first match. An out-of-range position
     * throws before the scan, so nothing is marked.
     */
    public void setIsReaded(int fatwaId, int position) {
        try {
            if (mItemsList.get(position).getFatwaID() == fatwaId) {
                mItemsList.get(position).setReaded(true);
                notifyItemChanged(position);
                return;
            }
            for (int i = 0; i < getItemCount(); i++) {
                if (mItemsList.get(i).getFatwaID() == fatwaId) {
                    mItemsList.get(i).setReaded(true);
                    notifyItemChanged(i);
                    return;
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
    }
}
