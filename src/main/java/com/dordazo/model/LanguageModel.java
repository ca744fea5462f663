package com.dordazo.model;

/**
 * One language offered on the language screen: its name, its name in its own script, and the
 * locale code that LanguageSessionManager.setNewLocale stores and applies.
 */
public class LanguageModel {

    private String name;
    private String originName;
    private String code;

    public LanguageModel(String name, String originName, String code) {
        this.name = name;
        this.originName = originName;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getOriginName() {
        return originName;
    }

    public String getCode() {
        return code;
    }
}
