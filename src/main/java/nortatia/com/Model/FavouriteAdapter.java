/*
 * Lists favourite fatwas by title and lets the user open or remove each one. getView reuses
 * recycled rows through a ViewHolder stored as the row's tag and hides both favourite icons. Taps
 * go to the FavouriteView: a row tap opens the details, and the delete icon removes the favourite
 * by id and position.
 */
package nortatia.com.Model;

import android.app.Activity;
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
 * This Class is Favourite Adapter ........
 */
public class FavouriteAdapter extends ArrayAdapter<FatwaBean> {

    private final Activity context;
    private final List<FatwaBean> data;
    String type;
    String lang = Constants.LANGUAGE;
    private final FavouriteView mView;
    private final MySQLiteHelper db;

    public FavouriteAdapter(Activity context, List<FatwaBean> data, String type, FavouriteView mView) {
        super(context, R.layout.inbox_list_item, data);
        this.context = context;
        this.data = data;
        this.type = type;
        this.mView = mView;
        this.db = new MySQLiteHelper(context);
    }

    /**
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
        // Only a new row is inflated and searched with findViewById; a recycled row already
        // carries its ViewHolder in its tag, which is read back below.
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
        // A null Title throws inside the try and is ignored, so the title keeps whatever text the
        // row had before.
        try {
            holder.title.setText(data.get(position).Title.toString());
        } catch (Exception e) {
        }

        // Both favourite toggles are hidden on every row, so the only actions left are opening the
        // fatwa and deleting it.
        holder.favourite_img.setVisibility(View.GONE);
        holder.unfavourite_img.setVisibility(View.GONE);

        holder.lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mView.startFatwaDetails(data.get(position), data.get(position).id, data.get(position).Title,
                        data.get(position).Question, data.get(position).Answer);
            }
        });

        holder.delet_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position goes to the view as a decimal string, for example "3" for the
                // fourth row, alongside the fatwa id.
                mView.removeFavourite(data.get(position).id, "" + position);
            }
        });

        return rowView;
    }
}
