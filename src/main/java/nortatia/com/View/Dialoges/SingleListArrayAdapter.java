/*
 * Shows each string of a list in one row and, on a row tap, finishes the host Activity with
 * RESULT_OK and an Intent that carries that row's text as "title" and the id at the same index as
 * "id". It uses two parallel lists: list gives the row text and the adapter count, and ids is read
 * only when a row is tapped. Each row keeps its TextView and LinearLayout in a ViewHolder tag, so
 * a reused row needs no further lookups.
 */
package nortatia.com.View.Dialoges;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import nortatia.com.R;

import java.util.List;

class SingleListArrayAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final List<String> list;
	private final List<String> ids;

	public SingleListArrayAdapter(Activity context, List<String> txt,
			List<String> ids) {
		// Passing txt to super makes the adapter count equal txt's size, so every position given
		// to getView is a valid index into list.
		super(context, R.layout.child_item, txt);
		this.context = context;
		this.list = txt;
		this.ids = ids;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view;
		if (convertView == null) {

			view = context.getLayoutInflater().inflate(R.layout.child_item,
					null);
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.name = (TextView) view.findViewById(R.id.textView1);
			viewHolder.lay = (LinearLayout) view.findViewById(R.id.lay);
			view.setTag(viewHolder);
		} else {
			view = convertView;
		}
		// Both the new and the recycled branch have a ViewHolder in the tag, so this cast always
		// finds one.
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.name.setText((list.get(position)).toString());
		// The listener is set again on each bind, and it captures this call's position, so a
		// recycled row reports its current item.
		holder.lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent returnIntent = new Intent();

				// If a list is empty its extra is left out, and the catch skips the extra when ids
				// is shorter than list at this position.
				if (list.size() > 0) {
					try {
						String mTitle = list.get(position);
						returnIntent.putExtra("title", mTitle);
					} catch (Exception e) {
					}
				}

				if (ids.size() > 0) {
					try {
						String mId = ids.get(position);
						// String concatenation turns a null element into the text "null".
						returnIntent.putExtra("id", "" + mId);
					} catch (Exception e) {
					}
				}

				context.setResult(Activity.RESULT_OK, returnIntent);
				context.finish();

			}
		});
		return view;
	}

	static class ViewHolder {
		protected TextView name;
		protected LinearLayout lay;
	}

}
