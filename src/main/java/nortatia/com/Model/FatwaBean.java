package nortatia.com.Model;

/**
 * <p/>
 * This Class is Fatwa Bean of List .......
 */
public class FatwaBean {

    /**
     * Every field is a String. InboxAdapter compares READ against "false" ignoring case.
     */
    public String id, Title, Question, Answer, CatID, OccID, LangID, READ, FormatedDate, Fav, Active, UpdateDate;

}
