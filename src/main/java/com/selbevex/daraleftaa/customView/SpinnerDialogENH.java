/*
 * Shows a searchable pick-one list in an AlertDialog built from a custom layout with a title, a
 * close label, a search box and a list. Typing in the search box filters the list adapter, and
 * tapping a row maps the row's text back to its index in the full list. The text and that index go
 * to the bound OnSpinerItemClick, and then the dialog is dismissed. bindOnSpinerListener must be
 * called before any row is tapped, because the click handler calls the listener with no null
 * check.
 */
package com.selbevex.daraleftaa.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selbevex.daraleftaa.App;
import com.selbevex.daraleftaa.R;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

import java.util.ArrayList;

public class SpinnerDialogENH {
    /**
     * The constructors replace this default with the caller's list, and the click handler searches
     * it to recover the index of a row that may be filtered.
     */
    ArrayList<String> items = new ArrayList<>();
    Activity context;
    /**
     * closeTitle starts as ""; the anim_style-only constructor never sets it, so that dialog shows
     * an empty close label.
     */
    String dTitle , closeTitle ="";
    OnSpinerItemClick onSpinerItemClick;
    AlertDialog alertDialog;
    /**
     * pos keeps the last resolved index across clicks, so a tap whose text matches no item reports
     * the previous value, which starts at 0.
     */
    int style,pos;

    public SpinnerDialogENH(Activity context, ArrayList<String> items, String dialogTitle) {
        this.items = items;
        this.context = context;
        this.dTitle = dialogTitle;
        // Any exception while reading the resource through App.mContext falls back to the literal
        // "Close".
        try {
            closeTitle= App.mContext.getString(R.string.close);
        } catch (Exception e) {
            closeTitle= "Close";
        }
    }

    public SpinnerDialogENH(Activity context, ArrayList<String> items, String dialogTitle, int anim_style) {
        this.items = items;
        this.context = context;
        this.dTitle = dialogTitle;

        this.style = anim_style;
    }

    public SpinnerDialogENH(Activity context, ArrayList<String> items, String dialogTitle,String close_tittle) {
        this.items = items;
        this.context = context;
        this.dTitle = dialogTitle;

        this.closeTitle = close_tittle;
    }
    public SpinnerDialogENH(Activity context, ArrayList<String> items, String dialogTitle, int anim_style , String close_tittle) {
        this.items = items;
        this.context = context;
        this.dTitle = dialogTitle;
        this.style = anim_style;
        this.closeTitle = close_tittle;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick1) {
        this.onSpinerItemClick = onSpinerItemClick1;
    }

    public void showSpinerDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // A new view tree and dialog are built on every call, so alertDialog always refers to the
        // most recently shown dialog.
        View view = context.getLayoutInflater().inflate(R.layout.custom_dialog_layout, null);
        TextView close = (TextView) view.findViewById(R.id.close);
        TextView titleTV = (TextView) view.findViewById(R.id.spinerTitle);
        close.setText(closeTitle);
        titleTV.setText(dTitle);
        ListView listView = (ListView) view.findViewById(R.id.list);
        final EditText searchBox = (EditText) view.findViewById(R.id.searchBox);

        // Rows use R.layout.items_view, and the click handler reads R.id.text1 from each row, so
        // that layout must contain a TextView with that id.
        final ArrayAdapter adapter = new ArrayAdapter<>(context,R.layout.items_view, items);

        listView.setAdapter(adapter);
        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        //noinspection ConstantConditions
        alertDialog.getWindow().getAttributes().windowAnimations = style;

        alertDialog.setCancelable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                TextView textView = (TextView) v.findViewById(R.id.text1);
                // Map the clicked (possibly filtered) row back to its index in the full list
                for (int i = 0; i < items.size(); i++) {
                    // The match ignores case and the loop does not stop early, so the last equal
                    // item wins: with items ["A","b","a"], tapping either "A" or "a" gives pos 2.
                    if(textView.getText().toString().equalsIgnoreCase(items.get(i).toString())){
                        pos = i;
                    }

                }
                onSpinerItemClick.onClick(textView.getText().toString(), pos);
                alertDialog.dismiss();
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts the ArrayAdapter's built-in filter again with the full query.
                // The filter runs asynchronously, so the list updates after the call returns.
                adapter.getFilter().filter(searchBox.getText().toString());
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }
}
