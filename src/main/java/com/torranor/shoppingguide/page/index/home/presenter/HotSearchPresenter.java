package com.torranor.shoppingguide.page.index.home.presenter;

import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public class HotSearchPresenter {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
