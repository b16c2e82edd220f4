package nortatia.com.View;

import nortatia.com.Model.FatwaBean;

/**
 * Presenter-to-screen callbacks for favourites and inbox actions. The boolean result reports
 * whether the request succeeded.
 */
public interface FavouriteView {

    void startFatwaDetails(FatwaBean ftawa, String id, String url, String title, String agenda);
    void deletInbox(String url, String id);
    void addFavourite(FatwaBean id, String index);
    void addToFavourite(boolean result, String url, String message);
    void removeFavourite(String url,String id);
    void removeFromFavourite(boolean result, String index, String id,String message);
    void removeFromInbox(boolean result, String index, String id,String message);
}
