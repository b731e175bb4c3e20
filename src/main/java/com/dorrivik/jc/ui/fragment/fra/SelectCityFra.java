/*
 * Loads the city list from the server and shows one row per city in the order returned, with a
 * SectionBar attached to the ListView. onSuccess fills listBeans and the adapter rows together, so
 * row position i always names listBeans entry i. The click handler relies on that to return the
 * city's name, addid and name1. The adapter also maps letters to sections for the index bar,
 * reading listBeans directly.
 */
package com.dorrivik.jc.ui.fragment.fra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.DataListBean;
import com.dorrivik.jc.bean.ResultBean;
import com.dorrivik.jc.http.SpotsCallBack;
import com.dorrivik.jc.http.Url;
import com.dorrivik.jc.ui.fragment.TitleFragment;
import com.dorrivik.jc.view.SectionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 选择城市: the cities in order of their initial letter, with an A-Z index bar. A tap returns the
 * city, its region id and its province as "city", "addid" and "name1" with result 111.
 */
public class SelectCityFra extends TitleFragment {

    @BindView(R.id.sbCity)
    SectionBar sbCity;
    @BindView(R.id.lvCity)
    ListView lvCity;

    /**
     * Beans behind the rows, kept in the same order as the adapter's strings.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private CityAdapter cityAdapter;

    @Override
    public String getTitleName() {
        return "选择城市";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_city, container, false);
        ButterKnife.bind(this, rootView);
        cityAdapter = new CityAdapter(getContext());
        lvCity.setAdapter(cityAdapter);
        sbCity.setListView(lvCity);
        lvCity.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("city", listBeans.get(position).name);
            intent.putExtra("addid", listBeans.get(position).addid);
            intent.putExtra("name1", listBeans.get(position).name1);
            // The caller must check for result code 111; the screen closes right after the result
            // is set.
            act.setResult(111, intent);
            act.finishSelf();
        });
        getcitylist();
        return rootView;
    }

    private void getcitylist() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getcitylist, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                listBeans.clear();
                listBeans.addAll(resultBean.dataList);
                // Both lists are cleared before refilling, so a repeated load replaces the rows
                // instead of appending to them; an error leaves whatever was already shown.
                cityAdapter.clear();
                for (DataListBean bean : listBeans) cityAdapter.add(bean.letter + "  " + bean.name);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /** Rows "S  苏州市"; section i is the letter 'A' + i, found at its first city. */
    private class CityAdapter extends ArrayAdapter<String> implements SectionIndexer {

        CityAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int section) {
            for (int i = 0; i < listBeans.size(); i++) {
                // Returns the first city whose letter is at or past the section's letter. With
                // letters A, B, S, section 2 ('C') gives the index of the S row. If no city
                // qualifies, the last index is returned, which is -1 for an empty list.
                if (listBeans.get(i).letter.charAt(0) >= 'A' + section) return i;
            }
            return listBeans.size() - 1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Maps a row back to its letter's offset from 'A', so 'S' gives 18; each letter must
            // be non-empty, because charAt(0) throws otherwise.
            return listBeans.get(position).letter.charAt(0) - 'A';
        }
    }
}
