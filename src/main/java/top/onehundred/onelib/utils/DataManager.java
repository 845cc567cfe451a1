/*
 * Static persistence helpers over two stores: a private SharedPreferences file that keeps objects
 * and lists as fastjson strings, and an xUtils database for entity classes. Both stores are named
 * from SP_NAME and are reached through the xUtils x entry point. The preference helpers serialize
 * on write and parse on read. The database helpers catch errors, print them and fall back to an
 * empty list or false.
 */
package top.onehundred.onelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DataManager {
    /**
     * Names the preferences file and, with a ".db" suffix, the database file.
     */
    public static final String SP_NAME = "stuaa";

    public static SharedPreferences getSharedPreference() {
        return x.app().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new DaoConfig on every call, at database version 1, before handing it to x.getDb.
     */
    public static DbManager getDb() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName(SP_NAME + ".db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        return x.getDb(daoConfig);
    }

    /**
     * 保存bean
     */
    public static void setSharedBean(String key, Object value) {
        SharedPreferences sharedPreferences = getSharedPreference();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // A null value is stored as a null string rather than as JSON text.
        if (value == null) {
            edit.putString(key, null);
        } else {
            String toJson = JSON.toJSONString(value);
            edit.putString(key, toJson);
        }
        // commit writes synchronously before returning; its success flag is not checked.
        edit.commit();
    }

    /**
     * 获取bean
     */
    public static <T> T getSharedBean(String key, Class<T> tClass) {
        SharedPreferences sharedPreferences = getSharedPreference();
        T t = null;
        // A missing key passes "" to the parser. Any parse exception, such as JSON that does not
        // fit tClass, is swallowed and null is returned.
        try {
            t = JSON.parseObject(sharedPreferences.getString(key, ""), tClass);
        } catch (Exception e) {
        }
        return t;
    }


    /**
     * 保存列表
     */
    public static void setSharedList(String key, List<? extends Object> value) {
        SharedPreferences sharedPreferences = getSharedPreference();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (value == null) {
            // Null is stored as an empty JSON array, so reading it back gives an empty list
            // instead of null.
            edit.putString(key, "[]");
        } else {
            String toJson = JSON.toJSONString(value);
            edit.putString(key, toJson);
        }
        edit.commit();
    }

    /**
     * 获取列表
     */
    public static <T> List<T> getSharedList(String key, Class<T> tClass) {
        SharedPreferences sharedPreferences = getSharedPreference();
        // A missing key defaults to an empty array. Parse errors are not caught here and reach the
        // caller.
        String string = sharedPreferences.getString(key, "[]");
        return JSON.parseArray(string, tClass);
    }

    // 清除所有数据
    public static void clearAllShared() {
        // Removes every key in this preferences file, beans and lists alike. The database is left
        // untouched.
        getSharedPreference().edit().clear().commit();
    }

    public static <T> List<T> getDataList(Class<T> tClass) {
        // A null orderBy and a limit of -1 mean no ordering and no row limit.
        return getDataList(tClass, null, false, -1);
    }

    /**
     * Example: getDataList(Item.class, "time", true, 10) sorts by time in descending order and
     * keeps at most 10 rows. The result is always a new list, which is empty when an exception
     * occurs or findAll returns null.
     */
    public static <T> List<T> getDataList(Class<T> tClass,
                                          String orderBy, boolean desc, int limit) {
        List<T> data = new ArrayList<>();
        try {
            Selector<T> selector = getDb().selector(tClass);
            if (orderBy != null) {
                selector = selector.orderBy(orderBy, desc);
            }
            // Only -1 turns the limit off; 0 and other negative values are passed on to the
            // selector.
            if (limit != -1) {
                selector.limit(limit);
            }
            List<T> list = selector.findAll();
            if (list != null) {
                data.addAll(list);
            }
        } catch (Exception e) {
            // Any failure, including opening the database, is printed and leaves data empty.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 保存数据
     */
    public static boolean saveOrUpdateData(Object o) {
        try {
            // Returns false when a DbException is thrown and true otherwise.
            getDb().saveOrUpdate(o);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 清除数据
     */
    public static boolean deleteData(Class tClass) {
        try {
            // Targets the whole table mapped to tClass, not one row; false on DbException.
            getDb().delete(tClass);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
