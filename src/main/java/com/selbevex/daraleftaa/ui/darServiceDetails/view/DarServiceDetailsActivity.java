/*
 * Shows one service's title and HTML details. The service arrives as a JSON string under the
 * "dar_service" extra, the way DarServicesActivity sends it. onCreate inflates the layout binding
 * and then calls initUI, which wires the back and settings buttons before decoding the service and
 * filling the views.
 */
package com.selbevex.daraleftaa.ui.darServiceDetails.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.selbevex.daraleftaa.databinding.ActivityElectronicFatwaBinding;
import com.selbevex.daraleftaa.model.data.dto.DarServiceDTO;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;

public class DarServiceDetailsActivity extends BaseActivity {

    private ActivityElectronicFatwaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElectronicFatwaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initUI();
    }

    private void initUI() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));

            // Gson returns null for a missing extra, so the getTitle call below throws. The catch
            // swallows that, which leaves the title and web view empty while the buttons wired
            // above still work.
            DarServiceDTO darServiceDTO = new Gson().fromJson(getIntent().getStringExtra("dar_service"), DarServiceDTO.class);

            binding.serviceTitle.setText(darServiceDTO.getTitle());
            // The details are loaded as inline HTML in UTF-8 with an empty base URL, so the page
            // is built from the DTO's string alone.
            binding.webView.loadDataWithBaseURL("", darServiceDTO.getDetails(), "text/html", "utf-8", "");

        } catch (Exception ignored) {
        }
    }


}
