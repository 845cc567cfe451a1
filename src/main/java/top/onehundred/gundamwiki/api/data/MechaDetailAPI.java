/*
 * Fetches /mechas/{id} and parses the body as a single MobileSuit into ms; set id before get and
 * read ms in onSuccess.
 */
package top.onehundred.gundamwiki.api.data;

import com.alibaba.fastjson.JSON;

import top.onehundred.gundamwiki.api.BaseAPI;
import top.onehundred.gundamwiki.common.model.MobileSuit;

/**
 * One mobile suit by id.
 */
public class MechaDetailAPI extends BaseAPI {
    public String id;
    public MobileSuit ms;

    @Override
    protected String getPath() {
        return "/mechas/" + id;
    }

    @Override
    protected void parse(String json) {
        ms = JSON.parseObject(json, MobileSuit.class);
    }
}
