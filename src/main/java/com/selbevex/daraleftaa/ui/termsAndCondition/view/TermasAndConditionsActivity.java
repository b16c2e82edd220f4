/*
 * Shows the first terms-and-conditions entry from cached metadata as HTML and hands the user's
 * choice back to the caller as an activity result. Accepting sets RESULT_OK with a "result" extra
 * of true. The toolbar back button and the system back both go through onBackPressed and set
 * RESULT_CANCELED with no extras.
 */
package com.selbevex.daraleftaa.ui.termsAndCondition.view;

import android.content.Intent;
import android.os.Bundle;

import com.selbevex.daraleftaa.databinding.ActivityTermasAndConditionsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.TermsAndConditionDTO;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

public class TermasAndConditionsActivity extends BaseActivity {

    private ActivityTermasAndConditionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermasAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.agreeBTN.setOnClickListener(view -> onTermsAcceptBTNClicked());
        binding.toolbar.mBackButton.setOnClickListener(view -> onTermsBackClicked());

        initUi();


    }

    private void initUi() {
        try {
            // Any failure here, such as missing cached metadata or an empty terms list failing on
            // get(0), is swallowed, and the text view keeps its layout content.
            TermsAndConditionDTO model = DataManager.getInstance().getCashedMetaData().getTermsAndConditionDTO().get(0);
            AppUtils.setHTMLText(binding.termsTxtTV, model.getDescription());
        }catch (Exception e){ }
    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
        super.onBackPressed();
    }

    public void onTermsBackClicked() {
        onBackPressed();
    }

    public void onTermsAcceptBTNClicked() {

        Intent intent = new Intent();
        intent.putExtra("result", true);
        setResult(RESULT_OK, intent);
        finish();


    }
}
