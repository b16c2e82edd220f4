/*
 * These are the callbacks a splash screen receives while loading data. They deliver fetched fatwa
 * and category lists with success flags, along with the showoccusionals and getOccusionalFtawa
 * pair and a setSyncUpdated notice.
 */
package nortatia.com.View;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;

import java.util.ArrayList;

public interface IsplashView {

    /**
     * Delivers the fetched fatwas, with a flag for success.
     */
    public void showAllResult(boolean result, ArrayList<FatwaBean> fatwa);
    public void showoccusionals(ArrayList<FatwaBean> occasList);
    public void getOccusionalFtawa();
    public void showCategoryResult(boolean result,ArrayList<FatwaCategoryBean>categories);
    public  void setSyncUpdated();
}
