/*
 * Keeps a gender choice and an opened flag in one lazily created instance that every getInstance
 * caller shares.
 */
package nortatia.com.Model;

/**
 * <p/>
 * This Class is Gender Bean ......
 */
public class GenderBean {

    public String gender, genderid;
    private static GenderBean genderInstance = null;
    public boolean opened = false;

    public static GenderBean getInstance() {
        if (genderInstance == null) {
            genderInstance = new GenderBean();
        }
        return genderInstance;
    }
}
