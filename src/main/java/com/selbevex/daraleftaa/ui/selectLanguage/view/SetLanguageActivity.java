/*
 * Lets the user pick Arabic, English or French and applies the choice by restarting the app.
 * initUi checks the radio button for the current language and records its id and code before
 * attaching the listeners. onCheckedChanged keeps one button checked and updates that pair.
 * saveSettings stores the pair, sets the locale and relaunches the splash screen in a fresh task.
 */
package com.selbevex.daraleftaa.ui.selectLanguage.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.selbevex.daraleftaa.databinding.ActivitySetLanguageBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LanguagesDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.LocalHelper;

public class SetLanguageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private ActivitySetLanguageBinding binding;
    /**
     * Language id for the pending choice. A value of 0 blocks saving.
     */
    int LangId;
    private String langCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUi();
    }

    private void initUi() {

        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            // If the current code is none of the three, every button stays unchecked, but LangId
            // and langCode are still set, so saving stores that same language again.
            try {
                LanguagesDTO langDto = AppUtils.getDefaultOrSelectedLanguage();
                if (langDto.getLangCode().toLowerCase().contentEquals("ar")) {
                    binding.radioArabic.setChecked(true);
                }
                if (langDto.getLangCode().toLowerCase().contentEquals("en"))
                    binding.radioEnglish.setChecked(true);
                if (langDto.getLangCode().toLowerCase().contentEquals("fr"))
                    binding.radioFrench.setChecked(true);
                LangId = langDto.getLangID();
                // listeners are not attached yet, so keep the code in step with LangId
                langCode = langDto.getLangCode().toLowerCase();
            } catch (Exception ignored) {

            }

            binding.radioFrench.setOnCheckedChangeListener(this);
            binding.radioEnglish.setOnCheckedChangeListener(this);
            binding.radioArabic.setOnCheckedChangeListener(this);

            binding.saveSettingsBTN.setOnClickListener(v -> saveSettings());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSettings() {
        try {
            // LangId is 0 when reading the current language failed before it was set and no button
            // has been checked since.
            if (LangId == 0) {
                return;
            }

            // The code is cached under "language", and the id and the selected-before flag go to
            // the data manager before the locale is applied.
            SharedManager.newInstance().CashValue("language", langCode);
            DataManager.getInstance().setSelectedLangID(LangId);
            DataManager.getInstance().SetLanguageSelectedBefore(true);
            LocalHelper.setLocale(this, langCode);

            // Clearing the task drops every open screen, so the app starts again from the splash
            // screen under the new locale; finish ends this screen as well.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events are ignored. Each checked button clears the other two itself, and
        // those unchecking calls return here without changing the pair.
        if (!isChecked) return;

        if (binding.radioArabic.getId() == buttonView.getId()) {
            binding.radioFrench.setChecked(false);
            binding.radioEnglish.setChecked(false);
            // The id comes from AppUtils.getLanguage for the code, and langCode is set to the same
            // code, so the two values saved later agree.
            LangId = AppUtils.getLanguage("ar");
            langCode = "ar";
        } else if (binding.radioEnglish.getId() == buttonView.getId()) {
            binding.radioFrench.setChecked(false);
            binding.radioArabic.setChecked(false);
            LangId = AppUtils.getLanguage("en");
            langCode = "en";
        } else if (binding.radioFrench.getId() == buttonView.getId()) {
            binding.radioEnglish.setChecked(false);
            binding.radioArabic.setChecked(false);
            LangId = AppUtils.getLanguage("fr");
            langCode = "fr";
        }
    }
}
