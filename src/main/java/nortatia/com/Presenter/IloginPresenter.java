package nortatia.com.Presenter;

import nortatia.com.Model.MySQLiteHelper;

public interface IloginPresenter {
    void login(String username, String password, String lang, String device);
    void removeSeveralFavourits(String ids,String lang,String access);
    void addSeveralFavourits(String ids,String lang,String access);
    void removeInbox(String id,String lang,String access,String index);
    void getMyCategory(String access,String device,long userid,MySQLiteHelper helper);
    void getMyFtawa(String access,String device,long userid,MySQLiteHelper helper);
    void getMyFavourites(String access,String device,long userid,MySQLiteHelper helper);
    void ResndPassword(String lang,String email);
    void ResetPassword(String lang,String RequestCode,String Newpassword,String email);
}
