package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.fragment.SearchFragment;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: the search field above R.id.fragment_container, which first holds SearchFragment
 * (history and hot keywords) and then SearchResultFragment (result tabs). The fragments read and
 * write keyword, recordList and etSearch directly. The history is kept as a JSON array in SPUtils
 * under "search_record", most recent first.
 */
public class SearchActivity extends BaseAty {

    public String keyword;
    public List<String> recordList;
    public EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SearchFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setToolBarTitle("搜索");
        etSearch = (EditText) findViewById(R.id.et_search);
    }

    @Override
    public void initData() {
        String json = SPUtils.getString("search_record");
        List<String> saved = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
                }.getType());
        recordList = saved != null ? saved : new ArrayList<String>();
    }

    /**
     * Moves keyword to the front of the history (without duplicating it) and saves the history.
     */
    public void handleRecord() {
        recordList.remove(keyword);
        recordList.add(0, keyword);
        SPUtils.putString("search_record", new Gson().toJson(recordList));
    }
}
