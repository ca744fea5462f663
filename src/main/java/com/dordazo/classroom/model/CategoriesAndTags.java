package com.dordazo.classroom.model;

/**
 * An entry of the material form's tag suggestions. The form keeps a list and an adapter of these
 * but fills neither, so the class carries no fields.
 */
public class CategoriesAndTags {
}
