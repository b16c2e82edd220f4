/*
 * Holds notifications in one list and binds each to a row that shows its type label, title,
 * description and icon. The activity appends pages with addToList, empties the list on refresh
 * with clear, and reads items back by position with getItemAt when a row is tapped. Every change
 * to the list goes through these methods, which notify the RecyclerView afterwards.
 */
package com.selbevex.daraleftaa.ui.notifications.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemNotificationsBinding;
import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder> {
    ArrayList<NotificationDTO> mItemsList;
    NotificationsActivity mContext;


    public class NotificationsViewHolder extends RecyclerView.ViewHolder {
        private final ItemNotificationsBinding binding;
        /**
         * Each holder owns one image target, built on the row's image view with top_art, and
         * reuses it every time the holder is bound.
         */
        private final CommonImageTarget commonImageTarget;

        public NotificationsViewHolder(ItemNotificationsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.commonImageTarget = new CommonImageTarget(itemView.imgNotificationItem, R.drawable.top_art);
        }
    }

    public NotificationsAdapter(ArrayList<NotificationDTO> itemsList, NotificationsActivity mContext) {
        this.mItemsList = itemsList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public NotificationsViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemNotificationsBinding itemBinding = ItemNotificationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationsViewHolder(itemBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NotificationsViewHolder holder, int position) {
        try {
            NotificationDTO notificationDTO = mItemsList.get(position);
            if (notificationDTO != null) {
                // The type label is hidden when the type name is null and shown otherwise. Both
                // states are set explicitly because a recycled row may still carry the other one.
                if (notificationDTO.getNotificationTypeName() == null) {
                    holder.binding.tvType.setVisibility(View.GONE);
                } else {
                    holder.binding.tvType.setVisibility(View.VISIBLE);
                    holder.binding.tvType.setText(notificationDTO.getNotificationTypeName());
                }
                holder.binding.tvTitle.setText(notificationDTO.getTitle());
                holder.binding.tvDescription.setText(notificationDTO.getDescription());
                // The icon URL is the notifications photo base URL with the icon name appended.
                // The icon name and top_art are also passed on their own.
                PicassoUtil.loadImage(Constants.BASE_NOTIFICATIONS_PHOTO_BASE_URL + notificationDTO.getNotificationTypeIcon(),
                        notificationDTO.getNotificationTypeIcon(),
                        holder.commonImageTarget,
                        mContext,
                        R.drawable.top_art,
                        0);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 instead of throwing if the list cannot be read.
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
     * Appends at the end, and an empty list changes nothing. Example: with 10 rows held and 5 new
     * ones, positions 10 to 14 are reported as inserted, followed by a full data-set change.
     */
    public void addToList(List<NotificationDTO> newList) {
        int newSize = newList.size();
        int oldSize = mItemsList.size();

        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), newList);
                notifyItemRangeInserted(oldSize, newSize);

                notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * There is no bounds check: an out-of-range position throws IndexOutOfBoundsException, and the
     * activity's click handler catches it.
     */
    public NotificationDTO getItemAt(int position) {
        return mItemsList.get(position);
    }
}
