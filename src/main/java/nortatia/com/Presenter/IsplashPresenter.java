/*
 * Declares three loads, getAllFatwa, getCategories and getOccusionals, each taking a language, a
 * time value and a MySQLiteHelper; two also take a sync flag.
 */
package nortatia.com.Presenter;

import nortatia.com.Model.MySQLiteHelper;

public interface IsplashPresenter {
    void getAllFatwa(String lang,long time,MySQLiteHelper helper,boolean syncState);
    void getCategories(String lang,long time,MySQLiteHelper helper);
    void getOccusionals(String lang,long time,MySQLiteHelper helper,boolean syncState);
}
