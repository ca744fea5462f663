package com.dordazo.classroom.model;

/**
 * A discussion of a class. The discussion lists keep a list of these only to clear it and count
 * it (the rows themselves are read from JSON), so the class carries no fields.
 */
public class ClassDiscussion {
}
