package nortatia.com.Presenter;

import nortatia.com.Model.MySQLiteHelper;

public interface IsplashPresenter {
    void getAllFatwa(String lang,long userid,MySQLiteHelper helper,boolean showdialog);
    void getCategories(String lang,long userid,MySQLiteHelper helper);
    void getOccusionals(String lang,long userid,MySQLiteHelper helper,boolean showdialog);
}
