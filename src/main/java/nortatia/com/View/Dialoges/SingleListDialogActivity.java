/*
 * Shows a titled list for picking one item and hands the choice back to the caller through
 * SingleListArrayAdapter. The caller's "type" extra chooses where the data comes from: "gender"
 * and "age" read the SignUpBeans singleton, and "mycats" reads the category table through
 * MySQLiteHelper. Each loader fills datatxt and dataIds in the same order, so index i of both
 * lists is the same item. The adapter finishes this Activity with the picked title and id.
 */
package nortatia.com.View.Dialoges;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Model.SignUpBeans;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleListDialogActivity extends Activity {

	ListView list_dialog;
	TextView title_txt;

	private String title;
	private String type;

	private List<FatwaCategoryBean> listContent;
	MySQLiteHelper db;
	private String Id;
	private ArrayList<String> datatxt;
	private ArrayList<String> dataIds;
	/**
	 * Read when the instance is built, so later changes to Constants.LANGUAGE do not affect this
	 * screen.
	 */
	String lang = Constants.LANGUAGE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new MySQLiteHelper(this);

		// The default locale is set to English before the layout is inflated.
		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config,
				null);
		setContentView(R.layout.list_dialog_layout);
		Bundle extras = getIntent().getExtras();
		// With no extras, title and type stay null.
		if (extras != null) {
			title = extras.getString("title");
			type = extras.getString("type");
		}

		initilize();
	}

	private void initilize() {
		title_txt = (TextView) findViewById(R.id.list_title);

		list_dialog = (ListView) findViewById(R.id.dialog_list);
		title_txt.setText(title);

		// The comparison ignores case, so "Gender" or "MYCATS" also match.
		if (type.equalsIgnoreCase("gender"))
			getGenders();
		else if (type.equalsIgnoreCase("age"))
			getAge();
		else if (type.equalsIgnoreCase("mycats"))
			getAskCategory();

		// This step uses whichever pair of lists the matching loader just built.
		ArrayAdapter<String> adapter = new SingleListArrayAdapter(this,
				datatxt, dataIds);
		list_dialog.setAdapter(adapter);

	}

	private void getAskCategory() {

		// The category list is filtered by the language captured in lang and by the key "mycats".
		listContent = db.getFatwasCategory(lang, "mycats");
		datatxt = new ArrayList<String>();
		dataIds = new ArrayList<String>();
		for (int i = 0; i < listContent.size(); i++) {
			datatxt.add(listContent.get(i).name);
			dataIds.add(listContent.get(i).id);
		}

	}

	private void getAge() {
		datatxt = new ArrayList<String>();
		dataIds = new ArrayList<String>();

		// getInstance() is called on each pass, so the loop reads whatever ages list the singleton
		// holds at that moment.
		for (int i = 0; i < SignUpBeans.getInstance().ages.size(); i++) {
			datatxt.add(SignUpBeans.getInstance().ages.get(i).age);
			dataIds.add(SignUpBeans.getInstance().ages.get(i).ageid);
		}

	}

	private void getGenders() {
		datatxt = new ArrayList<String>();
		dataIds = new ArrayList<String>();

		for (int i = 0; i < SignUpBeans.getInstance().genders.size(); i++) {
			datatxt.add(SignUpBeans.getInstance().genders.get(i).gender);
			dataIds.add(SignUpBeans.getInstance().genders.get(i).genderid);
		}
	}

}
