/*
 * Shows one fatwa loaded by the id in the launching intent: initUi wires the buttons and asks
 * FatwaDetailsPresenter for it, and onFatwaDetails fills the header, answer, mufti and related
 * list once it arrives. Favourite and like taps go back through the presenter, and their Boolean
 * replies update the icon, a related row or a toast. The answer stays clipped until read-more
 * expands it, and the check for clipping runs again after layout and after onResume applies the
 * text size.
 */
package com.selbevex.daraleftaa.ui.fatwaDetails.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityFatwaDetailsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.presenter.FatwaDetailsPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of one published fatwa: answer, mufti, favourite, like/dislike, share and related
 * fatwas. The empty view stays until the fatwa arrives.
 */
public class FatwaDetailsActivity extends BaseActivity implements FatwaDetailsView {

    private ActivityFatwaDetailsBinding binding;

    /**
     * Created at field initialisation with the activity as its view, before onCreate runs.
     */
    FatwaDetailsPresenter presenter = new FatwaDetailsPresenter(this);
    private RelatedAdapter adapter;
    /**
     * Id from the intent; the details request and every like use it.
     */
    private long fatwaId;
    /**
     * These three hold the latest favourite request, because the reply carries only a Boolean; a
     * second tap before the reply replaces them.
     */
    private long currentFatwaId;
    private int currentPosition;
    private boolean currentIsAddToFavorite;
    /**
     * Null until a fatwa arrives; favourite and share taps do nothing before then.
     */
    private MobileFatawaDTO mFatwa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFatwaDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    private void initUi() {
        try {
            // A missing fatwa leaves the screen in this state, with only a toast.
            binding.parentDataView.setVisibility(View.GONE);
            binding.parentEmptyView.setVisibility(View.VISIBLE);
            // Every caller puts a long (fatwa ids and notification reference ids).
            fatwaId = getIntent().getLongExtra(Constants.FATWA_ID, 0);
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
            binding.fatwaHeader.btnSettings1.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
            binding.fatwaHeader.btnFavorite.setOnClickListener(v -> {
                // The shown fatwa uses position -1 and asks for the opposite of its current
                // favourite state.
                if (mFatwa != null) toggleFavorit(mFatwa.getID(), mFatwa.getLangID(), -1, !mFatwa.isFavorite());
            });
            binding.fatwaHeader.btnLike.setOnClickListener(v -> toggleLike(true));
            binding.fatwaHeader.btnDisLike.setOnClickListener(v -> toggleLike(false));
            binding.fatwaHeader.btnShare.setOnClickListener(v -> shareFatwa());
            // Posted so the check runs after the first layout, when getLayout can return a layout.
            binding.tvFatwaAnswe.post(this::initReadMore);
            binding.tvReadMore.setOnClickListener(v -> {
                // Expanding lifts the line cap for the rest of this screen's life; no code here
                // sets it back.
                binding.tvFatwaAnswe.setMaxLines(Integer.MAX_VALUE);
                binding.tvReadMore.setVisibility(View.GONE);
            });
            binding.fatawaRC.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // Requested only after every listener is set; an exception anywhere in setup hides the
            // loader instead.
            presenter.getFatwaDetails(fatwaId);
        } catch (Exception e) {
            onDismissLoader();
        }
    }

