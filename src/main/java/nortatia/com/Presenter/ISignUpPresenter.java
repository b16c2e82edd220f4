package nortatia.com.Presenter;

public interface ISignUpPresenter {
    void signUp(String username, String birthday, String country, String password, String gender, String email);
    void getGender(String lang);
}
