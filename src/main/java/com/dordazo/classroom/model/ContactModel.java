package com.dordazo.classroom.model;

/** A phone contact kept by DatabaseHandler: its name, number and whether it is an app user. */
public class ContactModel {

    private final String name;
    private final String number;
    private final int is_user;

    public ContactModel(String name, String number, int is_user) {
        this.name = name;
        this.number = number;
        this.is_user = is_user;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getIs_user() {
        return is_user;
    }
}
