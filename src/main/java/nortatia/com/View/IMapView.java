/*
 * Reports whether a location was obtained, and asks the screen to cancel loading.
 */
package nortatia.com.View;

public interface IMapView {

    public void getLocation(boolean result);
    public void cancelLoading();
}
