/*
 * Shows the signed-in user's account screen and handles edits to it. Each onResume asks the
 * presenter for the cached user, and onCashedUserDataResult stores it in loginDTO and rebuilds the
 * views and listeners through InitUi, so loginDTO must be set before any handler that reads it
 * runs. Name edits, avatar uploads and logout go out through the presenter, and their results come
 * back through onProfileChanged, onLogout and the loader and error callbacks. The avatar path runs
 * from the permission check through the image picker to onActivityResult, which encodes the picked
 * image and sends it.
 */
package com.selbevex.daraleftaa.ui.myAccount.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.theartofdev.edmodo.cropper.CropImage;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityMyAccountBinding;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.editPhone.view.EditPhoneActivity;
import com.selbevex.daraleftaa.ui.editProfile.view.EditProfileActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.myAccount.presenter.ProfilePresenter;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CommonImageTarget;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.PicassoUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MyAccountActivity extends BaseActivity implements MyAccountView, EasyPermissions.PermissionCallbacks {

    /**
     * Built when the activity object is built, with this activity as its view, so it exists before
     * onCreate runs.
     */
    ProfilePresenter presenter = new ProfilePresenter(this);
    private ActivityMyAccountBinding binding;
    private LoginDTO loginDTO;
    /**
     * Base64 text of the last picked avatar; it stays null until an image is encoded, and
     * onActivityResult sends only when it is set.
     */
    private String mImageBaseString;

    /**
     * Storage read, camera and storage write; startGallery opens the picker only when all three
     * are held, and asks for them together otherwise.
     */
    String[] permssStorage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the views from the cache each time this screen comes back to the front,
        // including after the edit screens it opens.
        presenter.getCashedUserData();
    }

    /**
     * Fills every view from loginDTO and attaches the click handlers. It runs on each cached-data
     * result, and setOnClickListener replaces the earlier listener rather than adding one. Any
     * exception, such as a null loginDTO, stops the rest of the setup and is only logged.
     */
    private void InitUi() {
        try {
            // Loads the avatar from the profile image base URL plus the stored file name, with the
            // profile drawable as both placeholder and error image.
            PicassoUtil.loadImage(Constants.BASE_PROFILEIMAGES_PHOTO_BASE_URL + loginDTO.getProfileImage(), loginDTO.getProfileImage(), new CommonImageTarget(binding.profileImage, R.drawable.profile), this, R.drawable.profile, R.drawable.profile);
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.editProfileBTN.setOnClickListener(view -> startActivity(new Intent(MyAccountActivity.this, EditProfileActivity.class)));
            binding.editPhoneBTN.setOnClickListener(view -> startActivity(new Intent(MyAccountActivity.this, EditPhoneActivity.class)));
            binding.btnLogout.setOnClickListener(view -> {
                try {
                    // Yes dismisses the dialog and then signs out through the presenter, whose
                    // answer arrives in onLogout; No only dismisses.
                    YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.newInstance(dialog -> {
                                dialog.dismiss();
                                presenter.signOut();
                            }, dialog -> dialog.dismiss(), getString(R.string.logout),
                            getString(R.string.are_you_want_tologout), getString(R.string.logout),
                            getString(R.string.cancel));
                    yesNoDialogFragment.show(getSupportFragmentManager(), "dlg");
                }catch (Exception ex){

                }

            });


            binding.profileSaveNameTV.setOnClickListener(v -> onProfileSaveNameTVClicked());

            binding.profileEditNameTV.setOnClickListener(this::onViewClicked);
            binding.profileCancelNameTv.setOnClickListener(this::onViewClicked);
            binding.profileImage.setOnClickListener(this::onchangeAvatar);
            // Key and number are joined by one space, e.g. key +20 and number 1001234567 give "+20
            // 1001234567".
            binding.tvPhone.setText(loginDTO.getPhoneKey() +" "+ loginDTO.getPhone());
            binding.tvEmail.setText(loginDTO.getEmail());
            // A null or empty email hides the whole email row instead of showing a blank field.
            if (AppUtils.IsNotNullOrEmpty(loginDTO.getEmail()))
                binding.emailParent.setVisibility(View.VISIBLE);
            else
                binding.emailParent.setVisibility(View.GONE);
            binding.profileUserNameEt.setText(loginDTO.getUserFullName());
            // True maps to the male label and false to the female label.
            binding.tvGender.setText(loginDTO.getGender() ? R.string.male : R.string.female);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogout(ObjectModel<Boolean> objectModel) {
        // A true model means the sign-out was accepted; local data is cleared and the user sent to
        // login only in that case.
        if (objectModel.getModel()) {
            presenter.logOutLocaly();
            Intent intent = new Intent(MyAccountActivity.this, LoginActivity.class);
            // CLEAR_TASK removes this screen and the signed-in screens under it, so Back from login
            // cannot return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            AppUtils.makeToast(MyAccountActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onCashedUserDataResult(LoginDTO userData) {
        loginDTO = userData;
        InitUi();
    }

    @Override
    public void onProfileChanged(ObjectModel<LoginDTO> profileRs) {
        try {
            // A returned profile with an id counts as success: it is cached and the name row goes
            // back to read-only. A null id, or any exception such as a null model, only shows the
            // retry toast and leaves the field editable.
            if (profileRs.getModel().getId() != null) {
                presenter.cashUserData(profileRs.getModel());
                binding.profileEditNameTV.setVisibility(View.VISIBLE);
                binding.profileSaveNameParent.setVisibility(View.GONE);
                binding.profileUserNameEt.setEnabled(false);
            } else {
                AppUtils.makeToast(MyAccountActivity.this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(MyAccountActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code passed to ImagePicker in startGallery; canceled picks and other
        // codes are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The picker result carries a file Uri, so its path is decoded directly into a bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(data.getData().getPath());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes as JPEG at quality 25 to keep the Base64 payload small before upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);
            byte[] b = baos.toByteArray();

            try {
                mImageBaseString = Base64.encodeToString(b, Base64.DEFAULT);

            } catch (Exception e) {

            }
            if (mImageBaseString != null) {
                Map<String, Object> map = new HashMap<>();
                // The image goes under the ProfileImage key; the preview is set before the upload
                // result is known.
                map.put("ProfileImage",  mImageBaseString);
                binding.profileImage.setImageBitmap(bitmap);
                presenter.saveAvatar(map);
            }
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .start(this);
    }


    @Override
    public void onBackPressed() {
        // The caller always receives OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * Click handler for the avatar view, attached in InitUi.
     */
    public void onchangeAvatar(View view) {
        startGallery();
    }

    private void startGallery() {
        // Request code 1000 tags this permission request; the system answer comes back through
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, permssStorage)) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1000, permssStorage)
                            .setRationale("Application Requires Access Files Permission")
                            .setPositiveButtonText(R.string.dialog_ok)
                            .setNegativeButtonText("Cancel")
                            .build());
        } else {

            // The picked and cropped image returns to onActivityResult under request code 200.
            ImagePicker.with(this)
                    .crop()                    //Crop image
                    .compress(1024)            //Final image size will be less than 1 MB
                    .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                    .start(200);


        }
    }

    /**
     * Both onFinished and onDismissLoader only hide the shared loader.
     */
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
        AppUtils.makeToast(MyAccountActivity.this, getString(R.string.slow_connecton), FancyToast.ERROR);

    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(MyAccountActivity.this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
    }

    /**
     * An expired session is handed to AppUtils.handleNoAuth instead of showing an error toast.
     */
    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }

    /**
     * Toggles name editing. Edit shows the save row and unlocks the field; cancel hides the row,
     * locks the field and restores the stored name, dropping any typed text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profileCancelNameTv:
                binding.profileEditNameTV.setVisibility(View.VISIBLE);
                binding.profileSaveNameParent.setVisibility(View.GONE);
                binding.profileUserNameEt.setEnabled(false);
                binding.profileUserNameEt.setText(loginDTO.getUserFullName());
                break;
            case R.id.profileEditNameTV:
                binding.profileEditNameTV.setVisibility(View.GONE);
                binding.profileSaveNameParent.setVisibility(View.VISIBLE);
                binding.profileUserNameEt.setEnabled(true);
                break;
        }
    }

    /**
     * Checks run in order, so "unchanged" wins over "empty": with a stored name "abc" and the
     * field holding "abc" the unchanged toast shows, while an empty field shows the enter-name
     * toast. Only a new non-empty name goes to the presenter, whose reply arrives in
     * onProfileChanged.
     */
    public void onProfileSaveNameTVClicked() {
        if (loginDTO.getUserFullName().contentEquals(binding.profileUserNameEt.getText().toString())) {
            AppUtils.makeToast(this, getString(R.string.user_not_changed), FancyToast.CONFUSING);
        } else if (binding.profileUserNameEt.getText().toString().isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.enter_user_name), FancyToast.CONFUSING);
        } else {
            presenter.editFullName(binding.profileUserNameEt.getText().toString());
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system answer to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

}
