/*
 * Holds one test question: its text, image and language, four options A to D each with a text and
 * an image field, its mark and correct answer, the user's answer, an explanation with an optional
 * image, and its section id and name. Every member is a plain getter or setter with no validation,
 * defaults or derived values, so values are kept exactly as given. Apart from questionNumber and
 * section_id, which are ints, every value, the mark included, is stored as a String.
 */
package com.dordazo.classroom.Test;

public class QuestionModel {
    /**
     * The user's chosen answer, held apart from correct_ans; nothing in this class compares the
     * two.
     */
    private String user_ans;
    private String ansImage;
    private String ans_description;
    /**
     * A numeric display position, separate from the string question_id and question_bank_id.
     */
    private int questionNumber;
    private String question_id;
    private String question_bank_id;
    private String question;
    private String question_image;
    private String question_language;
    /**
     * Each option's text is paired with the image field that follows it (A_img, B_img, C_img,
     * D_img).
     */
    private String option_A;
    private String A_img;
    private String option_B;
    private String B_img;
    private String option_C;
    private String C_img;
    private String option_D;
    private String D_img;
    private String mark;
    private String correct_ans;
    /**
     * The numeric section id, kept alongside the section name in section.
     */
    private int section_id;
    private String section;

    public String getAnsImage() {
        return ansImage;
    }

    public void setAnsImage(String ansImage) {
        this.ansImage = ansImage;
    }

    public String getUser_ans() {
        return user_ans;
    }

    public void setUser_ans(String user_ans) {
        this.user_ans = user_ans;
    }

    public String getAns_description() {
        return ans_description;
    }

    public void setAns_description(String ans_description) {
        this.ans_description = ans_description;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_bank_id() {
        return question_bank_id;
    }

    public void setQuestion_bank_id(String question_bank_id) {
        this.question_bank_id = question_bank_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public String getQuestion_language() {
        return question_language;
    }

    public void setQuestion_language(String question_language) {
        this.question_language = question_language;
    }

    public String getOption_A() {
        return option_A;
    }

    public void setOption_A(String option_A) {
        this.option_A = option_A;
    }

    public String getA_img() {
        return A_img;
    }

    /**
     * The parameter name differs from the field in case, so the field is assigned directly without
     * this.
     */
    public void setA_img(String a_img) {
        A_img = a_img;
    }

    public String getOption_B() {
        return option_B;
    }

    public void setOption_B(String option_B) {
        this.option_B = option_B;
    }

    public String getB_img() {
        return B_img;
    }

    public void setB_img(String b_img) {
        B_img = b_img;
    }

    public String getOption_C() {
        return option_C;
    }

    public void setOption_C(String option_C) {
        this.option_C = option_C;
    }

    public String getC_img() {
        return C_img;
    }

    public void setC_img(String c_img) {
        C_img = c_img;
    }

    public String getOption_D() {
        return option_D;
    }

    public void setOption_D(String option_D) {
        this.option_D = option_D;
    }

    public String getD_img() {
        return D_img;
    }

    public void setD_img(String d_img) {
        D_img = d_img;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCorrect_ans() {
        return correct_ans;
    }

    public void setCorrect_ans(String correct_ans) {
        this.correct_ans = correct_ans;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
