/*
 * Declares the callback through which an ask request reports success and a message.
 */
package nortatia.com.View.Main;

public interface IAskView {
    void showAskResult(boolean result, String message);

}
