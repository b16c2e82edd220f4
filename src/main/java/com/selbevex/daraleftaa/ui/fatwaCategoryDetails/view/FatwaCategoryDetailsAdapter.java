/*
 * Binds a growing list of MobileFatawaDTO rows to the item layout and sends row taps back to the
 * owning FatwaCategoryDetailsActivity, which opens details or toggles the favorite. The activity
 * appends each loaded page with addToList and empties the list with clear on refresh or search.
 * Once the server confirms a toggle, it patches that row's favorite flag with updateFavoritFatwa.
 * Several methods swallow exceptions, so a failure there leaves the list as it was.
 */
package com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FatwaCategoryDetailsAdapter extends RecyclerView.Adapter<FatwaCategoryDetailsAdapter.FatwaCategoryDetailsViewHolder> {

    ArrayList<MobileFatawaDTO> mItemsList;
    /**
     * Typed as the activity rather than a plain Context so rows can call its public
     * openFatwaDetails and toggleFavorit.
     */
    FatwaCategoryDetailsActivity mContext;

    public FatwaCategoryDetailsAdapter(ArrayList<MobileFatawaDTO> mItemsList, FatwaCategoryDetailsActivity mContext) {
        this.mItemsList = mItemsList;
        this.mContext = mContext;
    }

    @Override
    public FatwaCategoryDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFatwaBinding fatwaBinding = ItemFatwaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FatwaCategoryDetailsViewHolder(fatwaBinding);
    }


    @Override
    public void onBindViewHolder(FatwaCategoryDetailsViewHolder holder, int position) {
        try{
            MobileFatawaDTO item = mItemsList.get(position);
            if (item!=null)
            {

                holder.binding.fatwaParent.setOnClickListener(v->{
                    mContext.openFatwaDetails(item);
                });

                holder.binding.tvFatwaTitle.setText(item.getTitle());

                AppUtils.setHTMLText(holder.binding.tvFatwaDetails, item.getQuestion());

                // The icon shows the item's current flag at bind time.
                if (item.isFavorite()){
                    holder.binding.btnFavorite.setImageResource(R.drawable.fav_active);
                }else {
                    holder.binding.btnFavorite.setImageResource(R.drawable.add_fav);
                }

                // The click asks for the opposite of the current flag and passes this bound
                // position, which the activity keeps until the reply arrives.
                holder.binding.btnFavorite.setOnClickListener(v -> {
                    mContext.toggleFavorit(item.getID(),item.getLangID() , position, !item.isFavorite());
                });
            }
        }catch (Exception ig){
        }
    }

    @Override
    public int getItemCount() {
        try{

            // A failure while reading the list reports zero rows.
            return mItemsList.size();
        }catch (Exception ig){
        }
        return 0;
    }

    public void clear() {
        try{

            mItemsList.clear();
            notifyDataSetChanged();
        }catch (Exception ig){
        }
    }

    public void addToList(List<MobileFatawaDTO> ItemsList) {
        // New rows start at the old size. With 10 rows and a page of 10, the inserted range is
        // positions 10 to 19; an empty page changes nothing.
        int size = ItemsList.size();

        int mPosition = mItemsList.size();
        if(size > 0){
            try {
                mItemsList.addAll(mItemsList.size(), ItemsList);
                notifyItemRangeInserted(mPosition, size);
                notifyDataSetChanged();
            }catch (Exception ignore) {}
        }
    }

    public class FatwaCategoryDetailsViewHolder extends RecyclerView.ViewHolder {
        private final ItemFatwaBinding binding;

        public FatwaCategoryDetailsViewHolder(ItemFatwaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void updateFavoritFatwa(long fatwaId, boolean isFavorit, int currentPosition) {
        try{
            // The stored position is tried first. If that row now holds another id, the first row
            // with a matching id is updated instead, and an id found nowhere changes nothing. A
            // position past the end throws before the scan, so that update is dropped.
            if (mItemsList.get(currentPosition).getID() == fatwaId){
                mItemsList.get(currentPosition).setFavorite(isFavorit);
                notifyItemChanged(currentPosition);
            }
            else{
                for (int i = 0 ; i< getItemCount() ; i++){
                    if (mItemsList.get(i).getID() == fatwaId){
                        mItemsList.get(i).setFavorite((isFavorit));
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
        catch (Exception ignore){}
    }
}
