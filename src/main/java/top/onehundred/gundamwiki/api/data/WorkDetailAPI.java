/*
 * Fetches /works/{id} and parses a single WorkSeries object into ws; set id before get and read ws
 * only after onSuccess.
 */
package top.onehundred.gundamwiki.api.data;

import com.alibaba.fastjson.JSON;

import top.onehundred.gundamwiki.api.BaseAPI;
import top.onehundred.gundamwiki.common.model.WorkSeries;

/**
 * One work series by id.
 */
public class WorkDetailAPI extends BaseAPI {
    public String id;
    public WorkSeries ws;

    @Override
    protected String getPath() {
        return "/works/" + id;
    }

    @Override
    protected void parse(String json) {
        ws = JSON.parseObject(json, WorkSeries.class);
    }
}
