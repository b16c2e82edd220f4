/*
 * Combines a Retrofit-backed ApiService for server calls with a SharedManager key/value store that
 * caches the user, token, metadata, settings, prayer-notification state and last location. Callers
 * reach the shared instance through getInstance, which rebuilds it whenever either dependency is
 * null. Network methods hand back the apiService Observable unchanged, while cache getters parse
 * stored strings and fall back to fixed defaults when a value is missing or unreadable.
 * saveAccessToken and signOutLocal fetch a new apiService from ApiHelper.getRetrofit after
 * changing stored credentials. Blocked prayer alarms are kept as one Gson-serialized object that
 * synchronized methods read, edit and write back.
 */
package com.selbevex.daraleftaa.model;

import android.location.Location;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.selbevex.daraleftaa.model.data.ScheduledNotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaStatusDTO;
import com.selbevex.daraleftaa.model.data.dto.CashedPrayerNotificationStateDTO;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.ComplaintDTO;
import com.selbevex.daraleftaa.model.data.dto.DarServiceDTO;
import com.selbevex.daraleftaa.model.data.dto.DeleteFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.ForgetPasswordDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileClassesDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileOccasionDTO;
import com.selbevex.daraleftaa.model.data.dto.MyFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.SearchCategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.SuggestionDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.model.data.source.network.ApiHelper;
import com.selbevex.daraleftaa.model.data.source.network.ApiService;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.home.view.NotificationsCountDTO;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DataManager {


    /**
     * Volatile so the double-checked locking in getInstance lets other threads see a fully
     * constructed instance.
     */
    private static volatile DataManager mInstance;
    /**
     * Not final: refreshToken and signOutLocal replace it, and getInstance rebuilds the instance
     * if it is ever null.
     */
    private ApiService apiService;
    private SharedManager sharedManager;

    private DataManager() {
        this.apiService = ApiHelper.getRetrofit();
        this.sharedManager = SharedManager.newInstance();
    }

    /**
     * Uses double-checked locking, and a second check repairs an instance whose apiService or
     * sharedManager is null. Exceptions are printed and swallowed, so a failure on the very first
     * call returns null, and a failed rebuild returns the previous instance.
     */
    public static DataManager getInstance() {
        try {
            if (mInstance == null) {
                synchronized (DataManager.class) {
                    if (mInstance == null) mInstance = new DataManager();
                }
            } else {
                if (mInstance.apiService == null || mInstance.sharedManager == null) {
                    synchronized (DataManager.class) {
                        if (mInstance.apiService == null || mInstance.sharedManager == null) mInstance = new DataManager();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mInstance;
    }


    /**
     * Reads the object stored under "user_data", the same key saveUserData writes.
     */
    public LoginDTO getCashedUserData() {
        return this.sharedManager.getObject("user_data", LoginDTO.class);
    }

    public TokenDTO getCashedAccessToken() {
        return this.sharedManager.getObject("token", TokenDTO.class);
    }

    public void saveUserData(LoginDTO user) {
        this.sharedManager.saveObject(user, "user_data");
    }

    /**
     * The token is saved before refreshToken runs, so the replacement client is built only after
     * the new token is stored.
     */
    public void saveAccessToken(TokenDTO token) {
        this.sharedManager.saveObject(token, "token");
        this.refreshToken();
    }

    public MetaDataDTO getCashedMetaData() {
        return this.sharedManager.getObject(Constants.META_DATA, MetaDataDTO.class);
    }

    /**
     * Replaces only this object's apiService; if this is no longer the object in mInstance, the
     * singleton keeps its old client.
     */
    public void refreshToken() {
        this.apiService = ApiHelper.getRetrofit();
    }

    public void saveMetaData(MetaDataDTO res) {
        this.sharedManager.saveObject(res, Constants.META_DATA);
    }

    /**
     * Swaps the singleton for a new object while this one keeps its old fields, so code holding
     * this reference must call getInstance again. Exceptions are silently ignored.
     */
    public void reReadDatabases() {
        try {
            synchronized (DataManager.class) {
                mInstance = new DataManager();
            }

        } catch (Exception e) {
        }
    }

    public void signOutLocal() {
        // Metadata is read before logoutLocally and written back through the new SharedManager, so
        // it is kept across the local sign-out.
        MetaDataDTO metaData = this.getCashedMetaData();
        sharedManager.logoutLocally();
        apiService = ApiHelper.getRetrofit();
        sharedManager = SharedManager.newInstance();
        this.saveMetaData(metaData);

        // Runs after the preferences reset, and its own failures never reach the caller.
        deleteDataBase();
    }


    /**
     * Each file is in its own try, so a failure on the first does not skip the second.
     * deleteOnExit also marks the file for removal when the process exits, in addition to the
     * immediate FileUtils.delete.
     */
    private void deleteDataBase() {
        try {
            File file = new File(Constants.DATABASE_PATH + "metaData.sqlite");
            file.deleteOnExit();
            FileUtils.delete(file);
        } catch (Exception ignore) {
        }

        try {
            File file = new File(Constants.DATABASE_PATH + "resalaData.sqlite");
            file.deleteOnExit();

            FileUtils.delete(file);
        } catch (Exception ignore) {
        }

    }


    /**
     * A missing or unparseable value returns 0, so a stored angle of 0 cannot be told apart from
     * no angle.
     */
    public double getCashQiblah() {
        try {
            return Double.parseDouble(this.sharedManager.getCashValue("Qiblah"));
        } catch (Exception e) {
        }

        return 0;
    }

    public void setCashQiblah(double angle) {
        // Stored as text through string concatenation, for example 45.5 becomes "45.5".
        this.sharedManager.CashValue("Qiblah", "" + angle);
    }

    public Observable<ObjectModel<MetaDataDTO>> getAllMetaData(int langID) {
        // Returns the apiService Observable as is; nothing here caches the response, so
        // saveMetaData has to be called separately to store it.
        return this.apiService.getAllMetaData(langID);
    }

    public Observable<ObjectModel<LoginDTO>> GetUserProfile() {
        return this.apiService.GetUserProfile();
    }

    public Observable<Object> addToken(Map<String, Object> model) {
        return this.apiService.addToken(model);
    }

    public Observable<ObjectModel<LoginDTO>> performLogin(String phoneNumberWithKey) {
        return this.apiService.performUserLogin(phoneNumberWithKey);
    }

    /**
     * Falls back to 0 when no ID is stored or the stored text is not an integer.
     */
    public int getSelectedLangID() {
        try {
            return Integer.parseInt(this.sharedManager.getCashValue("SelectedLangID"));
        } catch (Exception e) {
        }

        return 0;
    }

    public void setSelectedLangID(int langID) {
        try {
            this.sharedManager.CashValue("SelectedLangID", "" + langID);
        } catch (Exception ignore) {
        }

    }

    public Observable<ObjectModel<LoginDTO>> verifyAccount(String phoneKey, String phone, String vCode) {
        return this.apiService.verifyAccount(phoneKey, phone, vCode);
    }

    public Observable<ObjectModel<LoginDTO>> register(Map<String, Object> model) {
        return this.apiService.register(model);
    }

    public Observable<ListModel<MobileOccasionDTO>> getAllOccasions(int langID) {
        return this.apiService.getAllOccasions(langID);
    }

    public Observable<ListModel<CategoryDTO>> getLibrary(int pageNumber, int langID) {
        return this.apiService.getLibrary(pageNumber, langID);
    }

    public Observable<ObjectModel<AddFatwaStatusDTO>> getFatwaStatus(int langID) {
        return this.apiService.getFatwaStatus(langID);
    }

    public Observable<ListModel<MobileClassesDTO>> getAllClasses(int pageNumber, int langID) {
        return this.apiService.getAllClasses(pageNumber, langID);
    }


    public Observable<ObjectModel<Long>> AddFatwa(AddFatwaDTO fatwaDTO) {
        return this.apiService.AddFatwa(fatwaDTO);
    }


    public Observable<ObjectModel<SuggestionDTO>> AddSuggestion(SuggestionDTO suggestionDTO) {
        return this.apiService.AddSuggestion(suggestionDTO);
    }


    public Observable<ObjectModel<ComplaintDTO>> AddComplaint(ComplaintDTO complaintDTO) {
        return this.apiService.AddComplaint(complaintDTO);
    }


    /**
     * One endpoint serves both directions; addToFavorite chooses whether the fatwa is added or
     * removed.
     */
    public Observable<ObjectModel<Boolean>> toggleFavorit(long fatwaId, long fatwaLangID, boolean addToFavorite) {
        return this.apiService.toggleFavorit(fatwaId, fatwaLangID, addToFavorite);
    }


    public Observable<ListModel<DarServiceDTO>> getAllServices(int pageNumber, int langID) {
        return this.apiService.getAllServices(pageNumber, langID);
    }

    public Observable<ListModel<MobileFatawaDTO>> GetFatwaByOccasionId(int pageNumber, long occasionId) {
        return this.apiService.GetFatwaByOccasionId(pageNumber, occasionId);
    }


    public Observable<ListModel<MobileFatawaDTO>> getAllFavorites(int pageNumber) {
        return this.apiService.getAllFavorites(pageNumber);
    }


    public Observable<ObjectModel<LoginDTO>> editFullName(String fullName) {
        return this.apiService.editFullName(fullName);
    }

    public Observable<ObjectModel<LoginDTO>> saveAvatar(Map<String, Object> params) {
        return this.apiService.saveAvatar(params);
    }

    /**
     * Takes pageNumber before categoryID, while GetFatwaCategoriesWithFatwaCount takes them in the
     * opposite order, so callers must match each signature.
     */
    public Observable<ListModel<MobileFatawaDTO>> SearchFatwa(int langID, String keyWord, int pageNumber, long categoryID) {
        return this.apiService.SearchFatwa(langID, keyWord, pageNumber, categoryID);
    }

    public Observable<ListModel<SearchCategoryDTO>> GetFatwaCategoriesWithFatwaCount(int langID, String keyWord, long categoryID, int pageNumber) {
        return this.apiService.GetFatwaCategoriesWithFatwaCount(langID, keyWord, categoryID, pageNumber);
    }

    public Observable<ListModel<NotificationDTO>> GetAllNotification(int langID, int pageNumber) {
        return this.apiService.GetAllNotification(langID, pageNumber);
    }

    public Observable<ObjectModel<ScheduledNotificationDTO>> GetScheduledNotification() {
        return this.apiService.GetScheduledNotification();
    }

    public Observable<ObjectModel<Boolean>> ScheduleNotification(int langID, int fatwaStatusLangID, boolean isAddSchedule) {
        return this.apiService.ScheduleNotification(langID, fatwaStatusLangID, isAddSchedule);
    }


    public Observable<ObjectModel<MobileFatawaDTO>> GetFatwaDetails(long fatawaId) {
        return this.apiService.GetFatwaDetails(fatawaId);
    }

    public Observable<ListModel<MyFatwaDTO>> GetMyFatwa(int pageNumber, String keyWord) {
        return this.apiService.GetMyFatwa(pageNumber, keyWord);
    }

    public Observable<ObjectModel<Boolean>> deleteFatawa(DeleteFatwaDTO model) {
        return this.apiService.deleteFatawa(model);
    }


    public Observable<ObjectModel<Boolean>> toggleLike(long fatawaId, boolean isLike) {
        return this.apiService.toggleLike(fatawaId, isLike);
    }


    public Observable<ObjectModel<MyFatwaDTO>> GetMyFatwaDetails(long id) {
        return this.apiService.GetMyFatwaDetails(id);
    }


    /**
     * Only the server call; local credentials stay until signOutLocal is called.
     */
    public Observable<ObjectModel<Boolean>> signOut() {
        return this.apiService.signOut();
    }

    public void setFatwaTextSize(int textSize) {
        try {
            this.sharedManager.CashValue("fatwatextsize", "" + textSize);
        } catch (Exception e) {
        }
    }

    /**
     * Values below Constants.MIN_FONT, a missing key or unparseable text all give
     * Constants.MIN_FONT, so the result is never smaller than that constant.
     */
    public int getFatwaTextSize(){
        try {
            int textSize = Integer.parseInt(this.sharedManager.getCashValue("fatwatextsize"));
            if (textSize >= Constants.MIN_FONT)
                return textSize;
        } catch (Exception e) {
        }

        return Constants.MIN_FONT;
    }


    public Observable<ObjectModel<LoginDTO>> loginForOldUsers(String phoneKey, String phone, String oldEmail, String password) {
        return this.apiService.loginForOldUsers(phoneKey, phone, oldEmail, password);
    }

    public Observable<ObjectModel<LoginDTO>> editProfile(LoginDTO model) {
        return this.apiService.editProfile(model);
    }


    /**
     * When the key is absent, true is written first, so the first read both returns and stores
     * true. Exceptions also give true.
     */
    public boolean getPrayerNotificationsState() {
        try {
            if (!this.sharedManager.getPreference().contains(Constants.NotificationsState))
                setPrayerNotificationsState(true);
            return this.sharedManager.getCashBoolean(Constants.NotificationsState);
        } catch (Exception e) {
        }


        return true;
    }

    public void setPrayerNotificationsState(boolean value) {
        try {
            this.sharedManager.CashBoolean(Constants.NotificationsState, value);
        } catch (Exception e) {
        }

    }


    /**
     * Synchronized and re-read from preferences on every call, so a block saved by
     * AddOrRemoveBlockedPrayer is seen at once. Any failure reports the alarm as not blocked.
     */
    public synchronized boolean isBlockedPrayer(int alarmId) {
        try {

            CashedPrayerNotificationStateDTO stateDTO = getCashedPrayerNotificationStateDTO();
            return stateDTO.mBlockedPrayerTimes.contains(alarmId);
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Integer.valueOf is needed so the list removes the matching value; remove(int) would treat
     * alarmId as an index. Saving goes through setCashedPrayerNotificationStateDTO, which also
     * drops past alarms.
     */
    public synchronized void AddOrRemoveBlockedPrayer(int alarmId, boolean block) {
        try {
            CashedPrayerNotificationStateDTO stateDTO = getCashedPrayerNotificationStateDTO();
            if (block)
                stateDTO.mBlockedPrayerTimes.add(alarmId);
            else
                stateDTO.mBlockedPrayerTimes.remove(Integer.valueOf(alarmId));

            setCashedPrayerNotificationStateDTO(stateDTO);
        } catch (Exception e) {
        }
    }


    /**
     * On first use an empty state is written and then read back. Any failure, including corrupt
     * JSON, returns a fresh empty state, which means nothing is blocked.
     */
    private synchronized CashedPrayerNotificationStateDTO getCashedPrayerNotificationStateDTO() {
        try {
            if (!this.sharedManager.getPreference().contains(Constants.CashedPrayerNotificationState))
                setCashedPrayerNotificationStateDTO(new CashedPrayerNotificationStateDTO());

            return new Gson().fromJson(this.sharedManager.getCashValue(Constants.CashedPrayerNotificationState), CashedPrayerNotificationStateDTO.class);
        } catch (Exception e) {

            return new CashedPrayerNotificationStateDTO();
        }
    }

    /**
     * The loop walks a copy while removing from the original list, which avoids a
     * ConcurrentModificationException. IDs are compared numerically with AppUtils.getIntAlarmId
     * for the current moment, recomputed on each pass, and smaller IDs are removed before the JSON
     * is written.
     */
    private synchronized void setCashedPrayerNotificationStateDTO(CashedPrayerNotificationStateDTO cashedPrayerNotificationStateDTO) {
        try {
            List<Integer> blockedPrayerTimesTemp = new ArrayList<>();

            blockedPrayerTimesTemp.addAll(cashedPrayerNotificationStateDTO.mBlockedPrayerTimes);

            // drop blocked alarms that are already in the past
            for (Integer blocked : blockedPrayerTimesTemp) {
                if (blocked < AppUtils.getIntAlarmId(new Date(), 0)) {
                    cashedPrayerNotificationStateDTO.mBlockedPrayerTimes.remove(blocked);
                }
            }

            this.sharedManager.CashValue(Constants.CashedPrayerNotificationState, new Gson().toJson(cashedPrayerNotificationStateDTO));
        } catch (Exception e) {
        }
    }


    public Observable<ObjectModel<LoginDTO>> checkPhone(String phone) {
        return this.apiService.checkPhone(phone);
    }

    /**
     * Forwards to the EditPhoneNumber endpoint, so the name here differs from the service method.
     */
    public Observable<ObjectModel<LoginDTO>> verifyEditPHone(String phoneKey, String phone, String vCode) {
        return this.apiService.EditPhoneNumber(phoneKey, phone, vCode);
    }

    public Observable<ObjectModel<ForgetPasswordDTO>> forgetPassword(String email, int langID) {
        return this.apiService.forgetPassword(email, langID);
    }


    public Observable<ObjectModel<NotificationsCountDTO>> getNotificationsCount(int langID) {
        return this.apiService.getNotificationsCount(langID);
    }


    public Observable<ObjectModel<Boolean>> seeAllNotifications(int langID) {
        return this.apiService.seeAllNotifications(langID);
    }


    /**
     * Starts from fixed coordinates so a location is always returned. The stored values replace
     * them only when both latitude and longitude parse, since the setters run after both parses.
     */
    public Location getLastLocation() {
        Location location = new Location("gps");

        // set the place lat, long
        location.setLatitude(30.0444);
        location.setLongitude(31.2357);

        try {
            double lat = Double.parseDouble(this.sharedManager.getCashValue("location_lat"));
            double lon = Double.parseDouble(this.sharedManager.getCashValue("location_lon"));

            // set the place lat, long
            location.setLatitude(lat);
            location.setLongitude(lon);
        } catch (Exception e) {
            // set the place lat, long
            location.setLatitude(30.0444);
            location.setLongitude(31.2357);
        }


        return location;
    }


    /**
     * A null location is ignored, keeping the previous stored coordinates. Each coordinate is
     * stored as text under its own key.
     */
    public void setLastLocation(Location location) {
        try {
            if (location != null) {
                this.sharedManager.CashValue("location_lat", location.getLatitude() + "");
                this.sharedManager.CashValue("location_lon", location.getLongitude() + "");
            }
        } catch (Exception e) {
        }

    }


    public Observable<ObjectModel<LoginDTO>> loginAsGuest() {
        return this.apiService.loginAsGuest();
    }


    /**
     * Any exception while reading gives false.
     */
    public boolean IsLanguageSelectedBefore() {
        try {
            return this.sharedManager.getCashBoolean(Constants.IsLanguageSelectedBefore);
        } catch (Exception e) {
        }


        return false;
    }

    /**
     * Exceptions are swallowed, so a failed write leaves the earlier flag in place.
     */
    public void SetLanguageSelectedBefore(boolean b) {
        try {
            this.sharedManager.CashBoolean(Constants.IsLanguageSelectedBefore, b);
        } catch (Exception e) {
        }


    }
}
