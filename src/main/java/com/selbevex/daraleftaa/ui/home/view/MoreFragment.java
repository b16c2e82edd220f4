/*
 * Builds the "more" tab: once the view exists it shows the app version and wires each menu button
 * to its screen. Guests who tap profile, favorites or either inbox button get the host activity's
 * login dialog instead. The user's name and profile image are reloaded from the cached user on
 * every resume. Logout takes two steps: a confirmation dialog calls MorePresenter.signOut, and the
 * reply reaches onLogout. The other callbacks hide the loader and report timeouts, errors or an
 * ended session.
 */
package com.selbevex.daraleftaa.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentMoreBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.aboutDar.view.AboutUsActivity;
import com.selbevex.daraleftaa.ui.azanActivation.view.AzanActivationActivity;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.contactus.view.ContactUsActivity;
import com.selbevex.daraleftaa.ui.darServices.view.DarServicesActivity;
import com.selbevex.daraleftaa.ui.favorites.view.FavoritesActivity;
import com.selbevex.daraleftaa.ui.fawaLibrary.view.FatwaLibraryActivity;
import com.selbevex.daraleftaa.ui.home.presenter.MorePresenter;
import com.selbevex.daraleftaa.ui.inbox.view.InboxActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.myAccount.view.MyAccountActivity;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsActivity;
import com.selbevex.daraleftaa.ui.qibla.QiblaActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

public class MoreFragment extends Fragment implements MoreView {
    /**
     * Built with this fragment as its view, so signOut's reply comes back to onLogout.
     */
    MorePresenter presenter = new MorePresenter(this);
    private FragmentMoreBinding binding;


    public MoreFragment() {
        // Required empty public constructor
    }

    public static MoreFragment newInstance() {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty, so if the package lookup throws, the label still shows its prefix with no
        // version after it.
        String versionName = "";
        try {

            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        binding.appVerison.setText(getString(R.string.version) + " :  " + versionName);
        binding.btnAbout.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        });
        binding.btnContactUs.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), ContactUsActivity.class));
        });
        // The guest check reads the cached user on each tap, and the cast requires the host to be
        // a HomeActivity; favorites and both inbox buttons repeat this rule.
        binding.imgProfile.setOnClickListener(v -> {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                HomeActivity mHomeActivity = (HomeActivity) getActivity();
                mHomeActivity.showLoginDialog(mHomeActivity, null);
            } else {
                startActivity(new Intent(getContext(), MyAccountActivity.class));
            }
        });
        binding.btnFavorite.setOnClickListener(v -> {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                HomeActivity mHomeActivity = (HomeActivity) getActivity();
                mHomeActivity.showLoginDialog(mHomeActivity, null);
            } else {
                startActivity(new Intent(getContext(), FavoritesActivity.class));
            }
        });
        // btnInbox opens NotificationsActivity, while btnInbox2 below opens InboxActivity.
        binding.btnInbox.setOnClickListener(v -> {

            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                HomeActivity mHomeActivity = (HomeActivity) getActivity();
                mHomeActivity.showLoginDialog(mHomeActivity, null);
            } else {
                startActivity(new Intent(getContext(), NotificationsActivity.class));
            }
        });
        binding.btnInbox2.setOnClickListener(v -> {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                HomeActivity mHomeActivity = (HomeActivity) getActivity();
                mHomeActivity.showLoginDialog(mHomeActivity, null);
            } else {
                startActivity(new Intent(getContext(), InboxActivity.class));
            }
        });
        // Library, Qibla, the notifications button (which opens AzanActivationActivity), services
        // and settings open with no guest check.
        binding.btnLibrary.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), FatwaLibraryActivity.class));
        });
        binding.btnQiblah.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), QiblaActivity.class));
        });
        binding.btnNotifications.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), AzanActivationActivity.class));
        });
        binding.btnServices.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), DarServicesActivity.class));
        });
        binding.btnSettings.setOnClickListener(l -> {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        });
        binding.btnLogout.setOnClickListener(l -> {
            try {
                // Confirm dismisses the dialog before calling signOut; cancel only dismisses. The
                // dialog is shown on the parent fragment manager under the tag "dlg".
                YesNoDialogFragment dialogFragment = YesNoDialogFragment.newInstance(
                        d -> {
                            d.dismiss();
                            presenter.signOut();
                        },
                        d -> d.dismiss(),
                        getString(R.string.logout),
                        getString(R.string.are_you_want_tologout),
                        getString(R.string.logout),
                        getString(R.string.cancel)
                );
                dialogFragment.show(getParentFragmentManager(), "dlg");
            } catch (Exception e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the cached user here rather than once in onViewCreated means changes made while
        // another screen was on top show up when this tab returns.
        initUserData();
    }

    private void initUserData() {
        try {
            LoginDTO userData = DataManager.getInstance().getCashedUserData();
            binding.tvName.setText(userData.getUserFullName());
            // The image URL is the profile base URL plus the stored image name, and the profile
            // drawable is used both as the placeholder and as the error image. Any exception is
            // printed, and the previous name and image stay.
            PicassoUtil.loadImage(Constants.BASE_PROFILEIMAGES_PHOTO_BASE_URL + userData.getProfileImage(),
                    userData.getProfileImage(),
                    new CommonImageTarget(binding.imgProfile, R.drawable.profile),
                    getContext(), R.drawable.profile, R.drawable.profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLogout(ObjectModel<Boolean> model) {
        // Local data is cleared only when the server confirms. CLEAR_TASK with NEW_TASK opens login
        // as a fresh start, removing the home screen and any screen under it. On a false result
        // the session is kept and a retry toast is shown.
        if (model.getModel().booleanValue()) {
            presenter.logOutLocaly();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } else {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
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
        AppUtils.ShowLoader(getContext(), getString(R.string.loading));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(getContext(), getString(R.string.try_again_time_out), FancyToast.ERROR);
    }

    /**
     * errCode is turned into message text by AppUtils.getMessage before the toast is shown.
     */
    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(getContext(), AppUtils.getMessage(errCode, getContext()), FancyToast.ERROR);
    }

    /**
     * errCode is not read; the host activity, cast to BaseActivity, handles the ended session.
     */
    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(((BaseActivity) getActivity()));
    }
}
