/*
 * Declares adding a favourite and removing a favourite or inbox item, with removals carrying a
 * list index.
 */
package nortatia.com.Presenter;

public interface IFavouritePresenter {
    void addFavourite(String id,String lang,String access);
    void removeFavourite(String id,String lang,String access,String index);
    void removeInbox(String id,String lang,String access,String index);
}
