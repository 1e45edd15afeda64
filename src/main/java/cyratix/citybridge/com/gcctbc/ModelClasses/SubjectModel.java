/*
 * Holds one subject's id, name and attempts as plain strings with getters and setters and no
 * checks. exam_attempts is never parsed here, so a caller that needs the numbers in a value such
 * as "2/20" must split the text itself.
 */
package cyratix.citybridge.com.gcctbc.ModelClasses;

/**
 * One subject of the subject grid, with its attempts as text such as "2/20".
 */
public class SubjectModel {
    private String subject_id;
    private String subject;
    private String exam_attempts;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getExam_attempts() {
        return exam_attempts;
    }

    public void setExam_attempts(String exam_attempts) {
        this.exam_attempts = exam_attempts;
    }
}
