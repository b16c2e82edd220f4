/*
 * Shows the about screen: it fills text views with the about text (as HTML), the current mofti's
 * name and the website setting, and sets click handlers that open web pages in a browser or start
 * SettingsActivity. onCreate inflates the view binding, sets it as the content view and only then
 * calls initUi, which reads the binding's views. Every setup step sits in one try block, so the
 * first exception skips the remaining steps, including later listeners and the photo load, while
 * the screen still shows.
 */
package com.selbevex.daraleftaa.ui.aboutDar.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityAboutUsBinding;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

public class AboutUsActivity extends BaseActivity {


    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();

    }


    private void initUi(){
        // If getCurrentMofti() returns null, the getName() call throws, and the listeners and
        // photo load that follow are never set up; the stack trace is only printed.
        try {
            binding.toolbar.mBackButton.setOnClickListener(V -> onBackPressed());
            AppUtils.setHTMLText(binding.tvAboutDar,AppUtils.getAboutUs());
            binding.tvMoftiName.setText(AppUtils.getCurrentMofti().getName());
            // setting 15 holds the fatwa website address
            binding.tvFatwaWebsite.setText(AppUtils.getSetting(Constants.SETTING_WEBSITE).getSettingValue());


            binding.parentDarWebsite.setOnClickListener(v->{
                try {
                    String url = AppUtils.getSetting(Constants.SETTING_WEBSITE).getSettingValue();
                    if (!url.startsWith("http")){
                        url = "https://"+url;
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A failure such as ActivityNotFoundException, raised when no app handles
                    // ACTION_VIEW, is swallowed, so the tap does nothing.
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            });

            binding.moftiWebsite.setOnClickListener(v->{
                try {


                    // The mofti's website is parsed exactly as stored, without the scheme
                    // prefixing used for the fatwa website above.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getCurrentMofti().getMoftiWebsite()));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            });


            binding.openSelbevex2.setOnClickListener(v->{
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.developer.example/"));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            });

            // The photo URL is the base URL plus the mofti's image name. The name is also passed
            // on its own, and R.drawable.profile fills all three drawable slots.
            PicassoUtil.loadImage(Constants.BASE_MOFTI_PHOTO_BASE_URL + AppUtils.getCurrentMofti().getImage(),AppUtils.getCurrentMofti().getImage(),new CommonImageTarget(binding.moftiIMG,R.drawable.profile),this,R.drawable.profile,R.drawable.profile);

            binding.btnSettings.setOnClickListener(v->{
                Intent intent_settings = new Intent(this, SettingsActivity.class);
                startActivity(intent_settings);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
