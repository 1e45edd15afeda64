/*
 * Carries one previous-exam question as strings (its id, question text, four option texts and the
 * correct answer), each with a plain getter and setter that neither checks nor converts.
 */
package cyratix.citybridge.com.gcctbc.Models;

/**
 * One question of a previous exam paper, as read from the prev_exam table.
 */
public class PreviousExamModel {
    /**
     * The id stays text even when it holds digits, so callers compare it as a string.
     */
    private String id;
    private String question;
    private String opt1;
    private String opt2;
    private String opt3;
    private String opt4;
    /**
     * Nothing in this class ties correct_answer to opt1 to opt4; any match against a chosen option
     * happens outside it, and the field is null until set.
     */
    private String correct_answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOpt1() {
        return opt1;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public String getOpt2() {
        return opt2;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public String getOpt3() {
        return opt3;
    }

    public void setOpt3(String opt3) {
        this.opt3 = opt3;
    }

    public String getOpt4() {
        return opt4;
    }

    public void setOpt4(String opt4) {
        this.opt4 = opt4;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }
}
