/*
 * Defines the local SQLite file resalaData.sqlite and builds two tables in it: Donation, which
 * holds receipt fields and a JSON text column, and PendingDonationVM, which holds expected, real
 * and calculated amounts. SQLiteOpenHelper calls onCreate only when the file does not exist yet,
 * so this schema is applied once, to a new file, and a version change is handed to onUpgrade.
 */
package com.selbevex.daraleftaa.model.data.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selbevex.daraleftaa.utils.Constants;

public class EmployeeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * These table names are shared with the CREATE statements below. Changing one here changes the
     * table created for new files only, never for a file that already exists.
     */
    public static final String DONATION_TABLE = "Donation";
    public static final String PENDINGDONATION_TABLE = "PendingDonationVM";

    /**
     * Class constructor to initialize the database
     */
    public EmployeeDatabaseHelper(Context context, int version) {
        // The path joins Constants.DATABASE_PATH with the file name. The version given here
        // decides whether SQLiteOpenHelper runs onCreate, onUpgrade or onDowngrade when the
        // database is first opened.
        super(context, Constants.DATABASE_PATH + "resalaData.sqlite", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //execute create statements
        getDataBaseCreateStatments(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this stops SQLiteOpenHelper from throwing by default when the stored version
        // is newer than the requested one. A downgrade gets the same handling as an upgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Executes the SQL statements that create the database tables
     */
    private void getDataBaseCreateStatments(SQLiteDatabase db) {

        //Common Fields between the Receipts
        String commonDonation =
                " RowId INTEGER NOT NULL PRIMARY KEY ," +
                        "Id BIGINT UNIQUE, " +
                        "ReciptNumber Text," +
                        "DonationJObject Text ," +
                        "RealAmount REAL ," +
                        "CurrencyValueInEGP REAL," +
                        "IsClosed INTEGER NOT NULL," +
                        "ShowldSync INTEGER NOT NULL";

        // IF NOT EXISTS lets the statement run against a file that already has the table without
        // failing.
        String createDonationVMTableStatement = "CREATE TABLE IF NOT EXISTS " + DONATION_TABLE + " (" + commonDonation + ")";

        // Here both Id and ReciptNumber are UNIQUE. A second row that repeats a non-null value in
        // either column fails on insert, while SQLite lets several rows hold NULL there.
        String createPendingDonationVMTableStatement = "CREATE TABLE IF NOT EXISTS " + PENDINGDONATION_TABLE + " (" +
                " RowId INTEGER NOT NULL PRIMARY KEY ,"
                + "Id BIGINT UNIQUE" + ", "
                + "MainCollectingRepresentativeEmployeeId BIGINT" + ", "
                + "ExpectedAmount REAL" + ", "
                + "RealAmount REAL" + ","
                + "CalculatedAmount REAL" + ","
                + "DonationMethodId BIGINT,"
                + "DonationId BIGINT," // Offline Donation Id
                + "ReciptNumber Text UNIQUE,"
                + "CurrencyValueInEGP REAL" + ")";

        db.execSQL(createDonationVMTableStatement);

        //create other tables
        db.execSQL(createPendingDonationVMTableStatement);

    }
}
