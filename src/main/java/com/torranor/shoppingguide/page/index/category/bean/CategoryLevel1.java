/*
 * A holder that Gson fills by field name. It is Serializable so that CategoryLevel2Fg can keep it
 * in its arguments. Its nested sub-category type must be Serializable too, because the list is
 * serialized along with it.
 */
package com.torranor.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category with its picture and its sub-categories.
 */
public class CategoryLevel1 implements Serializable {
    private String name;
    private String image;
    private List<CategoryLevel2> subcategories;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel2> getSubcategories() {
        return subcategories;
    }

    /**
     * A sub-category with a name and a picture URL, shown as one cell of CategoryLevel2Fg's grid.
     */
    public static class CategoryLevel2 implements Serializable {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
