package nortatia.com.Model;

/**
 * <p/>
 * This Class is Fatwa Category Bean of List .......
 */
public class FatwaCategoryBean {

    public String id, name, active, order, lang_id, update_date;
    /**
     * Defaults to empty so the description view gets non-null text.
     */
    public String description = "";
}
