/*
 * Declares account creation and fetching gender options for a language.
 */
package nortatia.com.Presenter;

public interface ISignUpPresenter {
    void signUp(String name, String email, String pass, String gender, String age, String lang);
    void getGender(String lang);
}
