/*
 * Declares the remote HTTP endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable that makes the call only when subscribed and emits one wrapped result: ObjectModel
 * for a single value, ListModel for a page of items. GET methods send their inputs as query
 * parameters. POST methods send either a serialised @Body object or form fields from a map. When
 * OfflineNetworkInterceptor is installed on the client, GET paths named in its cacheable list can
 * be answered from stored responses.
 */
package com.selbevex.daraleftaa.model.data.source.network;

import com.selbevex.daraleftaa.model.data.ScheduledNotificationDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaDTO;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaStatusDTO;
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
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.home.view.NotificationsCountDTO;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so each one resolves against the base URL the Retrofit instance is built
 * with. A null String query argument drops that parameter from the URL.
 */
public interface ApiService
{

    ///General Application Services And Meta Data

    @GET("getMetaData")
    Observable<ObjectModel<MetaDataDTO>> getAllMetaData(@Query("LangID") int langID);

    /*****************User Services************************/
    @GET("Login")
    Observable<ObjectModel<LoginDTO>> performUserLogin(@Query("PhoneNumberWithKey") String PhoneNumberWithKey);

    /**
     * The converter configured on the Retrofit instance serialises the LoginDTO into the request
     * body.
     */
    @POST("EditProfile")
    Observable<ObjectModel<LoginDTO>> editProfile(@Body LoginDTO login);

    @GET("LoginAsGuest")
    Observable<ObjectModel<LoginDTO>> loginAsGuest();

    @GET("SeeAllNotifications")
    Observable<ObjectModel<Boolean>> seeAllNotifications(@Query("LangID") int LangID);

    @GET("GetAllNotificationCount")
    Observable<ObjectModel<NotificationsCountDTO>> getNotificationsCount(@Query("LangID") int LangID);

    /**
     * GetProfile is in the interceptor's cacheable list. With no network, a stored copy of the
     * last successful response for this exact URL can be returned.
     */
    @GET("GetProfile")
    Observable<ObjectModel<LoginDTO>> GetUserProfile();

    @GET("LoginForOldUsers")
    Observable<ObjectModel<LoginDTO>> loginForOldUsers(@Query("PhoneKey") String PhoneKey, @Query("Phone") String Phone, @Query("OldEmail") String OldEmail, @Query("Password") String Password);

    @GET("EditFullName")
    Observable<ObjectModel<LoginDTO>> editFullName(@Query("FullName") String FullName);

    @GET("CheckPhoneNumber")
    Observable<ObjectModel<LoginDTO>> checkPhone(@Query("PhoneNumberWithKey") String PhoneNumberWithKey);

    @GET("EditPhoneNumber")
    Observable<ObjectModel<LoginDTO>> EditPhoneNumber(@Query("NewPhoneKey") String NewPhoneKey, @Query("NewPhone") String NewPhone, @Query("vcode") String vcode);

    @GET("Logout")
    Observable<ObjectModel<Boolean>> signOut();

    @GET("Verify")
    Observable<ObjectModel<LoginDTO>> verifyAccount(@Query("PhoneKey") String PhoneKey, @Query("Phone") String Phone, @Query("vcode") String vcode);

    @GET("ForgetPassword")
    Observable<ObjectModel<ForgetPasswordDTO>> forgetPassword(@Query("Email") String Email, @Query("LangID") int LangID);
    ////////////////////////////Fatwa  Service


    @GET("GetFatwaCategoriesWithFatwaCount")
    Observable<ListModel<SearchCategoryDTO>> GetFatwaCategoriesWithFatwaCount(
            @Query("LangID") int langID, @Query("KeyWord") String keyWord
            , @Query("CategoryID") long CategoryID, @Query("Page") int Page);

    /**
     * The cache key is the full URL, so each LangID value is cached separately: LangID=1 and
     * LangID=2 keep two entries.
     */
    @GET("GetFatwaRequestStatus")
    Observable<ObjectModel<AddFatwaStatusDTO>> getFatwaStatus(@Query("LangID") int langID);

    @GET("ScheduleNotification")
    Observable<ObjectModel<Boolean>> ScheduleNotification(@Query("LangID") int LangID,
                                                          @Query("FatwaStatusLangID") int FatwaStatusLangID, @Query("IsAddShedule") boolean IsAddShedule);

    @GET("GetScheduledNotification")
    Observable<ObjectModel<ScheduledNotificationDTO>> GetScheduledNotification();

