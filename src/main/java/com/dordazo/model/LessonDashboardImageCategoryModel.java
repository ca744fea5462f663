package com.dordazo.model;

/**
 * One lesson planner dashboard entry: a string resource for its name and a drawable for its image.
 */
public class LessonDashboardImageCategoryModel {
    private final int categoryName;
    private final int categoryImage;

    public LessonDashboardImageCategoryModel(int categoryName, int categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public int getCategoryName() {
        return categoryName;
    }

    public int getCategoryImage() {
        return categoryImage;
    }
}
