/*
 * Plain holder for an occasion's title, flags and date range.
 */
package nortatia.com.Model;

public class OccasionsBean {

    public String id, Title, Active, LangID, FromDate, ToDate;

}
