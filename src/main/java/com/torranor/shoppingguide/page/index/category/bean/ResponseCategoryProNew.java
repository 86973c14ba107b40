/*
 * Binds the category response to a list of level-one categories.
 */
package com.torranor.shoppingguide.page.index.category.bean;

import com.torranor.shoppingguide.network.ApiResponse;

import java.util.List;

public class ResponseCategoryProNew extends ApiResponse<List<CategoryLevel1>> {
}
