/*
 * Sign-up screen callbacks: the registration outcome with a message, and whether age and gender
 * choices are usable.
 */
package nortatia.com.View;

public interface ISignUpView {

    public void showSignupResult(boolean result, String message);
    public void enableAgeGender(boolean result);
}
