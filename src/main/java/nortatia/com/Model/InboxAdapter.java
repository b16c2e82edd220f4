/*
 * Lists inbox fatwas with a shortened question, a bold title for each one whose READ is not
 * "false", a favourite toggle and a delete icon. Rows are recycled through a ViewHolder kept in
 * the row's tag. On each bind the favourite icons are chosen by asking MySQLiteHelper whether the
 * id is stored as a favourite for the language captured at construction. Taps are forwarded to the
 * FavouriteView to open details, add or remove a favourite, or delete the message.
 */
package nortatia.com.Model;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nortatia.com.Presenter.utils.Constants;
import nortatia.com.R;
import nortatia.com.View.FavouriteView;

import java.util.List;

/**
 * <p/>
 * This Class is Inbox Adapter ...
 */
public class InboxAdapter extends ArrayAdapter<FatwaBean> {

    private final Activity context;
    private final List<FatwaBean> data;
    String type;
    /**
     * Read once from Constants.LANGUAGE when the adapter is created; a later change to that
     * constant does not reach this adapter.
     */
    String lang = Constants.LANGUAGE;
    private final FavouriteView mView;
    private final MySQLiteHelper db;

    public InboxAdapter(Activity context, List<FatwaBean> data, String type, FavouriteView mView) {
        super(context, R.layout.inbox_list_item, data);
        this.context = context;
        this.data = data;
        this.type = type;
        this.mView = mView;
        this.db = new MySQLiteHelper(context);
    }

    /**
     * <p/>
     * This Class is view Holder and its have a some option like Text view and Buttons and ...
     */
    static class ViewHolder {
        protected TextView title;
        protected ImageView favourite_img, unfavourite_img, delet_img;
        protected RelativeLayout lay;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        View rowView = view;
        // Inflation and findViewById run only for a new row; a recycled row already has its
        // ViewHolder as its tag.
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.inbox_list_item, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) rowView.findViewById(R.id.item_title);
            viewHolder.lay = (RelativeLayout) rowView.findViewById(R.id.item_lay);
            viewHolder.delet_img = (ImageView) rowView.findViewById(R.id.delete_icon);
            viewHolder.favourite_img = (ImageView) rowView.findViewById(R.id.mark_as_important);
            viewHolder.unfavourite_img = (ImageView) rowView.findViewById(R.id.mark_as_unimportant);
            rowView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) rowView.getTag();
        try {
            String uncomplete_question = "";

            // Questions over 90 characters are cut at the last space within the first 90 and get
            // ".." plus the more string. A 120-character question whose last space in that span is
            // at index 84 shows 84 characters, then the suffix. With no space there, the plain 90
            // characters are shown.
            if (data.get(position).Question.length() > 90) {
                uncomplete_question = data.get(position).Question.substring(0, 90);
                if (uncomplete_question.lastIndexOf(" ") != -1) {
                    uncomplete_question = uncomplete_question.substring(0, uncomplete_question.lastIndexOf(" "));
                    uncomplete_question = uncomplete_question + ".." + context.getResources().getString(R.string.more);
                }
            } else {
                uncomplete_question = uncomplete_question + data.get(position).Question;
            }
            // A null Question throws inside the try and is swallowed, so setText is skipped and
            // the title keeps its earlier text.
            holder.title.setText(uncomplete_question);
        } catch (Exception e) {
        }

        // Any READ value other than "false", in any letter case, is shown bold; "false" is set
        // back to normal, because a recycled row may still be bold.
        if (!"false".equalsIgnoreCase(data.get(position).READ))
            holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        else
            holder.title.setTypeface(Typeface.create(holder.title.getTypeface(), Typeface.NORMAL));

        // Checked against the database on every bind, so a recycled row gets the icons for its
        // current fatwa; the unfavourite icon shows when the fatwa is already a favourite.
        if (db.hasFavouriteInboxBefore(data.get(position).id, lang)) {
            holder.unfavourite_img.setVisibility(View.VISIBLE);
            holder.favourite_img.setVisibility(View.GONE);
        } else {
            holder.unfavourite_img.setVisibility(View.GONE);
            holder.favourite_img.setVisibility(View.VISIBLE);
        }

        // Even positions get a white background and odd ones inbox_back, giving alternating
        // stripes.
        if (position % 2 == 0)
            holder.lay.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.lay.setBackgroundColor(context.getResources().getColor(R.color.inbox_back));
        holder.lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mView.startFatwaDetails(data.get(position), data.get(position).id, data.get(position).Title,
                        data.get(position).Question, data.get(position).Answer);
            }
        });

        // The listeners below flip this row's icons at once instead of waiting for a rebind.
        holder.favourite_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is passed as a decimal string, such as "2" for the third row.
                mView.addFavourite(data.get(position), "" + position);
                holder.favourite_img.setVisibility(View.GONE);
                holder.unfavourite_img.setVisibility(View.VISIBLE);
            }
        });

        holder.unfavourite_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mView.removeFavourite(data.get(position).id, "" + position);
                holder.favourite_img.setVisibility(View.VISIBLE);
                holder.unfavourite_img.setVisibility(View.GONE);
            }
        });

        holder.delet_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mView.deletInbox(data.get(position).id, "" + position);
            }
        });

        return rowView;
    }
}
