/*
 * Turns a list of FatwaBean items into ViewPager pages. Each page shows the title, a preview of
 * the question and, if room remains, a preview of the answer, both cut to about 90 characters at a
 * word boundary. The pager calls instantiateItem to inflate and add a page and destroyItem to
 * remove it. isViewFromObject matches the two because the page view itself is the key object.
 * Tapping a page opens FatwaDetails with the item's id, title, question and answer as extras.
 */
package nortatia.com.Model;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nortatia.com.R;
import nortatia.com.View.Main.FatwaDetails;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{
    /**
     * Backing list read on every page build and click; its size is the page count.
     */
    List<FatwaBean> mFatwas;
    Context context;
    LayoutInflater inflater;
    public ViewPagerAdapter(Context mContext,List<FatwaBean> list)
    {
        context=mContext;
        mFatwas=list;
    }
    @Override
    public int getCount() {
        return mFatwas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.main_pager_item, container,
                false);
        TextView title=(TextView)itemView.findViewById(R.id.item_title);
        TextView descriptoion=(TextView)itemView.findViewById(R.id.item_txt);
        TextView descriptoion2=(TextView)itemView.findViewById(R.id.item_txt2);
        RelativeLayout itemLAY=(RelativeLayout) itemView.findViewById(R.id.item_lay);
        title.setText(mFatwas.get(position).Title);
        // Only items with a question get a preview and a click listener; without one the page
        // shows just the title.
        if(mFatwas.get(position).Question!=null)
        {
            String question = "";
            // Paragraph tags are removed before Html.fromHtml so they add no paragraph line breaks
            // to the preview; fromHtml then strips the remaining markup and decodes entities.
            if(mFatwas.get(position).Question.contains("<p>"))
            {
                question = mFatwas.get(position).Question.replace("<p>", "").replace("</p>", "");
                question = Html.fromHtml(question).toString();
            }
            else
                question=Html.fromHtml(mFatwas.get(position).Question).toString();
            String uncomplete_question="";
            // Question previews are limited to 90 characters. For a 120-character question whose
            // last space in its first 90 is at index 84, the first 84 characters are kept,
            // followed by ".." and the more string resource.
            if(question.length()>90)
            {
                uncomplete_question=question.substring(0, 90);
                if(!(uncomplete_question.lastIndexOf(" ")==90))
                {
                    // cut at the last word boundary, if there is one
                    if(uncomplete_question.lastIndexOf(" ")>=0)
                        uncomplete_question=uncomplete_question.substring(0,uncomplete_question.lastIndexOf(" "));
                    uncomplete_question=uncomplete_question+".."+context.getResources().getString(R.string.more);
                }
            }
            else
                uncomplete_question=uncomplete_question+question;
            descriptoion.setText(uncomplete_question);
            // The answer preview is shown only when the question preview is 80 characters or
            // shorter, and it fills the rest of the 90-character budget. A 30-character question
            // leaves 60 characters, cut back to the last space with the same ".." suffix. For
            // longer question previews descriptoion2 keeps its layout visibility.
            if(uncomplete_question.length()<=80) {
                if (mFatwas.get(position).Answer != null) {
                    String answer = Html.fromHtml(mFatwas.get(position).Answer).toString();
                    String uncomplete_answer = "";
                    if (answer.length() > 90 - uncomplete_question.length()) {
                        uncomplete_answer = answer.substring(0, 90 - uncomplete_question.length());
                        if (!(uncomplete_answer.lastIndexOf(" ") == 90 - uncomplete_question.length())) {
                            if (uncomplete_answer.lastIndexOf(" ") >= 0)
                                uncomplete_answer = uncomplete_answer.substring(0, uncomplete_answer.lastIndexOf(" "));
                            uncomplete_answer = uncomplete_answer + ".." + context.getResources().getString(R.string.more);
                        }
                    } else
                        uncomplete_answer = uncomplete_answer + answer;
                    descriptoion2.setText(uncomplete_answer);
                    descriptoion2.setVisibility(View.VISIBLE);
                }
                else
                    descriptoion2.setVisibility(View.GONE);
            }
                // position is final so the listener reads the item this page was built for, even
                // when tapped later.
                itemLAY.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, FatwaDetails.class);
                        i.putExtra("id", mFatwas.get(position).id);
                        i.putExtra("title", mFatwas.get(position).Title);
                        i.putExtra("question", mFatwas.get(position).Question);
                        i.putExtra("answer", mFatwas.get(position).Answer);
                        context.startActivity(i);
                    }
                });
        }
        ((ViewPager) container).addView(itemView);
        return itemView;
    }
    /**
     * Removes the page view returned by instantiateItem; the container must be a ViewPager for the
     * cast to hold.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
