/*
 * Fetches the suits of series ws_id from /works/{ws_id}/mechas and parses the JSON array into
 * list; ws_id must be set before get is called.
 */
package top.onehundred.gundamwiki.api.data;

import com.alibaba.fastjson.JSON;

import java.util.List;

import top.onehundred.gundamwiki.api.BaseAPI;
import top.onehundred.gundamwiki.common.model.MobileSuit;

/**
 * The mobile suits of one work series.
 */
public class MechaListAPI extends BaseAPI {
    public String ws_id;
    public List<MobileSuit> list;

    @Override
    protected String getPath() {
        return "/works/" + ws_id + "/mechas";
    }

    @Override
    protected void parse(String json) {
        list = JSON.parseArray(json, MobileSuit.class);
    }
}
