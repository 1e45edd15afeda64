/*
 * Holds one quiz question in three languages. For English, Hindi and Marathi it stores the
 * question text, four options and the correct answer. It also has a separate language-neutral
 * question, an id, a subject and the answer chosen by the user. Every member is a plain getter or
 * setter with no logic, so the class never picks a language, compares answers or keeps the
 * language variants in step. All fields start null.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class QuestionAnswerModel {
    /**
     * One declaration covering 18 String fields: three question texts, twelve options (four per
     * language) and three correct answers.
     */
    private String question_eng, question_hindi,
            question_marathi, option1_eng, option2_eng, option3_eng,
            option4_eng, option1_marathi, option2_marathi, option3_marathi,
            option4_marathi, option1_hindi, option2_hindi, option3_hindi, option4_hindi,
    correct_ans_eng, correct_ans_marathi, correct_ans_hindi;

    /**
     * Returns only the standalone question field. It is not derived from question_eng,
     * question_hindi or question_marathi, and setting those leaves it unchanged.
     */
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    private String question;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared after its accessors but an ordinary instance field. It is a String, so ids are
     * compared as text rather than numbers.
     */
    private String id;

    public String getOption1_eng() {
        return option1_eng;
    }

    public void setOption1_eng(String option1_eng) {
        this.option1_eng = option1_eng;
    }

    public String getOption2_eng() {
        return option2_eng;
    }

    public void setOption2_eng(String option2_eng) {
        this.option2_eng = option2_eng;
    }

    public String getOption3_eng() {
        return option3_eng;
    }

    public void setOption3_eng(String option3_eng) {
        this.option3_eng = option3_eng;
    }

    public String getOption4_eng() {
        return option4_eng;
    }

    public void setOption4_eng(String option4_eng) {
        this.option4_eng = option4_eng;
    }

    public String getOption1_marathi() {
        return option1_marathi;
    }

    public void setOption1_marathi(String option1_marathi) {
        this.option1_marathi = option1_marathi;
    }

    public String getOption2_marathi() {
        return option2_marathi;
    }

    public void setOption2_marathi(String option2_marathi) {
        this.option2_marathi = option2_marathi;
    }

    public String getOption3_marathi() {
        return option3_marathi;
    }

    public void setOption3_marathi(String option3_marathi) {
        this.option3_marathi = option3_marathi;
    }

    public String getOption4_marathi() {
        return option4_marathi;
    }

    public void setOption4_marathi(String option4_marathi) {
        this.option4_marathi = option4_marathi;
    }

    public String getOption1_hindi() {
        return option1_hindi;
    }

    public void setOption1_hindi(String option1_hindi) {
        this.option1_hindi = option1_hindi;
    }

    public String getOption2_hindi() {
        return option2_hindi;
    }

    public void setOption2_hindi(String option2_hindi) {
        this.option2_hindi = option2_hindi;
    }

    public String getOption3_hindi() {
        return option3_hindi;
    }

    public void setOption3_hindi(String option3_hindi) {
        this.option3_hindi = option3_hindi;
    }

    public String getOption4_hindi() {
        return option4_hindi;
    }

    public void setOption4_hindi(String option4_hindi) {
        this.option4_hindi = option4_hindi;
    }

    /**
     * Stored as free text with nothing tying it to one of the four options. Any check of a
     * selected answer against it happens outside this class.
     */
    public String getCorrect_ans_eng() {
        return correct_ans_eng;
    }

    public void setCorrect_ans_eng(String correct_ans_eng) {
        this.correct_ans_eng = correct_ans_eng;
    }

    public String getCorrect_ans_marathi() {
        return correct_ans_marathi;
    }

    public void setCorrect_ans_marathi(String correct_ans_marathi) {
        this.correct_ans_marathi = correct_ans_marathi;
    }

    public String getCorrect_ans_hindi() {
        return correct_ans_hindi;
    }

    public void setCorrect_ans_hindi(String correct_ans_hindi) {
        this.correct_ans_hindi = correct_ans_hindi;
    }


    public String getQuestion_eng() {
        return question_eng;
    }

    public void setQuestion_eng(String question_eng) {
        this.question_eng = question_eng;
    }

    public String getQuestion_hindi() {
        return question_hindi;
    }

    public void setQuestion_hindi(String question_hindi) {
        this.question_hindi = question_hindi;
    }

    public String getQuestion_marathi() {
        return question_marathi;
    }

    public void setQuestion_marathi(String question_marathi) {
        this.question_marathi = question_marathi;
    }

    /**
     * Subject label for the question, kept as an unchecked String.
     */
    private String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the user's choice recorded via setSelectedAnswer, or null if none was ever set.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    private String selectedAnswer;
}
