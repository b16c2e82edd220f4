package nortatia.com.Model;

/**
 * <p/>
 * This Class is Occasions Fatwa Bean .......
 */
public class OccasionsfatwaBean {

    /**
     * Like FatwaBean, but without the Title, READ, Fav or Active fields.
     */
    public String id, Question, Answer, CatID, OccID, LangID, UpdateDate;

}
