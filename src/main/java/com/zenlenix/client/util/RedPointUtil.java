package com.zenlenix.client.util;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import cn.zenlenix.lib_core.utils.ListUtils;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.bean.RedPointDBBean;
import com.zenlenix.client.bean.result.RedPointResult;
import com.zenlenix.client.event.RedPointEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 红点信息
 *
 */

public class RedPointUtil {

    /**
     * Version 242 also appears as a literal in every query and in saved rows. All of them must
     * change together.
     */
    private static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("red_point_db")
            .setDbVersion(242)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                // Errors during upgrade are only logged, and opening the database continues.
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    try {
                        db.dropTable(RedPointDBBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


    private static RedPointDBBean findRedPoint(String id) {
        // Single quotes are doubled so the id stays one SQL literal, e.g. a'b becomes 'a''b'. Only
        // rows at version 242 match.
        String sql = "select * from red_point where id = '" + id.replace("'", "''") + "' and version = '242'";
        DbManager db = x.getDb(daoConfig);


        RedPointDBBean bean = null;
        try {

            Cursor cursor = db.execQuery(sql);
            try {
                if (cursor.moveToFirst()) {
                    bean = new RedPointDBBean();
                    bean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    bean.setVersion(cursor.getInt(cursor.getColumnIndexOrThrow("version")));
                    bean.setItemId(cursor.getString(cursor.getColumnIndexOrThrow("itemId")));
                    bean.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                }
            } finally {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 同步红点信息
     *
     * @param context
     * @param isHeader
     */
    public static synchronized void syncRedPoint(final Context context, boolean isHeader) {


        HttpRequest.getInstance().getRedPoints(context, isHeader, new JDHttpResponseHandler<List<RedPointResult>>(new TypeReference<JDResult<List<RedPointResult>>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<List<RedPointResult>> response) {
                // On failure, last_check_time and the stored rows are left unchanged.
                if (response.isSuccess()) {
                    Log.d("RedPoint", "sync red point success");

                    // The time is stored on every success, even when the list is empty.
                    PreferenceUtil.putLong2(context, "last_check_time", System.currentTimeMillis());
                    if (response != null && !ListUtils.isEmpty(response.getResult())) {
                        saveRedPoints(response.getResult());
                    }
                    // Posted on every successful sync, whether or not any rows were stored: badges and lists redraw.
                    EventBus.getDefault().post(new RedPointEvent());
                } else {
                    Log.d("RedPoint", "sync red point error " + response.getCode() + " Message: " + response.getMessage());
                }
            }
        });
    }

    /**
     * 删除对应类型的红点
     *
     * @param itemId
     * @param type
     */
    public static void deleteRedPoint(String itemId, int type) {

        DbManager db = x.getDb(daoConfig);

        RedPointDBBean redPointDBBean = new RedPointDBBean();
        // The id is the type followed by the item id, as in saveRedPoints, e.g. type 3 and item
        // "42" give "342".
        redPointDBBean.setId(type + itemId);
        try {
            db.delete(redPointDBBean);
        } catch (Exception e) {
            // Failures are only logged. The caller cannot tell whether a row was removed.
            e.printStackTrace();
        }

    }


    /**
     * 判断某一个id 或者 某一类型 或者是否有红点
     *
     * @param itemId
     * @param type
     */
    public static boolean hasRedPoint(String itemId, int... type) {
        DbManager db = x.getDb(daoConfig);


        String sql = "";
        if (type.length < 1) {
            sql = "select * from red_point where version = '242'";
        } else {
            int actualtype = type[0];
            if (TextUtils.isEmpty(itemId)) {
                sql = "select * from red_point where type = '" + actualtype + "' and version = '242'";
            } else {

                // The type is an int, so only itemId needs its quotes escaped.
                sql = "select * from red_point where type = '" + actualtype + "' and itemId = '" + itemId.replace("'", "''") + "' and version = '242'";
            }
        }

        boolean hasRedPoint = false;

        if (TextUtils.isEmpty(sql)) {
            return false;
        }
        try {

            Cursor cursor = db.execQuery(sql);
            try {
                int count = cursor.getCount();
                Log.e("RedPoint", sql + " : " + count);
                hasRedPoint = count > 0;
            } finally {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasRedPoint;
    }


    /**
     * For each non-empty id, a row is written only when none exists at version 242 or the stored
     * row has an empty itemId. Repeated ids in one response are written once.
     */
    static synchronized void saveRedPoints(List<RedPointResult> redPointDatas) {

        if (!ListUtils.isEmpty(redPointDatas)) {

            Log.d("RedPoint", "save red point");
            DbManager db = x.getDb(daoConfig);


            for (int i = 0; i < redPointDatas.size(); i++) {
                RedPointResult redPoint = redPointDatas.get(i);
                // Null entries and entries without ids are skipped.
                if (redPoint != null && !ListUtils.isEmpty(redPoint.getIds())) {
                    for (int j = 0; j < redPoint.getIds().size(); j++) {

                        String id = redPoint.getIds().get(j);

                        Log.d("RedPoint", "Get red point info : [type: " + redPoint.getType() + " id: " + id + "]");

                        if (!TextUtils.isEmpty(id)) {


                            RedPointDBBean redPointDBBean = null;

                            try {
                                redPointDBBean = findRedPoint(redPoint.getType() + id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A row with an empty itemId is treated as absent and written again.
                            if (redPointDBBean == null || TextUtils.isEmpty(redPointDBBean.getItemId())) {


                                redPointDBBean = new RedPointDBBean();
                                redPointDBBean.setId(redPoint.getType() + id);
                                redPointDBBean.setType(redPoint.getType());
                                redPointDBBean.setItemId(id);
                                redPointDBBean.setVersion(242);
                                try {
                                    db.saveOrUpdate(redPointDBBean);

                                    Log.d("RedPoint", "DB save info  : " + redPointDBBean.toString());
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Log.d("RedPoint", "DB have info  : " + redPointDBBean.toString());
                            }
                        }
                    }
                }
            }


        }


    }
}
