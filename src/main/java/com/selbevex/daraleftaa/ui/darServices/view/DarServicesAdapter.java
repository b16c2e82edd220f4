/*
 * Binds service DTOs into item rows, each showing the title and a plain-text preview of the
 * details. The activity reads mItemsList by position to find the clicked service, and it changes
 * the contents only through clear and addToList. Each change is followed by a notify call so the
 * RecyclerView redraws.
 */
package com.selbevex.daraleftaa.ui.darServices.view;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.databinding.ItemServiceBinding;
import com.selbevex.daraleftaa.model.data.dto.DarServiceDTO;

import java.util.ArrayList;
import java.util.List;

public class DarServicesAdapter extends RecyclerView.Adapter<DarServicesAdapter.DarServicesViewHolder> {

    /**
     * The list passed to the constructor is kept by reference, not copied. Its order matches
     * adapter positions.
     */
    ArrayList<DarServiceDTO> mItemsList;
    DarServicesActivity mContext;


    public DarServicesAdapter(ArrayList<DarServiceDTO> mItemsList, DarServicesActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @Override
    public DarServicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemServiceBinding binding = ItemServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DarServicesViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(DarServicesViewHolder holder, int position) {

        try {
            DarServiceDTO darServiceDTO = mItemsList.get(position);
            if (darServiceDTO != null) {
                holder.binding.tvTitle.setText(darServiceDTO.getTitle());

                // When stripping tags leaves nothing, the raw details go through Html.fromHtml
                // instead. A null getDetails takes the other branch, so the row's text is cleared.
                String details = getStringCleen(darServiceDTO.getDetails());
                // For example, details of "<img src=x>" strip to "", so the raw HTML goes through
                // Html.fromHtml instead.
                if (details.contentEquals("") && darServiceDTO.getDetails() != null) {
                    // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24, so older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.binding.tvDescription.setText(
                                Html.fromHtml(
                                        darServiceDTO.getDetails(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.binding.tvDescription.setText(
                                Html.fromHtml(
                                        darServiceDTO.getDetails()));
                    }
                } else {
                    holder.binding.tvDescription.setText(details);
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * This removes every span from < to the next >, so "<p>Fee: 5</p>" becomes "Fee: 5". Entities
     * such as &amp; are left undecoded. Null input returns "".
     */
    public String getStringCleen(String messageBody) {
        try {
            return messageBody.replaceAll("<[^>]*>", "").trim();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw, and the catch reports 0 items.
            return mItemsList.size();

        } catch (Exception e) {
            return 0;
        }
    }

    public void clear() {
        try {
            mItemsList.clear();
            // notifyDataSetChanged is used because every row is removed at once.
            notifyDataSetChanged();
        } catch (Exception ignored) {

        }

    }


    /**
     * services must be non-null because size() is called outside the try. An empty list changes
     * nothing.
     */
    public void addToList(List<DarServiceDTO> services) {

        int currentSize;
        int newSize = services.size();
        // The old size is read before addAll so the inserted range starts at the old end. For
        // example, 10 existing items plus 5 new ones reports positions 10 to 14.
        currentSize = mItemsList.size();

        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), services);
                notifyItemRangeInserted(currentSize, newSize);
                // A full data-set change follows the range notice, so every visible row is rebound
                // as well.
                notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Keeps the row's binding so onBindViewHolder can reach its views directly.
     */
    public class DarServicesViewHolder extends RecyclerView.ViewHolder {

        private final ItemServiceBinding binding;

        public DarServicesViewHolder(ItemServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
