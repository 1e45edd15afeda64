/*
 * Builds fixed, hard-coded lists: subject names for two typing speeds, six sample SubjectModel
 * entries and an empty SubjectModel list. Each call creates a new list, so a caller can change its
 * copy without affecting later calls.
 */
package cyratix.citybridge.com.gcctbc.DataSet;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.ModelClasses.SubjectModel;

public class DataSet {
    /**
     * Five subject names, in insertion order, for the 30 WPM guest case.
     */
    public ArrayList<String> getGuestSubjects30WPM() {
        ArrayList<String> subjects = new ArrayList<>();
        subjects.add("OPERATING SYSTEM & FUNDAMENTALS");
        subjects.add("MS-WORD");
        subjects.add("MS-EXCEL");
        subjects.add("POWERPOINT");
        subjects.add("INTERNET");
        return subjects;
    }

    /**
     * Same as the 30 WPM list, with "Page Maker" added before INTERNET, giving six names.
     */
    public ArrayList<String> getGuestSubjects40WPM() {
        ArrayList<String> subjects = new ArrayList<>();
        subjects.add("OPERATING SYSTEM & FUNDAMENTALS");
        subjects.add("MS-WORD");
        subjects.add("MS-EXCEL");
        subjects.add("POWERPOINT");
        subjects.add("Page Maker");
        subjects.add("INTERNET");
        return subjects;
    }

    /**
     * Six fixed subjects with IDs SUB001 to SUB006, whose attempts are stored as text such as
     * "2/20".
     */
    public ArrayList<SubjectModel> getSubjectDataSet() {
        ArrayList<SubjectModel> subjectDataList = new ArrayList<SubjectModel>();
        // Each entry is a new SubjectModel object; reusing one object and only re-setting fields
        // would add the same object six times, and every entry would show the last values.
        SubjectModel data = new SubjectModel();
        data.setSubject_id("SUB001");
        data.setSubject("FOC");
        data.setExam_attempts("2/20");
        subjectDataList.add(data);

        SubjectModel data1 = new SubjectModel();
        data1.setSubject_id("SUB002");
        data1.setSubject("DTP");
        data1.setExam_attempts("8/20");
        subjectDataList.add(data1);

        SubjectModel data2 = new SubjectModel();
        data2.setSubject_id("SUB003");
        data2.setSubject("MS-CIT");
        data2.setExam_attempts("5/20");
        subjectDataList.add(data2);

        SubjectModel data3 = new SubjectModel();
        data3.setSubject_id("SUB004");
        data3.setSubject("C");
        data3.setExam_attempts("15/20");
        subjectDataList.add(data3);

        SubjectModel data4 = new SubjectModel();
        data4.setSubject_id("SUB005");
        data4.setSubject("C++");
        data4.setExam_attempts("14/20");
        subjectDataList.add(data4);

        SubjectModel data5 = new SubjectModel();
        data5.setSubject_id("SUB006");
        data5.setSubject("JAVA");
        data5.setExam_attempts("17/20");
        subjectDataList.add(data5);
        return subjectDataList;
    }

    /**
     * Returns a new empty list, never null, so callers can iterate or add to it without a null
     * check.
     */
    public ArrayList<SubjectModel> empltyDataSet(){
        ArrayList<SubjectModel> subjectDataList = new ArrayList<SubjectModel>();
        return subjectDataList;
    }
}
