/*
 * Stores quiz questions offline in one SQLite table, each row holding a question with its text,
 * four options and correct answer in English, Marathi and Hindi. Callers pass a
 * QuestionAnswerModel to insertOfflineData or updateQuestion. updateQuestion looks the ID up and
 * either overwrites the matching rows or falls through to insertDataInTableQuestion. The two fetch
 * methods read rows back by subject. Each method opens the database into the shared database field
 * and closes it before returning. Reads rely on column positions, so the column order in onCreate
 * must match the indexes used in the fetch loops.
 */
package cyratix.citybridge.com.gcctbc.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;

public class SQLHelper extends SQLiteOpenHelper {
    /**
     * The database file name; the constants below are the table and column names used when
     * building SQL and ContentValues.
     */
    public static final String DATABASE_NAME = "GCCTB.db";
    public static final String TABLE_OFFLINE_QUES = "TABLE_OFFLINE_QUES";
    public static final String ID = "ID";
    public static final String SUBJECT = "SUBJECT";
    /**
     * The column text is the string value here, not the constant's name, so SQL must always go
     * through the constant.
     */
    public static final String QUES_ENG = "QUEST_ENG";
    public static final String QUES_MARATHI = "QUES_MARATHI";
    public static final String QUES_HINDI = "QUES_HINDI";
    public static final String OPTION1_ENG = "OPTION1_ENG";
    public static final String OPTION1_MARATHI = "OPTION1_MARATHI";
    public static final String OPTION1_HINDI = "OPTION1_HINDI";
    public static final String OPTION2_ENG = "OPTION2_ENG";
    public static final String OPTION2_MARATHI = "OPTION2_MARATHI";
    public static final String OPTION2_HINDI = "OPTION2_HINDI";
    public static final String OPTION3_ENG = "OPTION3_ENG";
    public static final String OPTION3_MARATHI = "OPTION3_MARATHI";
    public static final String OPTION3_HINDI = "OPTION3_HINDI";
    public static final String OPTION4_ENG = "OPTION4_ENG";
    public static final String OPTION4_MARATHI = "OPTION4_MARATHI";
    public static final String OPTION4_HINDI = "OPTION4_HINDI";
    public static final String CORRECT_ANS_ENG = "CORRECT_ANS_ENG";
    public static final String CORRECT_ANS_MARATHI = "CORRECT_ANS_MARATHI";
    public static final String CORRECT_ANS_HINDI = "CORRECT_ANS_HINDI";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and so
     * discards every stored question.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Holds the handle from the latest getReadableDatabase call; each method overwrites it and
     * closes it before returning.
     */
    private SQLiteDatabase database;
    private Context context;

    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order fixes the positions 0 to 19 that the fetch methods read. ID has no key
        // constraint, so one row per ID holds only because updateQuestion checks for an existing
        // ID before inserting.
        String createTable = "create table " + TABLE_OFFLINE_QUES + " ( " +
                ID + " integer , " +
                SUBJECT + " string , " +
                QUES_ENG + " string ," +
                QUES_MARATHI + " string, " +
                QUES_HINDI + " string, " +
                OPTION1_ENG + " string, " +
                OPTION1_MARATHI + " string, " +
                OPTION1_HINDI + " string, " +
                OPTION2_ENG + " string, " +
                OPTION2_MARATHI + " string, " +
                OPTION2_HINDI + " string, " +
                OPTION3_ENG + " string, " +
                OPTION3_MARATHI + " string, " +
                OPTION3_HINDI + " string, " +
                OPTION4_ENG + " string, " +
                OPTION4_MARATHI + " string, " +
                OPTION4_HINDI + " string, " +
                CORRECT_ANS_ENG + " string, " +
                CORRECT_ANS_MARATHI + " string, " +
                CORRECT_ANS_HINDI + " string);";
        // Runs only when the database file is first created, not on every open.
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop-and-recreate: every row is lost on upgrade, and the table is rebuilt empty through
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFLINE_QUES);
        onCreate(db);
    }

    /**
     * Null or any object that is not a QuestionAnswerModel is silently ignored; a model is routed
     * to updateQuestion, so it behaves as an insert-or-update by ID.
     */
    public void insertOfflineData(Object offlineData) {
        if (offlineData != null) {
            if (offlineData instanceof QuestionAnswerModel) {
                updateQuestion((QuestionAnswerModel) offlineData);
            }
        }
    }

    /**
     * Inserts without checking for an existing ID. Called by updateQuestion only when no row has
     * that ID; a direct call adds a duplicate.
     */
    public void insertDataInTableQuestion(QuestionAnswerModel question) {
        database = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID, question.getId());
        values.put(SUBJECT, question.getSubject());
        values.put(QUES_ENG, question.getQuestion_eng());
        // ContentValues keeps one value per key, so the put on the next line replaces this one and
        // the Marathi column ends up with the Marathi text.
        values.put(QUES_MARATHI, question.getQuestion_eng());
        values.put(QUES_MARATHI, question.getQuestion_marathi());
        values.put(QUES_HINDI, question.getQuestion_hindi());
        values.put(OPTION1_ENG, question.getOption1_eng());
        values.put(OPTION1_MARATHI, question.getOption1_marathi());
        values.put(OPTION1_HINDI, question.getOption1_hindi());
        values.put(OPTION2_ENG, question.getOption2_eng());
        values.put(OPTION2_MARATHI, question.getOption2_marathi());
        values.put(OPTION2_HINDI, question.getOption2_hindi());
        values.put(OPTION3_ENG, question.getOption3_eng());
        values.put(OPTION3_MARATHI, question.getOption3_marathi());
        values.put(OPTION3_HINDI, question.getOption3_hindi());
        values.put(OPTION4_ENG, question.getOption4_eng());
        values.put(OPTION4_MARATHI, question.getOption4_marathi());
        values.put(OPTION4_HINDI, question.getOption4_hindi());
        values.put(CORRECT_ANS_ENG, question.getCorrect_ans_eng());
        values.put(CORRECT_ANS_MARATHI, question.getCorrect_ans_marathi());
        values.put(CORRECT_ANS_HINDI, question.getCorrect_ans_hindi());
        // The row id returned by insert is discarded, so the caller cannot tell whether the row
        // was written.
        database.insert(TABLE_OFFLINE_QUES, null, values);
        database.close();
    }

    /**
     * Looks up rows with the model's ID. If any exist, all of them are overwritten with the
     * model's values; if none exist, a new row is inserted.
     */
    public void updateQuestion(QuestionAnswerModel question) {
        database = this.getReadableDatabase();
        // The ID is passed as a bound argument converted with String.valueOf, so it is compared as
        // text against the ID column.
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_OFFLINE_QUES + " WHERE " + ID + " = ?", new String[]{String.valueOf(question.getId())});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                ContentValues values = new ContentValues();
                values.put(ID, question.getId());
                values.put(SUBJECT, question.getSubject());
                values.put(QUES_ENG, question.getQuestion_eng());
                values.put(QUES_MARATHI, question.getQuestion_eng());
                values.put(QUES_MARATHI, question.getQuestion_marathi());
                values.put(QUES_HINDI, question.getQuestion_hindi());
                values.put(OPTION1_ENG, question.getOption1_eng());
                values.put(OPTION1_MARATHI, question.getOption1_marathi());
                values.put(OPTION1_HINDI, question.getOption1_hindi());
                values.put(OPTION2_ENG, question.getOption2_eng());
                values.put(OPTION2_MARATHI, question.getOption2_marathi());
                values.put(OPTION2_HINDI, question.getOption2_hindi());
                values.put(OPTION3_ENG, question.getOption3_eng());
                values.put(OPTION3_MARATHI, question.getOption3_marathi());
                values.put(OPTION3_HINDI, question.getOption3_hindi());
                values.put(OPTION4_ENG, question.getOption4_eng());
                values.put(OPTION4_MARATHI, question.getOption4_marathi());
                values.put(OPTION4_HINDI, question.getOption4_hindi());
                values.put(CORRECT_ANS_ENG, question.getCorrect_ans_eng());
                values.put(CORRECT_ANS_MARATHI, question.getCorrect_ans_marathi());
                values.put(CORRECT_ANS_HINDI, question.getCorrect_ans_hindi());
                // The WHERE clause matches every row with this ID, so duplicates, if any, are all
                // overwritten alike.
                database.update(TABLE_OFFLINE_QUES, values, " ID = ?", new String[]{String.valueOf(question.getId())});
                cursor.close();
            } else {
                // The cursor is closed before the insert, because insertDataInTableQuestion
                // reopens the database into the same field and closes it itself.
                cursor.close();
                insertDataInTableQuestion(question);
            }
        }
        database.close();
    }

    /**
     * Returns every question whose subject equals the argument, in the order SQLite returns them;
     * the list is empty, not null, when nothing matches.
     */
    public ArrayList<QuestionAnswerModel> fetAllQuesWithSubject(String subject) {
        database = this.getReadableDatabase();
        // String.valueOf turns a null subject into the text "null", so that call matches only rows
        // stored with that literal subject.
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_OFFLINE_QUES + " WHERE " + SUBJECT + " = ?", new String[]{String.valueOf(subject)});
        ArrayList<QuestionAnswerModel> questionDataList = new ArrayList<QuestionAnswerModel>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    QuestionAnswerModel questionData = new QuestionAnswerModel();
                    // The integer ID is turned into a String by concatenation, e.g. 7 becomes "7".
                    // The same concatenation on the next line turns a null subject into "null".
                    questionData.setId("" + cursor.getInt(0));
                    questionData.setSubject("" + cursor.getString(1));
                    // Indexes 2 to 19 follow the column order in onCreate; reordering the table
                    // columns without updating these indexes would put texts in the wrong fields.
                    questionData.setQuestion_eng(cursor.getString(2));
                    questionData.setQuestion_marathi(cursor.getString(3));
                    questionData.setQuestion_hindi(cursor.getString(4));
                    questionData.setOption1_eng(cursor.getString(5));
                    questionData.setOption1_marathi(cursor.getString(6));
                    questionData.setOption1_hindi(cursor.getString(7));
                    questionData.setOption2_eng(cursor.getString(8));
                    questionData.setOption2_marathi(cursor.getString(9));
                    questionData.setOption2_hindi(cursor.getString(10));
                    questionData.setOption3_eng(cursor.getString(11));
                    questionData.setOption3_marathi(cursor.getString(12));
                    questionData.setOption3_hindi(cursor.getString(13));
                    questionData.setOption4_eng(cursor.getString(14));
                    questionData.setOption4_marathi(cursor.getString(15));
                    questionData.setOption4_hindi(cursor.getString(16));
                    questionData.setCorrect_ans_eng(cursor.getString(17));
                    questionData.setCorrect_ans_marathi(cursor.getString(18));
                    questionData.setCorrect_ans_hindi(cursor.getString(19));
                    questionDataList.add(questionData);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        database.close();
        return questionDataList;
    }

    /**
     * Same mapping as fetAllQuesWithSubject, capped at 25 rows.
     */
    public ArrayList<QuestionAnswerModel> fetchFirst25QuesWithSubject(String subject) {
        database = this.getReadableDatabase();
        // There is no ORDER BY, so the 25 rows are whichever matching rows SQLite returns first,
        // not a defined selection.
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_OFFLINE_QUES + " WHERE " + SUBJECT + " = ? LIMIT 25", new String[]{String.valueOf(subject)});
        ArrayList<QuestionAnswerModel> questionDataList = new ArrayList<QuestionAnswerModel>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    QuestionAnswerModel questionData = new QuestionAnswerModel();
                    questionData.setId("" + cursor.getInt(0));
                    questionData.setSubject("" + cursor.getString(1));
                    questionData.setQuestion_eng(cursor.getString(2));
                    questionData.setQuestion_marathi(cursor.getString(3));
                    questionData.setQuestion_hindi(cursor.getString(4));
                    questionData.setOption1_eng(cursor.getString(5));
                    questionData.setOption1_marathi(cursor.getString(6));
                    questionData.setOption1_hindi(cursor.getString(7));
                    questionData.setOption2_eng(cursor.getString(8));
                    questionData.setOption2_marathi(cursor.getString(9));
                    questionData.setOption2_hindi(cursor.getString(10));
                    questionData.setOption3_eng(cursor.getString(11));
                    questionData.setOption3_marathi(cursor.getString(12));
                    questionData.setOption3_hindi(cursor.getString(13));
                    questionData.setOption4_eng(cursor.getString(14));
                    questionData.setOption4_marathi(cursor.getString(15));
                    questionData.setOption4_hindi(cursor.getString(16));
                    questionData.setCorrect_ans_eng(cursor.getString(17));
                    questionData.setCorrect_ans_marathi(cursor.getString(18));
                    questionData.setCorrect_ans_hindi(cursor.getString(19));
                    questionDataList.add(questionData);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        database.close();
        return questionDataList;
    }
}
