/*
 * Gson fills one instance per category object, and LiveStreamDBHandler.addMovieCategories copies
 * its three values into a movie_categories row.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

/** A movie category of the get_vod_categories answer. */
public class VodCategoriesCallback {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Boxed, so a missing parent_id stays null; the handler's category() stores that null as 0,
     * which its parent_id = 0 query counts as top level.
     */
    @SerializedName("parent_id")
    private Integer parentId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
