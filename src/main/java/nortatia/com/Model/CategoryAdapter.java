/*
 * Shows fatwa categories in a list, one row per entry of data, with the matching entry of numbers
 * as the row's size text. Each row is inflated anew and filled from both lists at the same
 * position. A tap on the row hands the category's id and name to the ArchiveFatwaView's
 * showFtwasLis.
 */
package nortatia.com.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nortatia.com.R;
import nortatia.com.View.Main.ArchiveFatwaView;

import java.util.List;

/**
 * <p/>
 * This Class is Category Adapter ......
 */
public class CategoryAdapter extends BaseAdapter {
    /**
     * Parallel to data by position; it needs at least data.size() entries, or getView fails on the
     * rows past its end.
     */
    List<String> numbers;

    List<FatwaCategoryBean> data;
    LayoutInflater layoutInflater;
    Context context;
    private final ArchiveFatwaView mview;

    public CategoryAdapter(List<FatwaCategoryBean> data, List<String> numbers, Context context, ArchiveFatwaView archiveView) {
        this.data = data;
        this.context = context;
        this.numbers = numbers;
        this.layoutInflater = LayoutInflater.from(context);
        this.mview = archiveView;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no text or
        // listener carries over from another row.
        View view = layoutInflater.inflate(R.layout.category_list_item, null);

        TextView cat_name, cat_size, cat_description;
        RelativeLayout cat_item;

        cat_name = (TextView) view.findViewById(R.id.cat_name);
        cat_size = (TextView) view.findViewById(R.id.cat_size);
        cat_description = (TextView) view.findViewById(R.id.cat_description);
        cat_item = (RelativeLayout) view.findViewById(R.id.category_item);
        cat_name.setText(data.get(position).name);
        cat_size.setText(numbers.get(position));
        cat_description.setText(data.get(position).description);

        cat_item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mview.showFtwasLis(data.get(position).id, data.get(position).name);
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
