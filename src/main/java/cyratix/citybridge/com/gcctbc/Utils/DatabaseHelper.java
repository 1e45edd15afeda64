/*
 * Opens the prebuilt SQLite file data.sqlite, which SQLiteAssetHelper supplies from the app's
 * assets, and reads exam questions from its prev_exam table. Questions are fetched one at a time
 * by ID, speed and language, or counted per speed and language. getNames returns a live cursor
 * over every row. The two lookup methods close the database when they finish.
 */
package cyratix.citybridge.com.gcctbc.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import cyratix.citybridge.com.gcctbc.Models.PreviousExamModel;

public class DatabaseHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "data.sqlite";
    /**
     * Passed to SQLiteAssetHelper, which compares it with the installed copy's version.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME_SHEET1 = "prev_exam";
    public static final String COL_ID = "ID";
    public static final String COL_QUESTION = "QUESTION";
    public static final String COL_OPT1 = "OPT1";
    public static final String COL_OPT2 = "OPT2";
    public static final String COL_OPT3 = "OPT3";
    public static final String COL_OPT4 = "OPT4";
    public static final String COL_CORRECT_ANSWER = "CORRECT_ANSWER";
    public static final String COL_SPEED = "speed";
    public static final String COL_LANG = "language";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Returns the cursor already moved to its first row; the caller owns it and must close it. The
     * database is left open.
     */
    public Cursor getNames(){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The last entry names three columns in one string, so the query returns nine columns.
        String[] sqlSelect = {"id", "question", "opt1","opt2","opt3","opt4", "correct_answer , speed , language"};
        String sqlTables = TABLE_NAME_SHEET1;

        qb.setTables(sqlTables);
        Cursor cursor = qb.query(db, sqlSelect, null, null, null, null, null);
        cursor.moveToFirst();


        return cursor;
    }

    /**
     * Returns null when no row matches all three values. Columns are read by position from SELECT
     * *, so the table must list ID, QUESTION, OPT1 to OPT4 and CORRECT_ANSWER as its first seven
     * columns.
     */
    public PreviousExamModel getQuestionById(String id,String speed,String language) {


        SQLiteDatabase database = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM "+TABLE_NAME_SHEET1+ " WHERE "+COL_ID+" = ?" + " AND " + COL_SPEED  + " = ?"  + " AND " + COL_LANG + " =  ?";

        PreviousExamModel model = null;

        Cursor cursor = database.rawQuery(selectQuery, new String[] {id, speed, language});

        if (cursor != null && cursor.moveToFirst()) {
            model = new PreviousExamModel();
            model.setId(cursor.getString(0));
            model.setQuestion(cursor.getString(1));
            model.setOpt1(cursor.getString(2));
            model.setOpt2(cursor.getString(3));
            model.setOpt3(cursor.getString(4));
            model.setOpt4(cursor.getString(5));
            model.setCorrect_answer(cursor.getString(6));
        }

        cursor.close();
        database.close();

        return model;
    }

    /**
     * Returns 0 when the query yields no row. The alias totalCount names the table, not the count,
     * so the count is read by index 0.
     */
    public int getQuestionsCount(String speed, String lang) {

        String countQuery = "SELECT count(" + COL_ID + ")  FROM " + TABLE_NAME_SHEET1 + " as totalCount WHERE " + COL_SPEED + " = ?" + " AND " + COL_LANG + " =  ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {speed, lang});
        int count = 0;
        if(cursor!=null && cursor.moveToFirst()){
            count = cursor.getInt(0);
        }

        cursor.close();

        db.close();

        return count;
    }

}
