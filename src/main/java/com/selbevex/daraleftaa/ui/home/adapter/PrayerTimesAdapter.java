/*
 * Shows one row per PrayerTimes day, with a date header and six slots: fajr, sunrise, dhuhr, asr,
 * maghrib and isha. Each slot has a name, a 12-hour time, an icon and an alarm checkbox. A
 * checkbox is ticked only when its time is still ahead and its alarm id is not in DataManager's
 * blocked set. Toggling it adds or removes that id, so the blocked set in DataManager is the state
 * the rows share. The list is held by reference, and clear and addToList change the caller's list
 * in place before notifying the RecyclerView.
 */
package com.selbevex.daraleftaa.ui.home.adapter;

import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.batoulapps.adhan.PrayerTimes;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ItemPrayertimesBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.view.PrayerTimesFragment;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PrayerTimesAdapter extends RecyclerView.Adapter<PrayerTimesAdapter.PrayerTimesViewHolder> {


    /**
     * Shared with whoever passed it in; clear and addToList change it in place.
     */
    List<PrayerTimes> mItemsList;
    /**
     * Used only as the source of a Context when building the checkbox drawables.
     */
    PrayerTimesFragment mContex;

    public PrayerTimesAdapter(PrayerTimesFragment fragment, List<PrayerTimes> mItemsList) {
        this.mContex = fragment;
        this.mItemsList = mItemsList;
    }

    @Override
    @NonNull
    public PrayerTimesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemPrayertimesBinding binding = ItemPrayertimesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PrayerTimesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PrayerTimesViewHolder holder, int position) {
        try {
            // The lambdas below capture this item, which is why every listener is replaced on each
            // bind.
            PrayerTimes item = mItemsList.get(position);

            // Read once so all six past-or-future checks compare against the same instant.
            long milliSeconds = System.currentTimeMillis();

            holder.binding.dayName.setText(AppUtils.getDayMonthYearForDDMMMYYY(item.fajr));

            // Uses a 12-hour clock with a marker in the device's locale and zone, so an isha at
            // 19:42 shows as "07:42 PM".
            SimpleDateFormat convertor = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            convertor.setTimeZone(TimeZone.getDefault());

            holder.binding.mFagrParent.tvSalaName.setText(R.string.fajr);
            holder.binding.mFagrParent.tvSalaTime.setText(convertor.format(item.fajr));
            holder.binding.mFagrParent.prayIMG.setImageResource(R.drawable.fagr);
            // drop the listener of a recycled row so setting the state here doesn't report it as a user toggle
            holder.binding.mFagrParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Ticked only if the time is still ahead and its id is not blocked; the second
            // argument of getIntAlarmId is the slot's index (fajr 1, dhuhr 2, asr 3, maghrib 4,
            // isha 5, sunrise 6).
            holder.binding.mFagrParent.ckAlarmStatus.setChecked(item.fajr.getTime() > milliSeconds  && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.fajr, 1)));
            // Past times keep the box disabled, so the user cannot change a slot whose time has
            // gone.
            holder.binding.mFagrParent.ckAlarmStatus.setEnabled(item.fajr.getTime() > milliSeconds);
            holder.binding.mFagrParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // An unticked box is stored as blocked, hence the negation.
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.fajr, 1),!isChecked);
            });

            holder.binding.mSunRiseParent.tvSalaName.setText(R.string.shrouq);
            holder.binding.mSunRiseParent.tvSalaTime.setText(convertor.format(item.sunrise));
            holder.binding.mSunRiseParent.prayIMG.setImageResource(R.drawable.zohr);
            holder.binding.mSunRiseParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Sunrise follows the same rule as fajr, under index 6.
            holder.binding.mSunRiseParent.ckAlarmStatus.setChecked(item.sunrise.getTime() > milliSeconds  && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.sunrise, 6)));
            holder.binding.mSunRiseParent.ckAlarmStatus.setEnabled(item.sunrise.getTime() > milliSeconds);
            holder.binding.mSunRiseParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.sunrise, 6),!isChecked);
            });

            holder.binding.mDhohrParent.tvSalaName.setText(R.string.dhuhr);
            holder.binding.mDhohrParent.tvSalaTime.setText(convertor.format(item.dhuhr));
            holder.binding.mDhohrParent.prayIMG.setImageResource(R.drawable.zohr);
            holder.binding.mDhohrParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Dhuhr uses index 2.
            holder.binding.mDhohrParent.ckAlarmStatus.setChecked(item.dhuhr.getTime() > milliSeconds && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.dhuhr, 2)));
            holder.binding.mDhohrParent.ckAlarmStatus.setEnabled(item.dhuhr.getTime() > milliSeconds);
            holder.binding.mDhohrParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.dhuhr, 2),!isChecked);
            });

            holder.binding.mAsrParent.tvSalaName.setText(R.string.asr);
            holder.binding.mAsrParent.tvSalaTime.setText(convertor.format(item.asr));
            holder.binding.mAsrParent.prayIMG.setImageResource(R.drawable.asr);
            holder.binding.mAsrParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Asr uses index 3.
            holder.binding.mAsrParent.ckAlarmStatus.setChecked(item.asr.getTime() > milliSeconds && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.asr, 3)));
            holder.binding.mAsrParent.ckAlarmStatus.setEnabled(item.asr.getTime() > milliSeconds);
            holder.binding.mAsrParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.asr, 3),!isChecked);
            });
            holder.binding.mMaghribParent.tvSalaName.setText(R.string.maghrib);
            holder.binding.mMaghribParent.tvSalaTime.setText(convertor.format(item.maghrib));
            holder.binding.mMaghribParent.prayIMG.setImageResource(R.drawable.maghreb);
            holder.binding.mMaghribParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Maghrib uses index 4.
            holder.binding.mMaghribParent.ckAlarmStatus.setChecked(item.maghrib.getTime() > milliSeconds && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.maghrib, 4)));
            holder.binding.mMaghribParent.ckAlarmStatus.setEnabled(item.maghrib.getTime() > milliSeconds);
            holder.binding.mMaghribParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.maghrib, 4),!isChecked);
            });

            holder.binding.mAshaaParent.tvSalaName.setText(R.string.isha);
            holder.binding.mAshaaParent.tvSalaTime.setText(convertor.format(item.isha));
            holder.binding.mAshaaParent.prayIMG.setImageResource(R.drawable.esha);
            holder.binding.mAshaaParent.ckAlarmStatus.setOnCheckedChangeListener(null);
            // Isha uses index 5.
            holder.binding.mAshaaParent.ckAlarmStatus.setChecked(item.isha.getTime() > milliSeconds && !DataManager.getInstance().isBlockedPrayer(AppUtils.getIntAlarmId(item.isha, 5)));
            holder.binding.mAshaaParent.ckAlarmStatus.setEnabled(item.isha.getTime() > milliSeconds);
            holder.binding.mAshaaParent.ckAlarmStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                DataManager.getInstance().AddOrRemoveBlockedPrayer(AppUtils.getIntAlarmId(item.isha, 5),!isChecked);
            });
        } catch (Exception e) { }
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 if the size cannot be read, for example when the list is null.
        try { return mItemsList.size(); } catch (Exception ignored){ return 0; }
    }

    /**
     * Empties the caller's list as well, since the adapter holds no copy.
     */
    public void clear() {
        try {
            mItemsList.clear();
            notifyDataSetChanged();
        } catch (Exception ignored) { }
    }

    /**
     * Appends after the current end. With 3 rows and 2 new days, it notifies positions 3 and 4 as
     * inserted, then a full refresh rebinds every row. An empty input changes nothing. A null
     * input throws at the size call, which is outside the try.
     */
    public void addToList(List<PrayerTimes> prayerTimes) {
        int newSize = prayerTimes.size();
        // Captured before addAll so the inserted range starts at the old end.
        int currentSize = mItemsList.size();
        if (newSize > 0) {
            try {
                mItemsList.addAll(mItemsList.size(), prayerTimes);
                notifyItemRangeInserted(currentSize, newSize);
                notifyDataSetChanged();
            } catch (Exception ignored) { }
        }
    }

    /**
     * Inner (non-static) so it can reach mContex when building drawables.
     */
    public class PrayerTimesViewHolder extends RecyclerView.ViewHolder {

        private final ItemPrayertimesBinding binding;

        public PrayerTimesViewHolder(ItemPrayertimesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs once per created holder, not per bind, so the drawables stay on the views as
            // they are recycled.
            InitButtonsDrawablesForKitKat();
        }

        /**
         * The prayTimeBg views get an empty StateListDrawable, which draws no button graphic. The
         * alarm checkboxes each get a fresh drawable, because a single instance shared between
         * views would share its state.
         */
        private void InitButtonsDrawablesForKitKat(){
            try {
                binding.mFagrParent.prayTimeBg.setButtonDrawable(new StateListDrawable());
                binding.mDhohrParent.prayTimeBg.setButtonDrawable(new StateListDrawable());
                binding.mAsrParent.prayTimeBg.setButtonDrawable(new StateListDrawable());
                binding.mMaghribParent.prayTimeBg.setButtonDrawable(new StateListDrawable());
                binding.mAshaaParent.prayTimeBg.setButtonDrawable(new StateListDrawable());

                binding.mFagrParent.ckAlarmStatus.setButtonDrawable(stateListDrawable());
                binding.mDhohrParent.ckAlarmStatus.setButtonDrawable(stateListDrawable());
                binding.mAsrParent.ckAlarmStatus.setButtonDrawable(stateListDrawable());
                binding.mMaghribParent.ckAlarmStatus.setButtonDrawable(stateListDrawable());
                binding.mAshaaParent.ckAlarmStatus.setButtonDrawable(stateListDrawable());
            } catch (Exception e) { }
        }

        /**
         * State sets are matched in the order they were added and the first match wins, so the
         * empty catch-all set must stay last.
         */
        private StateListDrawable stateListDrawable(){
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_checked}, ContextCompat.getDrawable(mContex.getContext(),R.drawable.azan_alert_active));
            states.addState(new int[] {android.R.attr.state_checkable }, ContextCompat.getDrawable(mContex.getContext(),R.drawable.azan_alert_active));
            states.addState(new int[] { }, ContextCompat.getDrawable(mContex.getContext(),R.drawable.azan_alert_unactive));
            return states;
        }
    }
}
