/*
 * These are the callbacks a login presenter uses to report back to its screen. They carry the
 * login outcome with a message and id, fetched category and favourite lists, password reset and
 * forgot results, and the results of favourite and inbox changes. LoginActivity keeps the id from
 * showLoginResult as its access token.
 */
package nortatia.com.View;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;

import java.util.ArrayList;

public interface ILoginView {
    public void showLoginResult(boolean result,String message,String id);
    public void getMyFatwaCategory(boolean result,ArrayList<FatwaBean>favourits);
    public void getMyCategory(boolean result,ArrayList<FatwaCategoryBean>cats);
    public void getMyFavourite(boolean result,ArrayList<FatwaBean>favourits);
    public void resetPasswordResult(boolean result,String message);
    public void forgetPasswordResult(boolean result,String message);
    public void addToFavourite(boolean result);
    public void removeFromFavourite(boolean result);
    public void addFavourite(FatwaBean fatwa, String index);
    public void removeFromInbox(boolean result, String index, String id,String message);
}
