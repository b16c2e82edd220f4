/*
 * Stores fatwa categories, fatwas and occasions in a local SQLite database and reads them back as
 * FatwaCategoryBean, FatwaBean and OccasionsBean objects. Each upsert first tries an update keyed
 * on the row's id column through getupdateResult. Unless exactly one row changed, it then inserts
 * through insert. Both methods pick the table from the same type string, such as "allcats",
 * "mycats", "allfatwa", "myfatwa" or "occcats". Readers fill beans from cursor columns by
 * position, so the column order in the Create methods and the indices used when reading must stay
 * in step.
 */
package nortatia.com.Model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import nortatia.com.Presenter.utils.SharedPrefenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * SQLiteOpenHelper creates or upgrades the schema lazily, on the first getWritableDatabase or
 * getReadableDatabase call, so onCreate and onUpgrade run before any method here touches a table.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {
	// If you change the database schema, you must increment the database
	// version.
	private static final int DATABASE_VERSION = 1;
	/**
	 * Name of the SQLite file. The same text is the asset name opened by CopyDataBaseFromAsset,
	 * and DATABASE_PATH + DATABASE_NAME is where that copy is written.
	 */
	private static final String DATABASE_NAME = "fatwas";
	// Table names
	private static final String TABLE_FATWA_CATEGORIES = "categories";
	/**
	 * Holds every fatwa fetched for browsing, together with its occasion id, favourite flag and
	 * formatted date. Type "allfatwa" routes here.
	 */
	private static final String TABLE_ALL_FATWA = "allfatwa";
	/**
	 * Holds the user's own fatwas (type "myfatwa"). In place of the occasion and formatted-date
	 * columns it has its own favourite and read flags.
	 */
	private static final String TABLE_MY_FATWA = "myfatwa";
	/**
	 * Shares the categories column layout, but updateOrInsertMyCategory fills only id, name and
	 * language (type "mycats").
	 */
	private static final String TABLE_MY_CATEGORY = "mycategories";
	/**
	 * Written through type "occcats"; getCurrentOccasionId scans it to find the occasion whose
	 * window contains a given time.
	 */
	private static final String TABLE_OCCASIONS = "occasions";
	// Table column names

	private static final String KEY_ID = "id";

	/**
	 * Category columns follow the autoincrement id at position 0: idc 1, name 2, lang 3, orderc 4,
	 * activec 5, descc 6, datec 7. getFatwasCategory reads them by these positions.
	 */
	private static final String KEY_CATEGORY_ID = "idc";
	private static final String KEY_CATEGORY_NAME = "name";
	private static final String KEY_CATEGORY_LANG = "lang";
	private static final String KEY_CATEGORY_UPDATE_DATE = "datec";
	private static final String KEY_CATEGORY_DESCRIPTION = "descc";
	private static final String KEY_CATEGORY_DISPLAY_ORDER = "orderc";
	private static final String KEY_CATEGORY_ACTIVE = "activec";

	/**
	 * Both fatwa tables have idf to idfc at positions 1 to 7. After that, allfatwa has idoc 8,
	 * favall 9 and formatdate 10, while myfatwa has favf 8 and read 9.
	 */
	private static final String KEY_FATWA_ID = "idf";
	/**
	 * May hold one category id or a comma-separated list. The category queries match either form.
	 */
	private static final String KEY_FATWA_CATEGORY_ID = "idfc";
	private static final String KEY_FTWA_TITLE = "titlef";
	private static final String KEY_FATWA_QUESTION = "questionf";
	private static final String KEY_FATWA_ANSWER = "answerf";
	private static final String KEY_FATWA_LANG = "langf";
	private static final String KEY_FATWA_UPDATE_DATE = "datef";
	private static final String KEY_ALL_FATWA_FAVOUROTE = "favall";
	private static final String KEY_MY_FATWA_FAVOUROTE = "favf";
	private static final String KEY_MY_FATWA_READ = "read";
	private static final String KEY_FATWA_UPDATE_DATE_Formated = "formatdate";
	/**
	 * Belongs to the occasions table, where it is the last column (position 6).
	 */
	private static final String KEY_FATWA_OCCASIONALS_ACTIVE = "activeo";
	private static final String KEY_FATWA_OCCASIONAL_CATEGORY_ID = "idoc";
	/**
	 * Absolute directory used only as the copy target in CopyDataBaseFromAsset.
	 */
	private static final String DATABASE_PATH = "/data/data/nortatia.com/databases/";
	/**
	 * Occasion columns: ido 1, titleo 2, fomo 3, too 4, lango 5. fomo and too hold numbers as
	 * text, which getCurrentOccasionId parses with Long.parseLong.
	 */
	private static final String KEY_OCCASIONALS_ID = "ido";
	private static final String KEY_OCCASIONALS_TITLE = "titleo";
	private static final String KEY_OCCASIONALS_LANG = "lango";
	private static final String KEY_OCCASIONALS_FROM = "fomo";
	private static final String KEY_OCCASIONALS_TO = "too";
	/**
	 * Kept for the asset access in CopyDataBaseFromAsset and for the SharedPrefenceHelper call in
	 * getCurrentOccasionId.
	 */
	Context ctx;

	public MySQLiteHelper(Context context) {
		// Passing a null CursorFactory uses the default cursors. DATABASE_VERSION decides whether
		// opening calls onCreate or onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx=context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// categories and mycategories get the same column layout from CreateCategoryTable, so one
		// positional reader serves both.
		CreateCategoryTable(TABLE_FATWA_CATEGORIES,db);
		CreateAllFatwaTable(TABLE_ALL_FATWA,db);
		CreateFatwaTable(TABLE_MY_FATWA,db);
		CreateCategoryTable(TABLE_MY_CATEGORY,db);
		CreateOccausionTable(TABLE_OCCASIONS,db);
	}

	/**
	 * Every column but the key is TEXT, so the window bounds stay text until they are parsed on
	 * read.
	 */
	private void CreateOccausionTable(String tablename,SQLiteDatabase db) {
		String CREATE_OCCASIONS_TABLE = "CREATE TABLE " + tablename +
				"( " + KEY_ID +
				" INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_OCCASIONALS_ID +
				" TEXT, " + KEY_OCCASIONALS_TITLE +
				" TEXT, " + KEY_OCCASIONALS_FROM +
				" TEXT, " + KEY_OCCASIONALS_TO +
				" TEXT, " + KEY_OCCASIONALS_LANG +
				" TEXT, " + KEY_FATWA_OCCASIONALS_ACTIVE +
				" TEXT )";
		db.execSQL(CREATE_OCCASIONS_TABLE);
	}
	private void CreateCategoryTable(String tablename,SQLiteDatabase db) {
		String CREATE_CATEGORY_TABLE = "CREATE TABLE " + tablename +
				"( " + KEY_ID +
				" INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_CATEGORY_ID +
				" TEXT, " + KEY_CATEGORY_NAME +
				" TEXT, " + KEY_CATEGORY_LANG +
				" TEXT, " + KEY_CATEGORY_DISPLAY_ORDER +
				" TEXT, " + KEY_CATEGORY_ACTIVE +
				" TEXT, " + KEY_CATEGORY_DESCRIPTION +
				" TEXT, " + KEY_CATEGORY_UPDATE_DATE +
				" TEXT )";
		db.execSQL(CREATE_CATEGORY_TABLE);
	}
	/**
	 * favf and read come right after idfc here, which gives the positions 8 and 9 that getMyFatwas
	 * reads.
	 */
	private void CreateFatwaTable(String tablename,SQLiteDatabase db) {
		String CREATE_FATWA_TABLE = "CREATE TABLE " + tablename +
				"( " + KEY_ID +
				" INTEGER PRIMARY KEY AUTOINCREMENT, "+KEY_FATWA_ID +
				" TEXT, " + KEY_FTWA_TITLE +
				" TEXT, " + KEY_FATWA_QUESTION +
				" TEXT, " + KEY_FATWA_ANSWER +
				" TEXT, " + KEY_FATWA_LANG +
				" TEXT, " + KEY_FATWA_UPDATE_DATE +
				" TEXT, " + KEY_FATWA_CATEGORY_ID +
				" TEXT, "	+KEY_MY_FATWA_FAVOUROTE+
				" TEXT, "	+KEY_MY_FATWA_READ+
				" TEXT )";
		db.execSQL(CREATE_FATWA_TABLE);
	}
	/**
	 * idoc, favall and formatdate come after idfc, at the positions 8, 9 and 10 that getFatwas and
	 * hasFavouriteBefore read.
	 */
	private void CreateAllFatwaTable(String tablename,SQLiteDatabase db) {
		String CREATE_ALL_FATWA_TABLE = "CREATE TABLE " + tablename +
				"( " + KEY_ID +
				" INTEGER PRIMARY KEY AUTOINCREMENT, "+KEY_FATWA_ID +
				" TEXT, " + KEY_FTWA_TITLE +
				" TEXT, " + KEY_FATWA_QUESTION +
				" TEXT, " + KEY_FATWA_ANSWER +
				" TEXT, " + KEY_FATWA_LANG +
				" TEXT, " + KEY_FATWA_UPDATE_DATE +
				" TEXT, " + KEY_FATWA_CATEGORY_ID +
				" TEXT, "	+KEY_FATWA_OCCASIONAL_CATEGORY_ID+
				" TEXT, "	+KEY_ALL_FATWA_FAVOUROTE+
				" TEXT, "	+KEY_FATWA_UPDATE_DATE_Formated+
				" TEXT )";
		db.execSQL(CREATE_ALL_FATWA_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older tables if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FATWA_CATEGORIES);
		// Any version change drops all five tables before onCreate rebuilds them. Favourites, read
		// flags and the user's own fatwas are lost, not migrated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALL_FATWA);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_FATWA);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_CATEGORY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_OCCASIONS);
		// Create tables again
		onCreate(db);
	}

	/**
	 * Sets favall on the allfatwa rows whose idf equals id. It returns true only when exactly one
	 * row changed. A missing id (0 rows) and a duplicated id (2 rows) both return false, even
	 * though duplicates were still updated.
	 */
	public boolean updateAllFavouriteFatwa(String id, String favState) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ALL_FATWA_FAVOUROTE, favState);
		boolean updateSuccessful = false;
		if (db.update(TABLE_ALL_FATWA, values, KEY_FATWA_ID + " = ?",new String[] { String.valueOf(id) }) != 1) {
			Log.e("erooor","");
		} else {
			updateSuccessful = true;
		}

		return updateSuccessful;
	}
	/**
	 * Same pattern for the read column of myfatwa: true only for exactly one updated row.
	 */
	public boolean updateMyReadMyFtwas(String id, String readState) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MY_FATWA_READ, readState);
		boolean updateSuccessful = false;
		if (db.update(TABLE_MY_FATWA, values, KEY_FATWA_ID + " = ?",new String[] { String.valueOf(id) }) != 1) {
			Log.e("erooor","");
		} else {
			updateSuccessful = true;
		}

		return updateSuccessful;
	}
	/**
	 * Writes favf in myfatwa only. The favall flag in allfatwa is separate and is not touched.
	 */
	public boolean updateMyFavouriteFatwa(String id, String favState) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MY_FATWA_FAVOUROTE, favState);
		boolean updateSuccessful = false;
		if (db.update(TABLE_MY_FATWA, values, KEY_FATWA_ID + " = ?",new String[] { String.valueOf(id) }) != 1) {
			Log.e("erooor","");
		} else {
			updateSuccessful = true;
		}

		return updateSuccessful;
	}
	// Updating a category, or adding it when no row was updated
	public void updateOrInsert(FatwaCategoryBean fatwaCategoryBean, long time,
			String lang, String type) {
		// Upserts one category into the table chosen by type, "allcats" or "mycats". The full set
		// of values is first offered as an update on rows with a matching idc.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORY_ID, fatwaCategoryBean.id);
		values.put(KEY_CATEGORY_NAME, fatwaCategoryBean.name);
		values.put(KEY_CATEGORY_LANG, fatwaCategoryBean.lang_id);
		values.put(KEY_CATEGORY_DISPLAY_ORDER, fatwaCategoryBean.order);
		values.put(KEY_CATEGORY_ACTIVE, fatwaCategoryBean.active);
		values.put(KEY_CATEGORY_DESCRIPTION, fatwaCategoryBean.description);
		values.put(KEY_CATEGORY_UPDATE_DATE, fatwaCategoryBean.update_date);

		int updatedRows = getupdateResult(fatwaCategoryBean.id, lang,
				fatwaCategoryBean.lang_id, db, values,type);

		// Any count other than one leads to an insert. That is 0 for a new id, but also 2 or more
		// when idc is duplicated; in that case those rows were already overwritten and one more is
		// added.
		if (updatedRows != 1) {
			ContentValues AddedValue = new ContentValues();
			AddedValue.put(KEY_CATEGORY_ID, fatwaCategoryBean.id);
			AddedValue.put(KEY_CATEGORY_NAME, fatwaCategoryBean.name);
			AddedValue.put(KEY_CATEGORY_LANG, fatwaCategoryBean.lang_id);
			AddedValue.put(KEY_CATEGORY_DISPLAY_ORDER, fatwaCategoryBean.order);
			AddedValue.put(KEY_CATEGORY_ACTIVE, fatwaCategoryBean.active);
			AddedValue.put(KEY_CATEGORY_DESCRIPTION,
					fatwaCategoryBean.description);
			AddedValue.put(KEY_CATEGORY_UPDATE_DATE,
					fatwaCategoryBean.update_date);
			// insert chooses the table from type the same way getupdateResult does. An
			// unrecognised type makes both do nothing.
			insert(AddedValue, db,type); // key/value -> keys = column names
		}
		db.close(); // Closing database connection

	}
	public void updateOrInsertMyCategory(FatwaCategoryBean fatwaCategoryBean, long time,
			String lang, String type) {
		// Only id, name and language are written. Rows inserted here keep null order, active,
		// description and date, and an update leaves those columns as they were.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORY_ID, fatwaCategoryBean.id);
		values.put(KEY_CATEGORY_NAME, fatwaCategoryBean.name);
		values.put(KEY_CATEGORY_LANG, fatwaCategoryBean.lang_id);
		int updatedRows = getupdateResult(fatwaCategoryBean.id, lang,
				fatwaCategoryBean.lang_id, db, values,type);

		if (updatedRows != 1) {
			ContentValues AddedValue = new ContentValues();
			AddedValue.put(KEY_CATEGORY_ID, fatwaCategoryBean.id);
			AddedValue.put(KEY_CATEGORY_NAME, fatwaCategoryBean.name);
			AddedValue.put(KEY_CATEGORY_LANG, fatwaCategoryBean.lang_id);
			
			insert(AddedValue, db,type); // key/value -> keys = column names
		}
		db.close(); // Closing database connection

	}
	public void updateOrInsertFatwa(ArrayList<FatwaBean> fatwas, long time,
			String lang, String type) {
		// One connection serves the whole batch, and each fatwa is upserted in list order.
		SQLiteDatabase db = this.getWritableDatabase();
		// Any type other than "myfatwa" (ignoring case) takes this branch. getupdateResult and
		// insert then pick the table from that same type string.
		if (!(type.equalsIgnoreCase("myfatwa"))) {
			for (int i = 0; i < fatwas.size(); i++) {

				// The update leaves out favall, so refreshing an existing fatwa keeps the
				// favourite the user set. Only a newly inserted row takes Fav from the bean.
				ContentValues values = new ContentValues();
				values.put(KEY_FATWA_ID, fatwas.get(i).id);
				values.put(KEY_FTWA_TITLE, fatwas.get(i).Title);
				values.put(KEY_FATWA_QUESTION, fatwas.get(i).Question);
				values.put(KEY_FATWA_ANSWER, fatwas.get(i).Answer);
				values.put(KEY_FATWA_LANG, fatwas.get(i).LangID);
				values.put(KEY_FATWA_UPDATE_DATE, fatwas.get(i).UpdateDate);
				values.put(KEY_FATWA_CATEGORY_ID, fatwas.get(i).CatID);
				values.put(KEY_FATWA_OCCASIONAL_CATEGORY_ID, fatwas.get(i).OccID);
				values.put(KEY_FATWA_UPDATE_DATE_Formated, fatwas.get(i).FormatedDate);
				int updatedRows = getupdateResult(fatwas.get(i).id, lang,
						fatwas.get(i).LangID, db, values,type);

				if (updatedRows != 1) {
					ContentValues AddedValue = new ContentValues();
					AddedValue.put(KEY_FATWA_ID, fatwas.get(i).id);
					AddedValue.put(KEY_FTWA_TITLE, fatwas.get(i).Title);
				AddedValue.put(KEY_FATWA_QUESTION, fatwas.get(i).Question);
				AddedValue.put(KEY_FATWA_ANSWER, fatwas.get(i).Answer);
				AddedValue.put(KEY_FATWA_LANG, fatwas.get(i).LangID);
				AddedValue.put(KEY_FATWA_UPDATE_DATE, fatwas.get(i).UpdateDate);
				AddedValue.put(KEY_FATWA_OCCASIONAL_CATEGORY_ID,fatwas.get(i).OccID);
				AddedValue.put(KEY_FATWA_CATEGORY_ID, fatwas.get(i).CatID);
				AddedValue.put(KEY_ALL_FATWA_FAVOUROTE, fatwas.get(i).Fav);
				AddedValue.put(KEY_FATWA_UPDATE_DATE_Formated, fatwas.get(i).FormatedDate);
				insert(AddedValue, db,type); // key/value -> keys = column names
			}
		}
	}else{
		for (int i = 0; i < fatwas.size(); i++) {
			// The myfatwa update writes read from the bean but not favf or idfc. Existing
			// favourites survive, and rows inserted here have null category and favourite.
			ContentValues values = new ContentValues();
			values.put(KEY_FATWA_ID, fatwas.get(i).id);
			values.put(KEY_FTWA_TITLE, fatwas.get(i).Title);
			values.put(KEY_FATWA_QUESTION, fatwas.get(i).Question);
			values.put(KEY_FATWA_ANSWER, fatwas.get(i).Answer);
			values.put(KEY_FATWA_LANG, fatwas.get(i).LangID);
			values.put(KEY_FATWA_UPDATE_DATE, fatwas.get(i).UpdateDate);
			values.put(KEY_MY_FATWA_READ, fatwas.get(i).READ);
			int updatedRows = getupdateResult(fatwas.get(i).id, lang,
					fatwas.get(i).LangID, db, values,type);

			if (updatedRows != 1) {
				ContentValues AddedValue = new ContentValues();
				AddedValue.put(KEY_FATWA_ID, fatwas.get(i).id);
				AddedValue.put(KEY_FTWA_TITLE, fatwas.get(i).Title);
			AddedValue.put(KEY_FATWA_QUESTION, fatwas.get(i).Question);
			AddedValue.put(KEY_FATWA_ANSWER, fatwas.get(i).Answer);
			AddedValue.put(KEY_FATWA_LANG, fatwas.get(i).LangID);
			AddedValue.put(KEY_FATWA_UPDATE_DATE, fatwas.get(i).UpdateDate);
			AddedValue.put(KEY_MY_FATWA_READ, fatwas.get(i).READ);
			insert(AddedValue, db,type); // key/value -> keys = column names
		}
	}
}
		// The connection closes only after every entry in the batch has been handled.
		db.close(); // Closing database connection

	}
	public void updateOrInsertIccasionsCats(ArrayList<OccasionsBean> occasions, long time,
			String lang, String type) {
		// Occasions are upserted keyed on ido. getupdateResult matches "occcats" exactly, while
		// insert ignores case.
		SQLiteDatabase db = this.getWritableDatabase();
		for (int i = 0; i < occasions.size(); i++) {
			ContentValues values = new ContentValues();
			values.put(KEY_OCCASIONALS_ID, occasions.get(i).id);
			values.put(KEY_OCCASIONALS_TITLE, occasions.get(i).Title);
			values.put(KEY_OCCASIONALS_FROM, occasions.get(i).FromDate);
			values.put(KEY_OCCASIONALS_TO, occasions.get(i).ToDate);
			values.put(KEY_OCCASIONALS_LANG, occasions.get(i).LangID);
			values.put(KEY_FATWA_OCCASIONALS_ACTIVE, occasions.get(i).Active);
			int updatedRows = getupdateResult(occasions.get(i).id, lang,
					occasions.get(i).LangID, db, values,type);

			if (updatedRows != 1) {
				ContentValues AddedValue = new ContentValues();
				AddedValue.put(KEY_OCCASIONALS_ID, occasions.get(i).id);
				AddedValue.put(KEY_OCCASIONALS_TITLE, occasions.get(i).Title);
				AddedValue.put(KEY_OCCASIONALS_FROM, occasions.get(i).FromDate);
				AddedValue.put(KEY_OCCASIONALS_TO, occasions.get(i).ToDate);
				AddedValue.put(KEY_OCCASIONALS_LANG, occasions.get(i).LangID);
				AddedValue.put(KEY_FATWA_OCCASIONALS_ACTIVE, occasions.get(i).Active);
				insert(AddedValue, db,type); // key/value -> keys = column names
			}
		}
		db.close(); // Closing database connection

	}
	/**
	 * Routes the update by type. "mycats", "allfatwa" and "occcats" must match exactly; "allcats"
	 * and "myfatwa" ignore case. It returns the number of rows changed, or 0 when no type matches,
	 * and callers treat 0 as a cue to insert. String.valueOf turns a null id into the text "null".
	 */
	private int getupdateResult(String id, String lang, String catLang,
			 SQLiteDatabase db, ContentValues values,String type) {
		int updatevalue = 0;
		 
		if (type.equals("mycats")) {
			updatevalue = db.update(TABLE_MY_CATEGORY, values,
					KEY_CATEGORY_ID + " = ?", new String[] { String.valueOf(id) }); 
		} else if (type.equalsIgnoreCase("allcats")) {
			updatevalue = db.update(TABLE_FATWA_CATEGORIES, values,
					KEY_CATEGORY_ID + " = ?", new String[] { String.valueOf(id) }); 
		}else if (type.equals("allfatwa")) {
			updatevalue = db.update(TABLE_ALL_FATWA, values,
					KEY_FATWA_ID + " = ?", new String[] { String.valueOf(id) });
		}else if(type.equalsIgnoreCase("myfatwa")){
			updatevalue = db.update(TABLE_MY_FATWA, values,
					KEY_FATWA_ID + " = ?", new String[] { String.valueOf(id) });
		}else if(type.equals("occcats")){
			updatevalue = db.update(TABLE_OCCASIONS, values,
					KEY_OCCASIONALS_ID + " = ?", new String[] { String.valueOf(id) });
		}
		return updatevalue;
	}

	/**
	 * "allcats" must match exactly here, and the other types ignore case. Any other type inserts
	 * nothing.
	 */
	private void insert(ContentValues values, SQLiteDatabase db,String type) {
		if (type.equals("allcats")) {
			db.insert(TABLE_FATWA_CATEGORIES, null, values);
		} else if (type.equalsIgnoreCase("mycats")) {
			db.insert(TABLE_MY_CATEGORY, null, values);
		}else if (type.equalsIgnoreCase("allfatwa")) {
			db.insert(TABLE_ALL_FATWA, null, values);
		}else if (type.equalsIgnoreCase("myfatwa")) {
			db.insert(TABLE_MY_FATWA, null, values);
		}else if (type.equalsIgnoreCase("occcats")) {
			db.insert(TABLE_OCCASIONS, null, values);
		}
		
	}


	/**
	 * "allcats" or "mycats" (ignoring case) selects every row of that table with no filter. Any
	 * exception is logged, and the list built so far is returned, possibly empty.
	 */
	public List<FatwaCategoryBean> getFatwasCategory(String language, String type) {
		List<FatwaCategoryBean> fatwsCats = new LinkedList<FatwaCategoryBean>();
		String query = "";
		if (type.equalsIgnoreCase("allcats"))
			query = "SELECT  * FROM " + TABLE_FATWA_CATEGORIES;
		else if (type.equalsIgnoreCase("mycats"))
			query = "SELECT  * FROM " + TABLE_MY_CATEGORY;

		try {
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(query, null);
			FatwaCategoryBean category = null;

			// go over each row, build category and add it to list
			if (cursor.moveToFirst()) {
				do {
					category = new FatwaCategoryBean();
					// Reading starts at position 1 because position 0 is the autoincrement key,
					// not the category id.
					category.id = cursor.getString(1);
					category.name = cursor.getString(2);
					category.lang_id = cursor.getString(3);
					category.order = cursor.getString(4);
					category.active = cursor.getString(5);
					category.description = cursor.getString(6);
					category.update_date = cursor.getString(7);
					fatwsCats.add(category);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e("", "" + e);
		}

		return fatwsCats;
	}

	/**
	 * Deletes the myfatwa rows with this idf and returns true when at least one row was removed.
	 */
	public boolean inboxDelete(String id, String lang) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_MY_FATWA, KEY_FATWA_ID + " = ?",
				new String[] { String.valueOf(id) }) > 0;
	}

	/**
	 * Empties myfatwa. It returns true only if the table had rows.
	 */
	public boolean inboxAllDelete() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_MY_FATWA, null, null) > 0;
	}

	public List<FatwaBean> getFatwasOfCat(String language, String catid,
			String type) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		String query = "";
		String[] args = null;
		// Worked example: catid "5" gives the args "5", "5,%", "%,5,%" and "%,5". These match idfc
		// "5", "5,8", "3,5,9" and "3,5", but not "15" or "51", because each pattern is bounded by
		// a comma or by the ends of the text.
		if (type.equalsIgnoreCase("allfatwa")) {
			query = "SELECT  * FROM " + TABLE_ALL_FATWA + " WHERE "
					+ KEY_FATWA_LANG + " = ? AND ("+KEY_FATWA_CATEGORY_ID+" = ?  OR "
							+KEY_FATWA_CATEGORY_ID+" like ? OR "+KEY_FATWA_CATEGORY_ID+""
									+ " like ? OR "+KEY_FATWA_CATEGORY_ID+" like ?)";
			args = new String[] { String.valueOf(language), String.valueOf(catid),
					catid + ",%", "%," + catid + ",%", "%," + catid };
		} else if (type.equalsIgnoreCase("myfatwa")) {
			// The myfatwa query filters by language only.
			query = "SELECT  * FROM " + TABLE_MY_FATWA + " WHERE "
					+ KEY_FATWA_LANG + " = ?";
			args = new String[] { String.valueOf(language) };
		}
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, args);
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			// Only the first seven columns are copied, so Fav, OccID and FormatedDate stay unset
			// on these beans.
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}

		return allfatws;
	}
	public List<FatwaBean> getMyFatwas() {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		// Newest first by datef. Because the column is TEXT, the order is that of the text values.
		String query = "SELECT  * FROM " + TABLE_MY_FATWA+" ORDER BY " + KEY_FATWA_UPDATE_DATE + " DESC";
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				// In myfatwa, position 8 is favf and position 9 is read.
				fattwa.Fav = cursor.getString(8);
				fattwa.READ=cursor.getString(9);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}

		return allfatws;
	}
	public List<FatwaBean> getFatwas(String language, String type) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		String query = "";
		// "allfatwa" returns the ten rows with the largest formatdate text. "favourite" loads
		// every row and filters it in Java below.
		if (type.equalsIgnoreCase("allfatwa"))
			query = "SELECT  * FROM " + TABLE_ALL_FATWA+" ORDER BY " + KEY_FATWA_UPDATE_DATE_Formated + " DESC Limit 10";
		else if (type.equalsIgnoreCase("favourite")) {
			query = "SELECT  * FROM " + TABLE_ALL_FATWA;
		}
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				fattwa.OccID = cursor.getString(8);
				fattwa.Fav = cursor.getString(9);
				fattwa.FormatedDate=cursor.getString(10);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}
		if (type.equalsIgnoreCase("favourite")) {
			ArrayList<FatwaBean> favourits = new ArrayList<FatwaBean>();
			for (int i = 0; i < allfatws.size(); i++) {
				// Calling equalsIgnoreCase on the literal accepts "TRUE" as well and skips rows
				// whose Fav is null without throwing.
				if ("true".equalsIgnoreCase(allfatws.get(i).Fav)) {
					favourits.add(allfatws.get(i));
				}
			}
			allfatws = favourits;
		}
		return allfatws;
	}
	public OccasionsBean getCurrentOccasionId(String currentime) {
		 OccasionsBean currentOccasion= null;
		ArrayList<OccasionsBean>  occasions = new ArrayList<OccasionsBean>();
		// Loads every occasion, then chooses one in Java with a numeric comparison.
		String query = "SELECT  * FROM " + TABLE_OCCASIONS;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		OccasionsBean occ = null;
		if (cursor.moveToFirst()) {
			do {
				occ = new OccasionsBean();
				occ.id = cursor.getString(1);
				occ.Title = cursor.getString(2);
				occ.FromDate = cursor.getString(3);
				occ.ToDate = cursor.getString(4);
				occ.LangID = cursor.getString(5);
				occ.Active = cursor.getString(6);
				occasions.add(occ);
			} while (cursor.moveToNext());
		}
		for (int i = 0; i < occasions.size(); i++) {
			// Both bounds are strict. With From "100" and To "200", currentime "150" matches but
			// "100" and "200" do not. Active must equal "true", ignoring case. Long.parseLong
			// throws NumberFormatException on text that is not a number, or on null.
			if (Long.parseLong(currentime)>Long.parseLong(occasions.get(i).FromDate)&&Long.parseLong(currentime)<Long.parseLong(occasions.get(i).ToDate)&&occasions.get(i).Active.equalsIgnoreCase("true")) {
				// There is no break, so the last matching row in cursor order wins. The preference
				// is written once per match and ends with that row's title. With no match the
				// method returns null and leaves the preference unchanged.
				currentOccasion=occasions.get(i);
				SharedPrefenceHelper.SetOccasionalName(ctx, occasions.get(i).Title);
			}
		}
		db.close();
		return currentOccasion;
	}
	public List<FatwaBean> getOcasioalFatwas(String OccasionId) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		// Matches idoc exactly, unlike the comma-list matching used for category ids.
		String query = "SELECT  * FROM " + TABLE_ALL_FATWA + " WHERE "
					+ KEY_FATWA_OCCASIONAL_CATEGORY_ID + " = ?";
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(OccasionId) });
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}
		return allfatws;
	}
	public int getFtwaListSize(String catid, String type) {
		String countQuery = "";
		String[] args = null;
		// "allcat" counts allfatwa rows and "mycats" counts myfatwa rows, across all languages,
		// using the same four category patterns as getFatwasOfCat. getCount on the SELECT gives
		// the number.
		if (type.equalsIgnoreCase("allcat")) {
			countQuery = "SELECT  * FROM " + TABLE_ALL_FATWA + " WHERE "
					+ KEY_FATWA_CATEGORY_ID + " = ? OR "+KEY_FATWA_CATEGORY_ID+" like ? OR "+KEY_FATWA_CATEGORY_ID+" like ? OR "+KEY_FATWA_CATEGORY_ID+" like ?";
			args = new String[] { String.valueOf(catid), catid + ",%", "%," + catid + ",%", "%," + catid };
		} else if (type.equalsIgnoreCase("mycats")) {
			countQuery = "SELECT  * FROM " + TABLE_MY_FATWA + " WHERE "
					+ KEY_FATWA_CATEGORY_ID + " = ? OR "+KEY_FATWA_CATEGORY_ID+" like ? OR "+KEY_FATWA_CATEGORY_ID+""
									+ " like ? OR "+KEY_FATWA_CATEGORY_ID+" like ?";
			args = new String[] { String.valueOf(catid), catid + ",%", "%," + catid + ",%", "%," + catid };
		}

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, args);
		int cnt = cursor.getCount();
		cursor.close();

		return cnt;
	}

	/**
	 * Returns true only when a myfatwa row with this id and language exists and its position 8
	 * (favf) is "true", ignoring case. Only the first matching row is checked.
	 */
	public boolean hasFavouriteInboxBefore(String id, String lang) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		boolean result = false;
		String query = "SELECT  * FROM " + TABLE_MY_FATWA + " WHERE "
				+ KEY_FATWA_ID + " = ? AND " + KEY_FATWA_LANG + " = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(id), String.valueOf(lang) });
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				fattwa.Fav = cursor.getString(8);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}
		if (allfatws.size() > 0) {
			if ((allfatws.get(0).Fav != null)
					&& (allfatws.get(0).Fav.equalsIgnoreCase("true"))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Same check against allfatwa, reading favall at position 9.
	 */
	public boolean hasFavouriteBefore(String id, String lang) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		boolean result = false;
		String query = "SELECT  * FROM " + TABLE_ALL_FATWA + " WHERE "
				+ KEY_FATWA_ID + " = ? AND " + KEY_FATWA_LANG + " = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(id), String.valueOf(lang) });
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				fattwa.OccID = cursor.getString(8);
				fattwa.Fav = cursor.getString(9);
				fattwa.FormatedDate=cursor.getString(10);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}
		if (allfatws.size() > 0) {
			if ((allfatws.get(0).Fav != null)
					&& (allfatws.get(0).Fav.equalsIgnoreCase("true"))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Runs the same query and check as hasFavouriteInboxBefore, on myfatwa position 8.
	 */
	public boolean hasInboxFavouriteBefore(String id, String lang) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		boolean result = false;
		String query = "SELECT  * FROM " + TABLE_MY_FATWA + " WHERE "
				+ KEY_FATWA_ID + " = ? AND " + KEY_FATWA_LANG + " = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(id), String.valueOf(lang) });
		FatwaBean fattwa = null;

		// go over each row, build fatwa and add it to list
		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				fattwa.Fav = cursor.getString(8);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}
		if (allfatws.size() > 0) {
			if ((allfatws.get(0).Fav != null)
					&& (allfatws.get(0).Fav.equalsIgnoreCase("true"))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Returns an open cursor that the caller must close. It matches fatwas in every language whose
	 * answer or question contains text anywhere. A % or _ inside text acts as a LIKE wildcard, and
	 * SQLite's LIKE ignores case only for ASCII letters.
	 */
	public Cursor getSearch(String text) {
		SQLiteDatabase db = this.getWritableDatabase();

		String sql = "SELECT  * FROM  allfatwa where "+ KEY_FATWA_ANSWER +" like ? OR "+KEY_FATWA_QUESTION+" like ?";
		String pattern = "%" + text + "%";
		return db.rawQuery(sql, new String[] { pattern, pattern });
}

	/**
	 * Turns the getSearch rows into beans that carry the first seven columns.
	 */
	public List<FatwaBean> search(String language, String text) {
		List<FatwaBean> allfatws = new LinkedList<FatwaBean>();
		Cursor cursor = getSearch(text);
		FatwaBean fattwa = null;

		if (cursor.moveToFirst()) {
			do {
				fattwa = new FatwaBean();
				fattwa.id = cursor.getString(1);
				fattwa.Title = cursor.getString(2);
				fattwa.Question = cursor.getString(3);
				fattwa.Answer = cursor.getString(4);
				fattwa.LangID = cursor.getString(5);
				fattwa.UpdateDate = cursor.getString(6);
				fattwa.CatID = cursor.getString(7);
				allfatws.add(fattwa);
			} while (cursor.moveToNext());
		}

		return allfatws;
	}

	public void CopyDataBaseFromAsset() throws IOException {
		// Overwrites DATABASE_PATH + DATABASE_NAME byte for byte with the bundled asset named
		// "fatwas".
		InputStream myInput = ctx.getAssets().open("fatwas");
		// Path of the database file
		String outFileName = DATABASE_PATH + DATABASE_NAME;
		// if the path doesn't exist first, create it
		File f = new File(DATABASE_PATH);
		// File.mkdir creates only the last directory level, so the parent directories must already
		// exist.
		if (!f.exists())
			f.mkdir();
		// Open the database file as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
		// actually read, at most 1024.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

}
