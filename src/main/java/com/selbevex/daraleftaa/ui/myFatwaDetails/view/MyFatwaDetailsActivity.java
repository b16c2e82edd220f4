/*
 * Shows one of the user's fatwas, whose id comes from the "fatwa_id" intent extra. initUi sets up
 * the empty state and listeners and asks the presenter for the details, which come back in
 * onMyFatwaDetails to fill the question, answer, dates and mofti. A "read more" link appears only
 * when the answer text is cut off, and the fatwa text size is read again on each onResume. On Back
 * the screen either restarts the app from the splash screen or returns the read flag and id to its
 * caller.
 */
package com.selbevex.daraleftaa.ui.myFatwaDetails.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityMyFatwaDetailsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.RelatedAdapter;
import com.selbevex.daraleftaa.ui.myFatwaDetails.presenter.MyFatwaDetailsPresenter;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.util.List;

public class MyFatwaDetailsActivity extends BaseActivity implements MyFatwaDetailsView {

    private ActivityMyFatwaDetailsBinding binding;

    MyFatwaDetailsPresenter presenter = new MyFatwaDetailsPresenter(this);
    private RelatedAdapter adapter;
    /**
     * Id read from the intent; it is sent to the presenter and returned to the caller on Back.
     */
    private long fatwaId;
    private long currentFatwaId;
    private int currentPosition;
    private boolean currentIsAddToFavorite;
    /**
     * Null until a model with a nonzero FatwaID arrives; onBackPressed relies on this to choose
     * its path.
     */
    private MyFatwaDTO mFatwa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFatwaDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }


    private void initUi() {
        try {
            // The empty view stays up until valid details arrive.
            binding.parentDataView.setVisibility(View.GONE);
            binding.parentEmptyView.setVisibility(View.VISIBLE);
            // A missing extra gives 0, and that id is still requested.
            fatwaId = getIntent().getLongExtra("fatwa_id", 0);
            binding.toolbar.mBackButton.setOnClickListener(v -> {
                onBackPressed();
            });
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(MyFatwaDetailsActivity.this, SettingsActivity.class)));
            binding.fatwaHeader.butonsParent.setVisibility(View.GONE);
            try {
                // Posted so it runs after layout, when the answer view has a Layout to measure.
                binding.tvFatwaAnswe.post(() -> initReadMore());
            } catch (Exception ex) {

            }


            binding.tvReadMore.setOnClickListener(v -> {
                try {
                    // Lifting the line cap shows the full answer, after which the link is no
                    // longer needed.
                    binding.tvFatwaAnswe.setMaxLines(Integer.MAX_VALUE);
                    binding.tvReadMore.setVisibility(View.GONE);
                } catch (Exception ex) {
                }

            });

            presenter.GetMyFatwaDetails(fatwaId);
        } catch (Exception e) {
            onDismissLoader();
        }

    }


    @Override
    public void onMyFatwaDetails(ObjectModel<MyFatwaDTO> objectModel) {
        try {
            // A null model shows the not-found toast and leaves the empty view in place.
            if (objectModel.getModel() == null) {
                AppUtils.makeToast(MyFatwaDetailsActivity.this, getString(R.string.fatwa_not_founded), FancyToast.ERROR);

                return;
            }
            // A FatwaID of 0 is also treated as no data, but without a toast.
            if (objectModel.getModel().getFatwaID() != 0) {
                mFatwa = objectModel.getModel();
                binding.parentDataView.setVisibility(View.VISIBLE);
                binding.parentEmptyView.setVisibility(View.GONE);
                // The title is the fatwa label followed by " #" and the code, e.g. code 1520 gives
                // "<label> #1520".
                binding.toolbar.mTitle.setText(getString(R.string.fatwa) + " #" + mFatwa.getFatwaCode());
                try {
                    // Each field sits in its own try block so a null field, such as a missing
                    // class, skips only that view.
                    setHTMLText(binding.fatwaHeader.tvFatwaTitle, mFatwa.getFatwaClass().getName());
                } catch (Exception ex) {

                }
                try {
                    setHTMLText(binding.fatwaHeader.tvFatwaDescription, mFatwa.getQuestion());
                } catch (Exception ex) {
                }
                try {
                    setHTMLText(binding.tvFatwaAnswe, mFatwa.getAnswer());
                } catch (Exception ex) {

                }
                binding.fatwaHeader.tvDate.setText(AppUtils.getHegriDate(mFatwa.getFatwaDate()));
                binding.tvAnswerDate.setText(AppUtils.getHegriDate(mFatwa.getUpdateDate()));
                // A null or empty answer shows the no-answer panel in place of the answer block.
                if (AppUtils.IsNotNullOrEmpty(mFatwa.getAnswer())) {
                    binding.noAnswerParent.setVisibility(View.GONE);
                    binding.fatwaParent.setVisibility(View.VISIBLE);

                } else {
                    binding.noAnswerParent.setVisibility(View.VISIBLE);
                    binding.fatwaParent.setVisibility(View.GONE);
                }
                binding.tvReadOnWeb.setOnClickListener(view -> {
                    try {
                        // Opens the fatwa's web page in a browser, with the fatwa code as the ID
                        // query value.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fatwa-archive.example/f.aspx?ID=" + mFatwa.getFatwaCode()));
                        startActivity(browserIntent);
                    }catch (Exception ex){}
                    });
                // With no mofti, the name and image keep their layout defaults.
                if(mFatwa.getMofti()!=null) {
                    binding.tvMoftiName.setText(mFatwa.getMofti().getMoftiName());
                    PicassoUtil.loadImage(Constants.BASE_MOFTI_PHOTO_BASE_URL + mFatwa.getMofti().getImage(), mFatwa.getMofti().getImage(), new CommonImageTarget(binding.imgMofti, R.drawable.profile), this, R.drawable.profile, R.drawable.profile);
                }


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Renders HTML into the view, using compact mode on Android N and above and the one-argument
     * form below it. A null html is not checked here, so callers wrap it in try.
     */
    public void setHTMLText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }


    }

    /**
     * Same conversion as setHTMLText, but returns the plain text.
     */
    public String getHTMLText(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            return Html.fromHtml(html).toString();
        }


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
            // When this is the only activity in the task, restart the app from the splash screen
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            // Only the first task entry is checked: it must hold a single activity and that
            // activity must be this one, e.g. when this screen was opened directly into a new
            // task.
            if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName()) ) {

                Intent intent = new Intent(this, SplashActivity.class);
                // CLEAR_TASK with NEW_TASK starts the splash screen as the root of a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {

        }
        try {
            // If the fatwa has not loaded, mFatwa is null and the exception falls through to the
            // default back handling. Otherwise the result is OK with the read flag and id, or
            // canceled when unread.
            if (mFatwa.isReaded()) {
                Intent intent = new Intent();
                intent.putExtra("Is_READED", true);
                intent.putExtra("fatwa_id", fatwaId);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }

    }

    private void initReadMore() {
        try {
            // getLayout is null before the view is laid out, in which case the link is left as it
            // is.
            Layout layout = binding.tvFatwaAnswe.getLayout();
            if (layout != null) {
                // Check if text was ellipsized
                int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    binding.tvReadMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvReadMore.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the size here means a value changed while another screen was on top, such as the
        // settings screen opened from this one, is applied on return.
        binding.tvFatwaAnswe.setTextSize(DataManager.getInstance().getFatwaTextSize());
        // The 1000 ms delay lets the new text size re-wrap the answer before the ellipsis check
        // runs again.
        new Handler().postDelayed(this::initReadMore, 1000);

        binding.fatwaHeader.tvFatwaTitle.setTextSize(DataManager.getInstance().getFatwaTextSize());
        binding.fatwaHeader.tvFatwaDescription.setTextSize(DataManager.getInstance().getFatwaTextSize());
    }
}
