/*
 * Holds the 9.9 index answer. Navigation entries carry a title, a tag and a picture; categories
 * carry an id and a title. Nothing here has a default value, so a field absent from the answer
 * reads as null.
 */
package com.torranor.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 page: its navigation entries, each opening the goods gathered under a tag, and its categories.
 */
public class NineIndexBean {
    private List<Navigation> navigation;
    private List<Category> categories;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Navigation {
        private String title;
        private String tag;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class Category {
        /**
         * Matched against the cid query parameter of a jump URL, and given to each category page
         * as its cid filter.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
