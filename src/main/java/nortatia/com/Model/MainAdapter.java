/*
 * Fills the home list with fatwas; each row shows a plain-text title cut to 90 characters and an
 * answer shortened at a word boundary. Unless inner is set, section headers mark where the
 * occasion fatwas start and where the latest ones start, both placed from allSize. A tap on a row
 * starts FatwaDetails with the fatwa's raw id, title, question and answer as intent extras.
 */
package nortatia.com.Model;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nortatia.com.R;
import nortatia.com.View.Main.FatwaDetails;

import java.util.List;

/**
 * <p/>
 * This Class is Main Adapter ....
 */
public class MainAdapter extends BaseAdapter {

    List<FatwaBean> data;
    LayoutInflater layoutInflater;
    int LATs, OCCs;
    Context context, mContext;
    String occasionname;
    boolean inner;

    public MainAdapter(List<FatwaBean> data, Context context, int allSize, int occasionsize, String occasionhead, boolean inner) {
        this.data = data;
        this.context = context;
        this.occasionname = occasionhead;
        this.layoutInflater = LayoutInflater.from(context);
        // OCCs is the number of leading occasion rows; an allSize of 3 puts the occasion header on
        // row 0 and the latest header on row 3.
        this.LATs = occasionsize - allSize;
        this.OCCs = allSize;
        this.inner = inner;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView, so header visibility
        // is set fresh for this position.
        View view = layoutInflater.inflate(R.layout.home_list_item, null);

        RelativeLayout lay;
        TextView header_title;
        TextView item_title, item_txt;

        lay = (RelativeLayout) view.findViewById(R.id.item_lay);
        header_title = (TextView) view.findViewById(R.id.item_header);
        item_title = (TextView) view.findViewById(R.id.item_title);
        item_txt = (TextView) view.findViewById(R.id.item_txt);

        if (!inner) {
            // With occasion rows, row 0 shows occasionname and row OCCs shows latest_title; with
            // none, only row 0 shows latest_title. All other rows hide the header.
            if (OCCs > 0) {
                if (position == 0) {
                    header_title.setVisibility(View.VISIBLE);
                    header_title.setText(occasionname);
                } else if (position > 0 && position < OCCs)
                    header_title.setVisibility(View.GONE);

                if (position == OCCs) {
                    header_title.setVisibility(View.VISIBLE);
                    header_title.setText(context.getResources().getString(R.string.latest_title));
                }

                if (position > OCCs)
                    header_title.setVisibility(View.GONE);
            } else if (position == 0) {
                header_title.setVisibility(View.VISIBLE);
                header_title.setText(context.getResources().getString(R.string.latest_title));
            } else
                header_title.setVisibility(View.GONE);
        } else
            header_title.setVisibility(View.GONE);


        // Title is run through Html.fromHtml to strip markup before counting, then cut hard at 90
        // characters with no suffix; a null Title leaves the layout's own text.
        if (data.get(position).Title != null)
            if (Html.fromHtml(data.get(position).Title).toString().length() > 90) {
                item_title.setText(Html.fromHtml(data.get(position).Title).toString().substring(0, 90));
            } else
                item_title.setText(Html.fromHtml(data.get(position).Title).toString().substring(0, Html.fromHtml(data.get(position).Title).toString().length()));

        if (data.get(position).Answer != null) {
            String uncomplete_answer = "";
            String complete_answer = Html.fromHtml(data.get(position).Answer).toString();

            // Over 90 characters, the answer is cut at the last space within the first 90 and gets
            // ".." plus the more string; with no space there, the 90 characters stay without a
            // suffix.
            if (complete_answer.length() > 90) {
                uncomplete_answer = complete_answer.substring(0, 90);
                if (uncomplete_answer.lastIndexOf(" ") != -1) {
                    uncomplete_answer = uncomplete_answer.substring(0, uncomplete_answer.lastIndexOf(" "));
                    uncomplete_answer = uncomplete_answer + ".." + context.getResources().getString(R.string.more);
                }
            } else {
                uncomplete_answer = uncomplete_answer + complete_answer;
            }

            item_txt.setText(uncomplete_answer);
        }

        lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(MainAdapter.this.context, FatwaDetails.class);
                // The extras carry the unstripped values, so FatwaDetails receives any HTML still
                // in them.
                i.putExtra("id", data.get(position).id);
                i.putExtra("title", data.get(position).Title);
                i.putExtra("question", data.get(position).Question);
                i.putExtra("answer", data.get(position).Answer);
                context.startActivity(i);
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
