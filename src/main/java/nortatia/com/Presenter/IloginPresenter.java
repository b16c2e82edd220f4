/*
 * Declares the operations a login presenter offers. These are signing in, adding or removing
 * several favourites at once, inbox removal, and fetching categories, fatwas and favourites given
 * a MySQLiteHelper. It also covers password resend and reset.
 */
package nortatia.com.Presenter;

import nortatia.com.Model.MySQLiteHelper;

public interface IloginPresenter {
    void login(String username, String password, String lang, String device);
    void removeSeveralFavourits(String ids,String access,String lang);
    void addSeveralFavourits(String ids,String access,String lang);
    void removeInbox(String id,String lang,String access,String index);
    void getMyCategory(String access,String lang,long time,MySQLiteHelper helper);
    void getMyFtawa(String access,String lang,long time,MySQLiteHelper helper);
    void getMyFavourites(String access,String lang,long time,MySQLiteHelper helper);
    void ResndPassword(String lang,String email);
    void ResetPassword(String access,String lang,String oldpass,String newpass);
}