    @Override
    public void onFatwaDetails(ObjectModel<MobileFatawaDTO> objectModel) {
        try {
            // A null model gives a toast and leaves mFatwa at its earlier value.
            if (objectModel.getModel() == null) {
                AppUtils.makeToast(this, getString(R.string.fatwa_not_founded), FancyToast.ERROR);
                return;
            }
            mFatwa = objectModel.getModel();
            binding.parentDataView.setVisibility(View.VISIBLE);
            binding.parentEmptyView.setVisibility(View.GONE);
            // For example, id 1520 gives the fatwa string followed by " #1520".
            binding.toolbar.mTitle.setText(getString(R.string.fatwa) + " #" + mFatwa.getID());
            binding.fatwaHeader.tvFatwaTitle.setText(mFatwa.getTitle());
            AppUtils.setHTMLText(binding.fatwaHeader.tvFatwaDescription, mFatwa.getQuestion());
            // A null answer leaves the answer view unchanged.
            if (mFatwa.getAnswer() != null) {
                AppUtils.setHTMLText(binding.tvFatwaAnswe, mFatwa.getAnswer());
            }
            binding.fatwaHeader.tvDate.setText(AppUtils.getHegriDate(mFatwa.getFatwaDate()));
            binding.tvAnswerDate.setText(AppUtils.getHegriDate(mFatwa.getUpdateDate()));
            setFavoriteIcon();
            if (mFatwa.getMofti() != null) {
                binding.tvMoftiName.setText(mFatwa.getMofti().getMoftiName());
                PicassoUtil.loadImage(Constants.BASE_MOFTI_PHOTO_BASE_URL + mFatwa.getMofti().getImage(), mFatwa.getMofti().getImage(), new CommonImageTarget(binding.imgMofti, R.drawable.profile), this, R.drawable.profile, R.drawable.profile);
            }
            List<MobileFatawaDTO> related = mFatwa.getRelatedFatawa();
            // A null related list becomes an empty one, so the count is 0 and the list is hidden.
            adapter = new RelatedAdapter(related == null ? new ArrayList<>() : related, this);
            binding.fatawaRC.setAdapter(adapter);
            binding.fatawaRC.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            // Checked again because the answer text has just changed.
            binding.tvFatwaAnswe.post(this::initReadMore);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setFavoriteIcon() {
        binding.fatwaHeader.btnFavorite.setImageResource(mFatwa.isFavorite() ? R.drawable.fav_active : R.drawable.add_fav);
    }

    /**
     * position -1 is the fatwa shown; any other position is a row of the related list.
     */
    public void toggleFavorit(long fatwaId, long langID, int position, boolean isAddToFavorite) {
        try {
            // Guests get the login dialog and no request is sent.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            currentFatwaId = fatwaId;
            currentPosition = position;
            currentIsAddToFavorite = isAddToFavorite;
            presenter.toggleFavorit(fatwaId, langID, isAddToFavorite);
        } catch (Exception exception) {
            onDismissLoader();
        }
    }

    private void toggleLike(boolean isLike) {
        try {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            presenter.toggleLike(fatwaId, isLike);
        } catch (Exception exception) {
            onDismissLoader();
        }
    }

    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> model) {
        try {
            // getModel returns a Boolean; a null one throws on unboxing and lands in the catch,
            // which shows the same retry toast as false.
            if (model.getModel()) {
                // Example: tapping a related row at position 2 for fatwa 77 that is not a
                // favourite stores 77, 2 and true, so success calls updateFavoritFatwa(77, true);
                // position -1 updates mFatwa and the header icon instead.
                if (currentPosition == -1) {
                    mFatwa.setFavorite(currentIsAddToFavorite);
                    setFavoriteIcon();
                } else {
                    adapter.updateFavoritFatwa(currentFatwaId, currentIsAddToFavorite);
                }
            } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onLikeAndDislikeFatwa(ObjectModel<Boolean> model) {
        try {
            if (model.getModel()) {
                AppUtils.makeToast(this, getString(R.string.done_successfully), FancyToast.SUCCESS);
            } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    private void shareFatwa() {
        if (mFatwa == null) return;
        // Example: title T, question <p>Q</p> and answer <b>A</b> give T, Q and A separated by
        // blank lines, then Constants.onLink.
        String text = mFatwa.getTitle() + "\n\n" + plain(mFatwa.getQuestion()) + "\n\n" + plain(mFatwa.getAnswer()) + "\n\n" + Constants.onLink;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.fatwa)));
    }

    private String plain(String html) {
        // Null becomes an empty string; otherwise the HTML is rendered compactly, reduced to its
        // text and trimmed.
        return html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim();
    }

    public void openFatwaDetails(MobileFatawaDTO item) {
        // Starts a new instance of this activity above the current one, so Back returns to the
        // previous fatwa.
        Intent intent = new Intent(this, FatwaDetailsActivity.class);
        intent.putExtra(Constants.FATWA_ID, item.getID());
        startActivity(intent);
    }

    private void initReadMore() {
        try {
            Layout layout = binding.tvFatwaAnswe.getLayout();
            if (layout != null) {
                // The last line's ellipsis count is above 0 only when the text was cut short, so
                // the button shows only then; a null layout leaves it as it was.
                binding.tvReadMore.setVisibility(layout.getEllipsisCount(layout.getLineCount() - 1) > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored size is applied to title, question and answer on every resume, so a size
        // changed elsewhere shows on return.
        int size = DataManager.getInstance().getFatwaTextSize();
        binding.tvFatwaAnswe.setTextSize(size);
        binding.fatwaHeader.tvFatwaTitle.setTextSize(size);
        binding.fatwaHeader.tvFatwaDescription.setTextSize(size);
        // A new size rewraps the answer, so clipping is checked again a second later, giving the
        // new size time to lay out.
        new Handler().postDelayed(this::initReadMore, 1000);
    }

    @Override
    public void onFinished() {
        AppUtils.HideLoader();
    }

    @Override
    public void onDismissLoader() {
        AppUtils.HideLoader();
    }

    @Override
    public void onShowLoader() {
        AppUtils.ShowLoader(this, getString(R.string.please_wait));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    @Override
    public void onBackPressed() {
        try {
            // Opened alone from a notification: Back restarts the app from the splash screen.
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // On recent Android versions getRunningTasks reports only the caller's own tasks,
            // which is all this check needs: whether the top task holds only this activity.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(getClass().getName())) {
                Intent intent = new Intent(this, SplashActivity.class);
                // Clearing the task leaves SplashActivity as the only activity instead of keeping
                // this one below it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
        }
        // Any failure in the check falls back to the normal Back behaviour.
        super.onBackPressed();
    }
}
