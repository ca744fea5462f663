package com.dordazo.classroom.model;

/**
 * A keyword (tag) of a class or a material. toString gives the keyword itself, which is what the
 * keyword fields join with commas when a form is posted.
 */
public class Keyword {

    private String keywordName;

    public Keyword(String keywordName) {
        this.keywordName = keywordName;
    }

    public String getKeywordName() {
        return keywordName;
    }

    @Override
    public String toString() {
        return keywordName;
    }
}
