/*
 * Holds one age choice, age and ageid, in a lazily created instance that every getInstance call
 * returns.
 */
package nortatia.com.Model;

/**
 * <p/>
 * This Class is Age Bean .......
 */
public class AgeBean {

    public String age, ageid;
    private static AgeBean ageInstance = null;

    public static AgeBean getInstance() {
        if (ageInstance == null) {
            ageInstance = new AgeBean();
        }
        return ageInstance;
    }
}
