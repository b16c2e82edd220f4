/*
 * Declares the single operation a view uses to submit a question.
 */
package nortatia.com.Presenter;

public interface IAskPresenter
{
    void ask(String title,String messgae,String access,String langid,String ip);
}
