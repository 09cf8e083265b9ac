/*
 * Gives the app SQLite access to a prebuilt database named indian_info. CopyDataBaseFromAsset
 * copies indian_info.sqlite from the assets to the helper's database path. onCreate and onUpgrade
 * create nothing, so the RTO, penalties and VehicleDetail tables come only from that copied file,
 * and the copy must finish before any query runs. The read methods get a handle from
 * getReadableDatabase, map cursor rows into VehicleDataResponce, State, String or PenaltiesData
 * objects, and close the cursor and the database. insertDataInHistory writes one
 * VehicleDataResponce into VehicleDetail, keyed by registration number, and the three history
 * readers read those rows back.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.PenaltiesData;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.State;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleDataResponce;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Directory that openDataBase opens. CopyDataBaseFromAsset writes to the helper's own database
     * path under the name DATABASE_NAME, so getReadableDatabase opens that copied file.
     */
    private static final String DATABASE_PATH = "/data/data/"
            + "com.lorsaria.rto.vehiclenumberfinder" + "/databases/";


    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "indian_info";

    // RTO table name
    private static final String TABLE_RTO = "RTO";

    // Vehicle detail columns
    public static String tblVehicleDetail = "VehicleDetail";
    /**
     * Column names of VehicleDetail. Each one is used both to build SQL and to look up cursor
     * indexes, so the names must match the schema of the copied asset exactly.
     */
    public static String clmFuelType = "FuelType";
    public static String clmOwnerName = "OwnerName";
    public static String clmRto = "rto";
    public static String clmVehicleClass = "VehicleClass";
    public static String clmMaker = "Maker";
    public static String clmInsuranceUpto = "InsuranceUpto";
    public static String clmRegistrationDate = "RegistrationDate";
    public static String clmChassisNo = "ChassisNo";
    public static String clmRegistrationNo = "RegistrationNo";
    public static String clmEngineNo = "EngineNo";
    public static String clmID = "id";
    public static String clmTime = "time";


    // RTO table columns
    private static final String KEY_ID = "rowid";
    /**
     * The RTO projection in getListState also selects KEY_ID, which is SQLite's implicit rowid, so
     * the RTO table does not need a declared key column for it.
     */
    private static final String KEY_REG_NO = "RegNo";
    private static final String KEY_STATE = "State";
    private static final String KEY_PLACE = "Place";

    /**
     * Kept so that CopyDataBaseFromAsset can reach the assets and resolve the helper's database
     * path.
     */
    Context ctx;

    /**
     * Nothing is opened here; the file is opened or created only on the first getReadableDatabase
     * or getWritableDatabase call, with version 1 and the default cursor factory.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = context;
    }

    /**
     * Returns every VehicleDetail row whose registration number equals regNo, or an empty list
     * when none match. The value is bound through a placeholder, so it is not spliced into the SQL
     * text.
     */
    public List<VehicleDataResponce> getHistoryFromRegNo(String regNo) {
        List<VehicleDataResponce> vehicleDataResponceList;
        SQLiteDatabase db = getReadableDatabase();
        String str = "SELECT * FROM " + tblVehicleDetail + " Where " + clmRegistrationNo + " = ?";
        Cursor res = db.rawQuery(str, new String[]{String.valueOf(regNo)});
        vehicleDataResponceList = new ArrayList<>();

        if (res != null && res.moveToFirst()) {
            // Column indexes are looked up once, before the loop. getColumnIndex returns -1 for an
            // unknown name, so every column named here must exist in VehicleDetail.
            int engineNoIndex = res.getColumnIndex(clmEngineNo);
            int chasiNoIndex = res.getColumnIndex(clmChassisNo);
            int fuelIndex = res.getColumnIndex(clmFuelType);
            int insuranceIndex = res.getColumnIndex(clmInsuranceUpto);
            int makerIndex = res.getColumnIndex(clmMaker);
            int ownerNameIndex = res.getColumnIndex(clmOwnerName);
            int regndtIndex = res.getColumnIndex(clmRegistrationDate);
            int regnNoIndex = res.getColumnIndex(clmRegistrationNo);
            int rtoIndex = res.getColumnIndex(clmRto);
            int vhClassIndex = res.getColumnIndex(clmVehicleClass);
            int idIndex = res.getColumnIndex(clmID);

            // The do-while suits this cursor because moveToFirst already placed it on the first
            // row; a plain while on moveToNext would skip that row.
            do {
                VehicleDataResponce vehicleDataResponce = new VehicleDataResponce();
                vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
                vehicleDataResponce.setEngineNo(res.getString(engineNoIndex));

                vehicleDataResponce.setFuelType(res.getString(fuelIndex));
                vehicleDataResponce.setId(res.getInt(idIndex));
                vehicleDataResponce.setInsUpto(res.getString(insuranceIndex));
                vehicleDataResponce.setMaker(res.getString(makerIndex));
                vehicleDataResponce.setRegnDt(res.getString(regndtIndex));
                vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
                vehicleDataResponce.setOwnerName(res.getString(ownerNameIndex));
                vehicleDataResponce.setRto(res.getString(rtoIndex));
                vehicleDataResponce.setVhClass(res.getString(vhClassIndex));
                vehicleDataResponce.setRegNo(res.getString(regnNoIndex));
                vehicleDataResponceList.add(vehicleDataResponce);
            } while (res.moveToNext());
        }
        // Closing the database releases the helper's cached connection, so the next call to
        // getReadableDatabase reopens the file.
        res.close();
        db.close();
        return vehicleDataResponceList;
    }

    /**
     * Reads only the first row whose id matches. When no row matches, it returns a new
     * VehicleDataResponce with no fields set rather than null, so callers cannot tell "not found"
     * apart by a null check.
     */
    public VehicleDataResponce getHistoryFromID(int id) {

        SQLiteDatabase db = getReadableDatabase();
        // The id is an int, so only digits can reach the concatenated SQL. For example, id 7 gives
        // the condition id = '7'.
        String str = "SELECT * FROM " + tblVehicleDetail + " Where " + clmID + " = '" + id + "'";
        Cursor res = db.rawQuery(str, null);
        VehicleDataResponce vehicleDataResponce = new VehicleDataResponce();

        if (res != null && res.moveToFirst()) {
            int engineNoIndex = res.getColumnIndex(clmEngineNo);
            int chasiNoIndex = res.getColumnIndex(clmChassisNo);
            int fuelIndex = res.getColumnIndex(clmFuelType);
            int insuranceIndex = res.getColumnIndex(clmInsuranceUpto);
            int makerIndex = res.getColumnIndex(clmMaker);
            int ownerNameIndex = res.getColumnIndex(clmOwnerName);
            int regndtIndex = res.getColumnIndex(clmRegistrationDate);
            int regnNoIndex = res.getColumnIndex(clmRegistrationNo);
            int rtoIndex = res.getColumnIndex(clmRto);
            int vhClassIndex = res.getColumnIndex(clmVehicleClass);
            int timeIndex = res.getColumnIndex(clmTime);
            int idIndex = res.getColumnIndex(clmID);

            vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
            vehicleDataResponce.setEngineNo(res.getString(engineNoIndex));

            vehicleDataResponce.setFuelType(res.getString(fuelIndex));
            vehicleDataResponce.setId(res.getInt(idIndex));
            vehicleDataResponce.setInsUpto(res.getString(insuranceIndex));
            vehicleDataResponce.setMaker(res.getString(makerIndex));
            vehicleDataResponce.setRegnDt(res.getString(regndtIndex));
            vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
            vehicleDataResponce.setTime(res.getString(timeIndex));
            vehicleDataResponce.setOwnerName(res.getString(ownerNameIndex));
            vehicleDataResponce.setRto(res.getString(rtoIndex));
            vehicleDataResponce.setVhClass(res.getString(vhClassIndex));
            vehicleDataResponce.setRegNo(res.getString(regnNoIndex));

        }
        res.close();
        db.close();
        return vehicleDataResponce;
    }

    /**
     * Returns every VehicleDetail row, including its time value. There is no ORDER BY, so the list
     * follows whatever order SQLite returns.
     */
    public ArrayList<VehicleDataResponce> getHistory() {

        SQLiteDatabase db = getReadableDatabase();
        String str = "SELECT * FROM " + tblVehicleDetail + " ";
        Cursor res = db.rawQuery(str, null);
        ArrayList<VehicleDataResponce> vehicleDataResponceList = new ArrayList<>();

        if (res != null && res.moveToFirst()) {
            int engineNoIndex = res.getColumnIndex(clmEngineNo);
            int chasiNoIndex = res.getColumnIndex(clmChassisNo);
            int fuelIndex = res.getColumnIndex(clmFuelType);
            int insuranceIndex = res.getColumnIndex(clmInsuranceUpto);
            int makerIndex = res.getColumnIndex(clmMaker);
            int ownerNameIndex = res.getColumnIndex(clmOwnerName);
            int regndtIndex = res.getColumnIndex(clmRegistrationDate);
            int rtoIndex = res.getColumnIndex(clmRto);
            int regnNoIndex = res.getColumnIndex(clmRegistrationNo);
            int vhClassIndex = res.getColumnIndex(clmVehicleClass);
            int timeIndex = res.getColumnIndex(clmTime);
            int idIndex = res.getColumnIndex(clmID);

            if (res != null && res.moveToFirst()) {
                // The loop stops once isAfterLast is true, and moveToNext at the end of each pass
                // advances it. For a table of three rows, it adds three objects and then exits.
                while (!res.isAfterLast()) {
                    VehicleDataResponce vehicleDataResponce = new VehicleDataResponce();
                    vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
                    vehicleDataResponce.setEngineNo(res.getString(engineNoIndex));

                    vehicleDataResponce.setFuelType(res.getString(fuelIndex));
                    vehicleDataResponce.setId(res.getInt(idIndex));
                    vehicleDataResponce.setInsUpto(res.getString(insuranceIndex));
                    vehicleDataResponce.setMaker(res.getString(makerIndex));
                    vehicleDataResponce.setRegnDt(res.getString(regndtIndex));
                    vehicleDataResponce.setChasiNo(res.getString(chasiNoIndex));
                    vehicleDataResponce.setOwnerName(res.getString(ownerNameIndex));
                    vehicleDataResponce.setTime(res.getString(timeIndex));
                    vehicleDataResponce.setRto(res.getString(rtoIndex));
                    vehicleDataResponce.setVhClass(res.getString(vhClassIndex));
                    vehicleDataResponce.setRegNo(res.getString(regnNoIndex));

                    vehicleDataResponceList.add(vehicleDataResponce);
                    res.moveToNext();
                }
            }
        }
        res.close();
        db.close();
        return vehicleDataResponceList;
    }

    /**
     * Returns the RTO rows whose State column equals strState, each as a State built from rowid,
     * RegNo, Place and State in projection order. Callers get an ArrayList of Object and must cast
     * each element.
     */
    public ArrayList<Object> getListState(String strState) {

        SQLiteDatabase db = this.getReadableDatabase();

        String where = "State=?";
        String[] whereArgs = new String[]{
                strState
        };

        // The constructor arguments are read by position 0 to 3. Reordering this projection would
        // shift the values passed to State.
        Cursor cursor = db.query(TABLE_RTO, new String[]{KEY_ID, KEY_REG_NO, KEY_PLACE, KEY_STATE}, where, whereArgs,
                null, null, null, null);
        ArrayList<Object> myState = new ArrayList<>();
        if (cursor != null) {
            // moveToNext on a fresh cursor moves to the first row, so every row is visited. An
            // empty result leaves the list empty.
            while (cursor.moveToNext()) {
                myState.add(new State(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3)
                ));
            }
            cursor.close();
            db.close();
        }
        return myState;
    }



    /**
     * Returns each distinct value of the State column of RTO once, as a String.
     */
    public ArrayList<Object> getState() {

        SQLiteDatabase db = this.getReadableDatabase();
        String str = "SELECT DISTINCT " + KEY_STATE + " FROM " + TABLE_RTO;
        Cursor cursor = db.rawQuery(str, null);
        ArrayList<Object> myState = new ArrayList<>();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                myState.add(
                        cursor.getString(0)
                );
            }
            cursor.close();
            db.close();
        }
        return myState;
    }


    /**
     * Maps each penalties row by column position: 0 is id, 1 is offences, 2 is mva, 3 is penalty.
     * With SELECT *, this holds only while the table's columns stay in that order.
     */
    public ArrayList<Object> getPenalties() {

        SQLiteDatabase db = this.getReadableDatabase();
        String str = "SELECT * FROM " + "penalties";
        Cursor cursor = db.rawQuery(str, null);
        ArrayList<Object> myPenalties = new ArrayList<>();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                PenaltiesData penaltiesData = new PenaltiesData();
                penaltiesData.setId(cursor.getString(0));
                penaltiesData.setOffences(cursor.getString(1));
                penaltiesData.setMva(cursor.getString(2));
                penaltiesData.setPenalty(cursor.getString(3));
                myPenalties.add(penaltiesData);
            }
            cursor.close();
            db.close();
        }
        return myPenalties;
    }

    /**
     * Writes one record inside a transaction. It updates the row that has the same registration
     * number, or inserts a new row when no row matched. The time column is set to the current
     * epoch milliseconds on both paths. The database handle is left open.
     */
    public void insertDataInHistory(VehicleDataResponce vehicleDataResponce) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        try {
            values.put(clmOwnerName, vehicleDataResponce.getOwnerName());
            values.put(clmChassisNo, vehicleDataResponce.getChasiNo());
            values.put(clmEngineNo, vehicleDataResponce.getEngineNo());
            values.put(clmFuelType, vehicleDataResponce.getFuelType());
            values.put(clmInsuranceUpto, vehicleDataResponce.getInsUpto());
            values.put(clmRegistrationDate, vehicleDataResponce.getRegnDt());
            values.put(clmMaker, vehicleDataResponce.getMaker());
            values.put(clmRto, vehicleDataResponce.getRto());
            values.put(clmVehicleClass, vehicleDataResponce.getVhClass());
            values.put(clmTime, System.currentTimeMillis());

            // Update the existing entry for this registration number, or insert a new one
            if (db.update(tblVehicleDetail, values, clmRegistrationNo + "=?",
                    new String[]{vehicleDataResponce.getRegNo()}) == 0) {
                // The registration number is added to values only for the insert, because the
                // update already selects the row by that number.
                values.put(clmRegistrationNo, vehicleDataResponce.getRegNo());
                // CONFLICT_IGNORE makes a constraint clash skip the insert without throwing.
                db.insertWithOnConflict(tblVehicleDetail, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            // The transaction is marked successful only when every step above completes. After an
            // exception, it is printed and swallowed, and endTransaction rolls the writes back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites the file at the helper's database path with the bundled indian_info.sqlite asset.
     * It throws IOException if the asset is missing or the write fails.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = ctx.getAssets().open(DATABASE_NAME + ".sqlite");
        // Path to the just created empty db
        String outFileName = ctx.getDatabasePath(DATABASE_NAME).getPath();
        //if the path doesn't exist first, create it
        File f = new File(outFileName).getParentFile();
        // mkdir creates only the last directory level, so the parent of that directory must
        // already exist.
        if (!f.exists())
            f.mkdir();
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        // read returns the number of bytes it filled, or -1 at the end of the stream. Only the
        // first length bytes of the buffer are written, so a last chunk of, say, 300 bytes does
        // not carry stale data from the previous 1024-byte read.
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Logged at error level, although it marks a completed copy.
        Log.e("sample", "Completed");

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Opens the file under DATABASE_PATH read-write and stores the handle in the field db.
     * CREATE_IF_NECESSARY creates an empty file if none exists, and NO_LOCALIZED_COLLATORS skips
     * setting up the locale collator. The query methods obtain their own handles, and their local
     * variables named db shadow this field.
     */
    public void openDataBase() throws SQLException {

        // Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY
                        | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    /**
     * Set only by openDataBase.
     */
    private SQLiteDatabase db;

    /**
     * Creates no tables, so a database created here without CopyDataBaseFromAsset would be empty,
     * and every query above would fail on a missing table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * With version fixed at 1 there is no migration. A version bump would call this empty method
     * and leave the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
