/*
 * Keeps lists of age and gender choices in one lazily created instance; the lists stay null until
 * a caller assigns them.
 */
package nortatia.com.Model;

import java.util.ArrayList;

public class SignUpBeans {

    public ArrayList<AgeBean> ages;
    public ArrayList<GenderBean> genders;
    private static SignUpBeans signupInstance = null;

    public static SignUpBeans getInstance() {
        if (signupInstance == null) {
            signupInstance = new SignUpBeans();
        }
        return signupInstance;
    }
}
