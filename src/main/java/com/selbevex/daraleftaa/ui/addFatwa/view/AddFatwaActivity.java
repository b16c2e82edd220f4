/*
 * Screen where a user writes a question, picks its class and submits it, with a keyword search bar
 * above the form. On creation it wires the listeners and asks the presenter for the submission
 * status and the scheduled notification. The presenter answers through the AddFatwaView callbacks,
 * and onGetAddFatwaStatus shows either the form or a panel with the server's reason and note.
 * Picking a class fills mobileClassesId and mobileClassesName, which saveFatwa needs before it
 * builds an AddFatwaDTO and asks for confirmation. The presenter sends the DTO only after the user
 * confirms, and onAddFatwa opens the inbox on success.
 */
package com.selbevex.daraleftaa.ui.addFatwa.view;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.DeviceUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityAddFatwaBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.ScheduledNotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaStatusDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.addFatwa.presenter.AddNewFatwaPresenter;
import com.selbevex.daraleftaa.ui.addFatwa.selectMobileClass.SelectClassFragment;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.inbox.view.InboxActivity;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.List;

public class AddFatwaActivity extends BaseActivity implements AddFatwaView {
    private ActivityAddFatwaBinding binding;

    private SelectClassFragment selectClassFragment;
    AddNewFatwaPresenter presenter = new AddNewFatwaPresenter(this);
    /**
     * Stays 0 until a class is picked in SelectClassFragment, and saveFatwa treats 0 as no
     * selection.
     */
    private int mobileClassesId;
    private String mobileClassesName;
    /**
     * Latest status model from the server. It is null until onGetAddFatwaStatus succeeds, and in
     * that case notifyMe and unNotifyMe fall back to the selected language.
     */
    private AddFatwaStatusDTO AddFatwaStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFatwaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter tied to this activity before the activity is torn down.
        presenter.dispose();
        super.onDestroy();
    }

    private void initUi() {
        try {

            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            // The keyboard's search action runs the same search as the button. Returning true
            // consumes the action, and any other action falls through to default handling.
            binding.etSearchFatwa.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            });

            binding.btnSearch.setOnClickListener(view -> performSearch());
            binding.btnBackToHome.setOnClickListener(v -> {
                Intent intent = new Intent(AddFatwaActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity of the current task, so home
                // becomes the only screen and back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            });
            binding.btnSave.setOnClickListener(v -> {
                try {
                    saveFatwa();
                } catch (Exception e) {
                }
            });
            binding.etFatwaClass.setOnClickListener(v -> {
                // The callback keeps both values: saveFatwa checks and sends the id, and the name
                // becomes the DTO's subject.
                selectClassFragment = SelectClassFragment.newInstance(dto -> {
                    mobileClassesId = dto.getID();
                    mobileClassesName = dto.getName();
                    binding.etFatwaClass.setText(dto.getName());
                });
                selectClassFragment.show(getSupportFragmentManager(), "addFatwa");

            });

            // Both requests start together and nothing here waits for either one. The status reply
            // alone decides whether the form or the explanation is shown.
            presenter.getFatwaStatus();
            presenter.getFatwaSchedualedNotification();


        } catch (Exception e) {
            onDismissLoader();
        }
    }

    private void performSearch() {
        // A blank or whitespace-only keyword only shows an error toast. Otherwise the untrimmed
        // text is passed on, with CategoryId 0.
        if (binding.etSearchFatwa.getText().toString().trim().isEmpty()) {
            AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.enter_search_keyword), FancyToast.ERROR);
        } else {
            Intent intent = new Intent(AddFatwaActivity.this, SearchResultActivity.class);
            intent.putExtra("keyWord", binding.etSearchFatwa.getText().toString());
            intent.putExtra("CategoryId", 0);
            startActivity(intent);
        }
    }


    /**
     * Uses two language ids: the selected one and the one in the status model. If the status has
     * not arrived, AddFatwaStatus is null, the lookup throws, and the selected language is used
     * for both.
     */
    private void unNotifyMe() {
        try {

            String selectedLang = String.valueOf(DataManager.getInstance().getSelectedLangID());
            int fatwaLang = 0;
            try {
                fatwaLang = AddFatwaStatus.getLangID();
            } catch (Exception e) {
                fatwaLang = Integer.parseInt(selectedLang);
            }
            presenter.RemoveNotifyMeSched(Integer.parseInt(selectedLang), fatwaLang, false);


        } catch (Exception e) {

        }
    }

    /**
     * Chooses the languages the same way as unNotifyMe, but asks the presenter to add the
     * schedule, passing true.
     */
    private void notifyMe() {
        try {
            String selectedLang = String.valueOf(DataManager.getInstance().getSelectedLangID());
            int fatwaLang = 0;
            try {
                fatwaLang = AddFatwaStatus.getLangID();
            } catch (Exception e) {
                fatwaLang = Integer.parseInt(selectedLang);
            }
            presenter.AddNotifyMeSched(Integer.parseInt(selectedLang), fatwaLang, true);


        } catch (Exception e) {

        }
    }

    /**
     * Checks run in order: a class must be picked (id not 0), then the question must not be blank.
     * Each failure shows one toast and stops. Example: a class is picked but the question is three
     * spaces, so trim gives an empty string and only the question toast appears.
     */
    private void saveFatwa() {
        String versionName = "";
        try {

            if (mobileClassesId == 0) {
                AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.please_select_fatwa_class), FancyToast.ERROR);
            } else if (binding.etQuestionText.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.please_enter_your_question), FancyToast.ERROR);

            } else {
                try {
                    // If the package lookup fails, versionName stays empty and the request is
                    // still built.
                    PackageInfo pInfo = AddFatwaActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);

                    // The numeric versionCode is what gets sent as the app version; code 12
                    // becomes "12".
                    versionName = pInfo.versionCode + "";

                } catch (Exception e) {

                }
                AddFatwaDTO dto = new AddFatwaDTO();

                dto.setClassID(mobileClassesId);

                dto.setSubject(mobileClassesName);
                dto.setIsMobile(1);
                dto.setLangID(DataManager.getInstance().getSelectedLangID());
                dto.setQuestion(binding.etQuestionText.getText().toString());
                dto.setDeviceVendor(getDeviceName());
                dto.setOSVersion(DeviceUtils.getSDKVersionName());
                dto.setOS("android");
                dto.setAppVersion(versionName);


                // Nothing is sent until the user presses send. The DTO captured here goes out as
                // built, so edits made while the dialog is open are not included.
                YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.newInstance(dialog -> {
                    presenter.AddFatwa(dto);
                    dialog.dismiss();

                }, dialog -> dialog.dismiss(), getString(R.string.add_fatwa), getString(R.string.save_fatwa_hint), getString(R.string.send), getString(R.string.cancel));
                yesNoDialogFragment.show(getSupportFragmentManager(), "dlg");
            }
        } catch (Exception e) {
            onDismissLoader();
        }

    }

    /**
     * Builds one string: manufacturer and model, four spaces, then the Android ID, SDK name, first
     * ABI, unique device id and MAC address, each later part prefixed by five plus signs. Every
     * part is read in its own try, so a failing lookup is just left out and the rest still appear.
     * If the Android ID lookup fails, the tail starts with the initial five-plus marker instead.
     */
    public static String getDeviceName() {

        String myDeviceModel = "+++++";
        try {
            myDeviceModel = DeviceUtils.getAndroidID();
        } catch (Exception e) {
        }

        try {
            myDeviceModel += "+++++" + DeviceUtils.getSDKVersionName();
        } catch (Exception e) {
        }

        try {
            // An empty ABI array throws here, and only this part is skipped.
            myDeviceModel += "+++++" + DeviceUtils.getABIs()[0];
        } catch (Exception e) {
        }
        try {
            myDeviceModel += "+++++" + DeviceUtils.getUniqueDeviceId();
        } catch (Exception e) {
        }
        try {
            myDeviceModel += "+++++" + DeviceUtils.getMacAddress();
        } catch (Exception e) {
        }


        try {
            return Build.MANUFACTURER + " " + Build.MODEL + "    " + myDeviceModel;
        } catch (Exception e) {
            return "";
        }

    }

    @Override
    public void onGetAddFatwaStatus(ObjectModel<AddFatwaStatusDTO> addFatwaStatusDTOObjectModel) {
        try {

            // A ServiceOn value above zero shows the form. Zero or less hides the form and shows
            // the server's reason and note instead.
            if (addFatwaStatusDTOObjectModel.getModel().getServiceOn() > 0) {
                binding.emptwView.setVisibility(View.GONE);
                binding.addFatwaParent.setVisibility(View.VISIBLE);
            } else {
                binding.emptwView.setVisibility(View.VISIBLE);
                binding.addFatwaParent.setVisibility(View.GONE);
                binding.tvFatwaState.setText(addFatwaStatusDTOObjectModel.getModel().getReason());
                binding.tvFatwaNote.setText(addFatwaStatusDTOObjectModel.getModel().getNote());
            }

            // Stored only after the view update succeeds. If getModel() is null, the catch shows
            // the form and this field keeps its old value.
            AddFatwaStatus = addFatwaStatusDTOObjectModel.getModel();

        } catch (Exception e) {
            binding.emptwView.setVisibility(View.GONE);
            binding.addFatwaParent.setVisibility(View.VISIBLE);
        }

        // Runs on both the normal and the exception path, so the scroll view and the search bar
        // appear once any status reply arrives.
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.searchParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetScheduledNotification(ObjectModel<ScheduledNotificationDTO> scheduledNotificationDtoObjectModel) {


    }

    @Override
    public void onAddFatwa(ObjectModel<Long> objectModel) {

        try {
            // A returned id above zero counts as success. Zero, a negative value, or a null model
            // (which throws on unboxing and is caught) shows the try-again toast.
            if (objectModel.getModel() > 0) {
                AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.fatwa_added), FancyToast.SUCCESS);
                Intent intent = new Intent(AddFatwaActivity.this, InboxActivity.class);

                // Finishing after starting the inbox keeps back from returning to the submitted
                // form.
                startActivity(intent);
                finish();

            } else {
                AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.try_again), FancyToast.ERROR);

            }

        } catch (Exception e) {
            AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onScheduleNotification(ObjectModel<Boolean> booleanObjectModel) {

    }

    @Override
    public void onUnScheduleNotification(ObjectModel<Boolean> booleanObjectModel) {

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
        AppUtils.ShowLoader(AddFatwaActivity.this, getString(R.string.please_wait));

    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();

        // On timeout the form is shown anyway, as if the service were on, so the user can still
        // write a question.
        binding.emptwView.setVisibility(View.GONE);
        binding.addFatwaParent.setVisibility(View.VISIBLE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.searchParent.setVisibility(View.VISIBLE);
        AppUtils.makeToast(AddFatwaActivity.this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(AddFatwaActivity.this, AppUtils.getMessage(errCode, AddFatwaActivity.this), FancyToast.ERROR);
        // Unlike onTimeOut, an error reveals the scroll view and the search bar but leaves the
        // form and the explanation panel as they were.
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.searchParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(AddFatwaActivity.this);

    }

    @Override
    public void onBackPressed() {
        try {

            ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

            // If this activity is the only one in the top task, closing it would leave nothing, so
            // the splash screen is started in a cleared task instead. Any failure, such as an
            // empty task list, just finishes.
            if (taskList.get(0).numActivities == 1 && taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                Intent i = new Intent(AddFatwaActivity.this, SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {
                finish();
            }
        } catch (Exception ex) {
            finish();
        }
    }
}
