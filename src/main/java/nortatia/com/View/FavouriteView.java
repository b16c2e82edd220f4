/*
 * These are the callbacks a favourites screen implements. They cover opening a fatwa's details,
 * requesting that an item be added to or removed from favourites or the inbox by id and index, and
 * receiving each request's success flag and message.
 */
package nortatia.com.View;

import nortatia.com.Model.FatwaBean;

public interface FavouriteView {

    void startFatwaDetails(FatwaBean fatwa, String id, String title, String question, String answer);
    void deletInbox(String id, String index);
    void addFavourite(FatwaBean fatwa, String index);
    void addToFavourite(boolean result, String message, String id);
    void removeFavourite(String id,String index);
    void removeFromFavourite(boolean result, String index, String id,String message);
    void removeFromInbox(boolean result, String index, String id,String message);
}
