/*
 * Contact screen whose buttons each read one value from AppUtils.getSetting and open it with an
 * Intent: mail, dial, a map location, social links, or the complaints screen. The email button
 * asks for confirmation in a yes/no dialog first. Some buttons check for or target an installed
 * app and fall back to a browser URL or a toast. Most catch and drop any failure, so a missing
 * setting or handler usually does nothing visible.
 */
package com.selbevex.daraleftaa.ui.contactus.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityContactUsBinding;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.complaints.view.ComplaintsAndSuggestionsActivity;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

public class ContactUsActivity extends BaseActivity {
    private ActivityContactUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    /**
     * The outer try only covers registering the listeners; exceptions thrown later, when a button
     * is clicked, run outside it.
     */
    private void initUi() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.btnAddComplaint.setOnClickListener(v -> startActivity(new Intent(this, ComplaintsAndSuggestionsActivity.class)));
            binding.btnEmail.setOnClickListener(v -> {
                try {
                    // The first callback opens a mail chooser for a mailto: address from the email
                    // setting and then dismisses the dialog; the second only dismisses it. A
                    // failure to open mail is dropped, but the dialog still closes.
                    YesNoDialogFragment.newInstance(
                            dialog -> {

                                try {
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                    // ACTION_SENDTO with a mailto: URI limits the chooser to apps
                                    // that handle mail addresses.
                                    emailIntent.setData(Uri.parse("mailto:" + AppUtils.getSetting(Constants.SETTING_EMAIL).getSettingValue()));
                                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                                } catch (Exception e) {
                                }
                                dialog.dismiss();
                            },
                            dialog -> {
                                dialog.dismiss();
                            },
                            getString(R.string.alert),
                            getString(R.string.email_note),
                            getString(R.string.agree),
                            getString(R.string.cancel)
                    ).show(getSupportFragmentManager(), "dlg");

                } catch (Exception e) {

                }
            });
            binding.btnFacebook.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_FACEBOOK).getSettingValue())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            binding.btnInsgram.setOnClickListener(v -> {
                // The URI is built outside the try, so a failure reading the setting is not caught
                // by it.
                Uri uri = Uri.parse(AppUtils.getSetting(Constants.SETTING_INSTAGRAM).getSettingValue());
                Intent likeIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Pinning the package targets the Instagram app. If that app is absent, the
                // ActivityNotFoundException branch reopens the same URL with no package, so any
                // handler, such as a browser, can take it.
                likeIntent.setPackage("com.instagram.android");
                try {
                    startActivity(likeIntent);
                } catch (
                        ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_INSTAGRAM).getSettingValue())));
                }
            });
            binding.btnPhone.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Only the phone setting is trimmed before use. ACTION_DIAL opens the dialer
                    // with the number filled in and does not place the call.
                    intent.setData(Uri.parse("tel:" + AppUtils.getSetting(Constants.SETTING_PHONE).getSettingValue().trim()));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            binding.btnSoundCloud.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_SOUNDCLOUD).getSettingValue())));
                } catch (Exception e) {
                }
            });
            binding.btnTelegram.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_TELEGRAM).getSettingValue())));
                } catch (Exception e) {
                }
            });
            binding.btnTwitter.setOnClickListener(v -> {
                Intent intent;

                try {
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_TWITTER).getSettingValue()));
                    if (AppUtils.getSetting(Constants.SETTING_TWITTER).getSettingValue().startsWith("twitter://")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_TWITTER).getSettingValue()));
                }
                startActivity(intent);
            });
            binding.btnWesite.setOnClickListener(v -> {
                // lat starts empty so the fallback URL can still be built if reading the setting
                // fails.
                String lat = "";
                try {
                    lat = AppUtils.getSetting(Constants.SETTING_LOCATION).getSettingValue();
                    // The setting follows "geo:" as is, so "30.0,31.2" gives geo:30.0,31.2. If the
                    // pinned maps app is missing, the catch opens the web maps URL with the
                    // untrimmed value instead.
                    Uri gmmIntentUri = Uri.parse("geo:" + lat.trim());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com.eg/maps/@" + lat)));

                }
            });
            binding.btnWhatspp.setOnClickListener(v -> {
                String contact = "";
                String url = "";
                try {
                    contact = AppUtils.getSetting(Constants.SETTING_WHATSAPP).getSettingValue();
                    url = "https://api.whatsapp.com/send?phone=" + contact;
                    PackageManager pm = getPackageManager();
                    // This lookup only checks that WhatsApp is installed, throwing otherwise so
                    // the catch shows the not-found toast; the view intent itself is not pinned to
                    // that package.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    AppUtils.makeToast(this, getString(R.string.whatsapp_not_found), FancyToast.ERROR);
                    e.printStackTrace();
                }
            });
            binding.btnYoutube.setOnClickListener(v -> {
                // Failures here propagate from the click handler, because this lambda has no try
                // of its own and the one in initUi only covers registration.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getSetting(Constants.SETTING_YOUTUBE).getSettingValue())));
            });
        } catch (Exception e) {
        }
    }
}