    /**
     * Page is sent as a query value, so every page is a distinct URL and a distinct cache entry.
     * The interceptor's substring match on GetAllNotification also covers GetAllNotificationCount.
     */
    @GET("GetAllNotification")
    Observable<ListModel<NotificationDTO>> GetAllNotification(@Query("LangID") int LangID, @Query("Page") int page);

    @POST("AddFatwa")
    Observable<ObjectModel<Long>> AddFatwa(@Body AddFatwaDTO fatwaDTO);

    @POST("DeleteFatwa")
    Observable<ObjectModel<Boolean>> deleteFatawa(@Body DeleteFatwaDTO deleteFatwaDTO);

    @GET("GetFatwaDetails")
    Observable<ObjectModel<MobileFatawaDTO>> GetFatwaDetails(@Query("FatwaId") long FatwaId);

    @GET("GetMyFatwaDetails")
    Observable<ObjectModel<MyFatwaDTO>> GetMyFatwaDetails(@Query("FatwaId") long FatwaId);

    /**
     * This path is not cacheable. Neither GetMyFatwaDetails nor any other entry in the
     * interceptor's list is contained in a GetMyFatwa?Page=… URL.
     */
    @GET("GetMyFatwa")
    Observable<ListModel<MyFatwaDTO>> GetMyFatwa(@Query("Page") int Page, @Query("KeyWord") String KeyWord);

    @GET("GetFavoriteFatwa")
    Observable<ListModel<MobileFatawaDTO>> getAllFavorites(@Query("Page") int Page);

    @GET("GetFatwaByOccasionId")
    Observable<ListModel<MobileFatawaDTO>> GetFatwaByOccasionId(@Query("Page") int Page, @Query("OccasionId") long OccasionId);

    /**
     * KeyWord, Page and CategoryID all become part of the cached URL, so a result is served
     * offline only for an identical query.
     */
    @GET("SearchFatwa")
    Observable<ListModel<MobileFatawaDTO>> SearchFatwa(@Query("LangID") int langID,
                                                       @Query("KeyWord") String KeyWord, @Query("Page") int Page, @Query("CategoryID") long CategoryID);

    @GET("GetFatwaOccasions")
    Observable<ListModel<MobileOccasionDTO>> getAllOccasions(@Query("LangID") int langID);

    @GET(("GetFatwaClasses"))
    Observable<ListModel<MobileClassesDTO>> getAllClasses(@Query("Page") int Page, @Query("LangID") int LangID);

    /**
     * This path is not in the interceptor's cacheable list, so a connection failure reaches the
     * subscriber as an error.
     */
    @GET("FavoriteAndUnfavoriteFatwa")
    Observable<ObjectModel<Boolean>> toggleFavorit(@Query("FatwaId") long FatwaId,
                                                   @Query("FatwaLangID") long FatwaLangID, @Query("AddToFavorite") boolean AddToFavorite);

    @GET("LikeAndDislikeFatwa")
    Observable<ObjectModel<Boolean>> toggleLike(@Query("FatwaId") long FatwaId,
                                                @Query("IsLike") boolean IsLike);

    @FormUrlEncoded
    @POST("AddPushToken")
    Observable<Object> addToken(@FieldMap Map<String, Object> saveTokenDTO);

    @POST("AddSuggestion")
    Observable<ObjectModel<SuggestionDTO>> AddSuggestion(@Body SuggestionDTO AddSuggestion);

    @POST("AddComplaint")
    Observable<ObjectModel<ComplaintDTO>> AddComplaint(@Body ComplaintDTO AddCompliantDTO);

    /**
     * Uses the same form encoding as addToken. Each value in the map is converted to a string
     * before sending.
     */
    @FormUrlEncoded
    @POST("ChangePhoto")
    Observable<ObjectModel<LoginDTO>> saveAvatar(@FieldMap Map<String, Object> avatarDTO);

    /**
     * GetMobileCategory and GetMobileStaticPages are both cacheable, so pages already fetched for
     * a given Page and LangID can be shown offline.
     */
    @GET("GetMobileCategory")
    Observable<ListModel<CategoryDTO>> getLibrary(@Query("Page") int Page, @Query("LangID") int langid);


    @GET("GetMobileStaticPages")
    Observable<ListModel<DarServiceDTO>> getAllServices(@Query("Page") int Page, @Query("LangID") int LangID);

    /**
     * Registration is sent as form fields, not as a JSON body like editProfile, so the map's keys
     * become the field names verbatim.
     */
    @FormUrlEncoded
    @POST("Register")
    Observable<ObjectModel<LoginDTO>> register(@FieldMap Map<String, Object> registerDTO);
}
