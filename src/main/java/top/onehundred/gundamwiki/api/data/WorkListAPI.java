/*
 * Fetches /works with no parameters and parses the JSON array into a list of WorkSeries, which is
 * filled by the time onSuccess runs.
 */
package top.onehundred.gundamwiki.api.data;

import com.alibaba.fastjson.JSON;

import java.util.List;

import top.onehundred.gundamwiki.api.BaseAPI;
import top.onehundred.gundamwiki.common.model.WorkSeries;

/**
 * All work series.
 */
public class WorkListAPI extends BaseAPI {
    public List<WorkSeries> list;

    @Override
    protected String getPath() {
        return "/works";
    }

    @Override
    protected void parse(String json) {
        list = JSON.parseArray(json, WorkSeries.class);
    }
}
