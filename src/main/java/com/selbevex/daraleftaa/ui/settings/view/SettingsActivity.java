/*
 * Lets the user pick one of three languages with radio buttons, switch prayer notifications on or
 * off, and set the fatwa text size with a seek bar. The notification switch writes to DataManager
 * as soon as it changes. Text size and language are written only when the save button calls
 * saveSettings. onCheckedChanged holds a language choice in LangId and langCode until then, and a
 * save with a new language restarts the app from SplashActivity so the new locale takes effect
 * everywhere.
 */
package com.selbevex.daraleftaa.ui.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.selbevex.daraleftaa.databinding.ActivitySettingsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LanguagesDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LocalHelper;

public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private ActivitySettingsBinding binding;

    /**
     * Stays 0 until the user taps a language button; saveSettings treats 0 as "no language
     * change".
     */
    int LangId;
    private String langCode;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    private void initUi() {
        try{

            binding.toolbar.mBackButton.setOnClickListener(view -> onBackPressed());

            try {
                // The current language is checked before the listeners are attached further down.
                // This initial check therefore does not set LangId, and saving without a tap keeps
                // the language.
                LanguagesDTO languagesDTO = AppUtils.getDefaultOrSelectedLanguage();
                // The code is lowercased first, so "AR" still checks the Arabic button. A code
                // other than these three leaves every button unchecked.
                if (languagesDTO.getLangCode().toLowerCase().contentEquals("ar")) {
                    binding.radioArabic.setChecked(true);
                }
                if (languagesDTO.getLangCode().toLowerCase().contentEquals("en")) {
                    binding.radioEnglish.setChecked(true);
                }
                if (languagesDTO.getLangCode().toLowerCase().contentEquals("fr")) {
                    binding.radioFrench.setChecked(true);
                }
            } catch (Exception ignored) {}

            binding.mPrayerNotifications.setChecked(DataManager.getInstance().getPrayerNotificationsState() );
            // Unlike size and language, this setting is stored immediately and is not affected by
            // the save button.
            binding.mPrayerNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> DataManager.getInstance().setPrayerNotificationsState(isChecked));

            binding.radioFrench.setOnCheckedChangeListener(this);
            binding.radioEnglish.setOnCheckedChangeListener(this);
            binding.radioArabic.setOnCheckedChangeListener(this);

            try{
                // A stored size outside MIN_FONT..MAX_FONT is clamped before display, so a value
                // above MAX_FONT shows and sets MAX_FONT.
                int textSize = DataManager.getInstance().getFatwaTextSize();
                if(textSize > Constants.MAX_FONT){
                    textSize = Constants.MAX_FONT;
                }
                if(textSize < Constants.MIN_FONT){
                    textSize = Constants.MIN_FONT;
                }
                binding.progressTv.setText(textSize + "");
                binding.fatwaFontSize.setProgress(textSize);
            }catch (Exception ignored){}

            binding.fatwaFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    binding.progressTv.setText(progress + "");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The bar can be dragged below MIN_FONT, and on release it snaps back up. That
                    // progress change also refreshes the label through onProgressChanged.
                    if( seekBar.getProgress() < Constants.MIN_FONT){
                        seekBar.setProgress(Constants.MIN_FONT);
                    }
                }
            });

            binding.saveSettingsBTN.setOnClickListener(view -> saveSettings());

        }catch (Exception ignored){
        }
    }
    /**
     * Always saves the seek bar's current value. The language code and ID are persisted, the
     * locale applied and SplashActivity relaunched only if a language was tapped.
     */
    public void saveSettings() {
        try {
            DataManager.getInstance().setFatwaTextSize(binding.fatwaFontSize.getProgress());

            if (LangId == 0) {
                finish();
            } else {
                // The code is cached under the key "language" alongside the numeric ID stored
                // next.
                SharedManager.newInstance().CashValue("language", langCode);
                DataManager.getInstance().setSelectedLangID(LangId);
                LocalHelper.setLocale(this, langCode);
                Intent intent = new Intent(this, SplashActivity.class);
                // Clearing the task removes this screen and every earlier one, so all of them are
                // rebuilt under the new locale.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } catch (Exception ignored){}
    }
    /**
     * Shared by all three radio buttons, which are kept mutually exclusive by hand. Uncheck
     * events, including those caused by the setChecked(false) calls below, return at once, so
     * clearing the other two buttons does not re-enter this logic. The tapped button sets langCode
     * and the ID that AppUtils.getLanguage returns for it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!isChecked)
            return;
        if(binding.radioArabic.getId() == buttonView.getId()){
            binding.radioFrench.setChecked(false);
            binding.radioEnglish.setChecked(false);
            LangId = AppUtils.getLanguage("ar");
            langCode = "ar";
        }else if(binding.radioEnglish.getId() == buttonView.getId()){
            binding.radioFrench.setChecked(false);
            binding.radioArabic.setChecked(false);
            LangId = AppUtils.getLanguage("en");
            langCode = "en";
        }else if(binding.radioFrench.getId() == buttonView.getId()){
            binding.radioEnglish.setChecked(false);
            binding.radioArabic.setChecked(false);
            LangId = AppUtils.getLanguage("fr");
            langCode = "fr";
        }
    }
}
