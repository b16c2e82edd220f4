/*
 * Points SQLiteOpenHelper at metaData.sqlite under Constants.DATABASE_PATH and declares fourteen
 * table-name constants. The create, upgrade and downgrade callbacks run no SQL. Opening the helper
 * therefore creates or re-versions the file without adding any table to it.
 */
package com.selbevex.daraleftaa.model.data.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selbevex.daraleftaa.utils.Constants;

public class MetaDataDatabaseHelper extends SQLiteOpenHelper {

    public static final String COUNTRY = "Country";
    public static final String GOVERNORATE = "Governorate";
    public static final String BRANCH = "Branch";
    public static final String DISTRICT = "District";
    public static final String SUBDISTRICT = "SubDistrict";
    public static final String CITY = "City";
    public static final String STREET = "Street";
    public static final String BANK = "Bank";
    public static final String CARDTYPE = "CardType";
    public static final String DONATION_CATEGORY = "DonationCategory";
    public static final String DONATIONMETHOD = "DonationMethod";
    public static final String DONATION_CASE = "DonationCase";
    public static final String CURRENCY = "Currency";
    public static final String DONATION_CATEGORY_CASE = "DonationCategoryCase";

    /**
     * Class constructor to initialize the database
     */
    public MetaDataDatabaseHelper(Context context, int version) {
        // The path pattern matches the employee helper but names a separate file. The two
        // databases carry their own version numbers.
        super(context, Constants.DATABASE_PATH + "metaData.sqlite", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing a downgrade here keeps SQLiteOpenHelper from throwing when the stored version is
        // newer than the one passed to the constructor.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Returns no create statements; the meta data tables are not created here
     */
    private String getDataBaseCreateStatments() {
        return "";
    }
}
