/*
 * Caches location points in one SQLite table, points, whose columns all hold text. A single
 * instance, built lazily through a holder class, opens the writable database in its constructor.
 * upDataPoints reads every stored row through getPoints and compares the new point only with the
 * last row. It rejects a point that has no fix, has the same coordinates as that row, or lies 3000
 * meters or less from it, and inserts anything else. The three data methods are synchronized on
 * the instance, and deleteAllPoinst empties the table.
 */
package com.ralrezo.driverapp.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralrezo.driverapp.bean.Point;
import com.ralrezo.driverapp.client.DriverApp;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 地理位置数据库辅助类
 */
public class LocationDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ralrezo_driver.db";
    /**
     * onUpgrade does nothing, so raising this number leaves the existing table as it is.
     */
    private static final int version = 1;
    private static final String TABLE_NAME = "points";
    private static final String sql = "create table  points( creationTime varchar , latitude varchar,longitude varchar ,"
            + "carNum varchar ,hardwareCode varchar);";

    private SQLiteDatabase db = null;
    private List<Point> pointList;
    /**
     * The context comes from DriverApp.getInstance(), and the database is opened at once on
     * whichever thread first calls getInstance.
     */
    private LocationDbHelper() {
        super(DriverApp.getInstance(), DATABASE_NAME, null, version);
        db = this.getWritableDatabase();
    }

    private static class LocationDbHelperHolder {
        private static final LocationDbHelper LOCATION_DB_HELPER = new LocationDbHelper();
    }

    public static LocationDbHelper getInstance() {
        return LocationDbHelperHolder.LOCATION_DB_HELPER;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * 保存点的坐标利用db.insert
     *
     */
    public synchronized void upDataPoints(Point point){

        if (db == null) {
            db  = this.getWritableDatabase();
        }
        if (point == null) {
            return;
        }
        // The whole table is loaded and only its last row is compared; on an empty table the
        // checks below are skipped and the point is inserted as given.
        List<Point> list = getPoints();
        if (list!= null && !list.isEmpty()) {
            // A point with a null latitude or longitude bypasses every check and is inserted.
            if(point.getLatitude()!=null && point.getLongitude()!=null){
                // This string is how Double.MIN_VALUE prints, and the code treats it as no fix and
                // rejects the point.
                if(point.getLatitude().equals("4.9E-324")
                        ||point.getLongitude().equals("4.9E-324")){
                    Log.i("TAG", "无定位结果，不保存");
                    return;
                }
                // A point is dropped when both its latitude and its longitude equal the last
                // row's.
                if(point.getLatitude().equals(list.get(list.size()-1).getLatitude())
                    && point.getLongitude().equals(list.get(list.size()-1).getLongitude())) {
                    Log.i("TAG", "有重复点,不保存"+point.getCreationTime());
                    return;
                }
                if (list.get(list.size()-1).getLatitude() != null
                        && list.get(list.size()-1).getLongitude() != null) {
                // new Double parses the stored strings, so a non-numeric value throws
                // NumberFormatException here.
                Double distance =  Distance(new Double(list.get(list.size()-1).getLatitude()),
                        new Double(list.get(list.size()-1).getLongitude()),
                        new Double(point.getLatitude()),
                        new Double(point.getLongitude()));
                // Distance returns meters, so the threshold is 3000 m. At equal longitude, a
                // latitude change of 0.01 degrees gives about 1112 m and is dropped, while 0.03
                // degrees gives about 3336 m and is stored.
                if (distance <= 3 * 1000) {
                    Log.i("TAG", "距离太短,不保存"+point.getCreationTime());
                    return;
                }
                }
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("creationTime", point.getCreationTime());
        cv.put("latitude", point.getLatitude());
        cv.put("longitude", point.getLongitude());
        cv.put("carNum", point.getCarNum());
        cv.put("hardwareCode", point.getHardwareCode());
        db.insert(TABLE_NAME, null, cv);
        Log.i("TAG", "creationTime1111"+point.getCreationTime());
        Log.i("TAG", "latitude1111"+point.getLatitude());
        Log.i("TAG", "longitude1111"+point.getLongitude());
    }


    /**
     * 查询所有缓存的点坐标
     */
    public synchronized List<Point> getPoints() {
        if (db == null) {
            db = this.getWritableDatabase();
        }

        // A fresh list replaces the field on every call, so a list returned earlier is not changed
        // by later reads.
        pointList = new ArrayList<Point>();
        synchronized (this.pointList) {
            Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Point point = new Point();
                    point.setCarNum(cursor.getString(cursor.getColumnIndex("carNum")));
                    point.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                    point.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                    point.setCreationTime(cursor.getString(cursor.getColumnIndex("creationTime")));
                    point.setHardwareCode(cursor.getString(cursor.getColumnIndex("hardwareCode")));
                    pointList.add(point);
                }
                // Rows are read without ORDER BY, in the order SQLite returns them.
                cursor.close();
            }
            return pointList;
        }
    }

    /**
     * 删除所有保存在points表里的缓存点
     */
    public synchronized void deleteAllPoinst() {
        if (db == null) {
            return;
        }
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Uses a flat-earth approximation with R in meters. The second-coordinate difference is scaled
     * by the cosine of the mean of the first coordinates, then combined with the first-coordinate
     * difference by hypot. The caller passes the stored point's latitude and longitude first, then
     * the new point's.
     */
    public Double Distance(double e1, double n1, double e2, double n2) {
        double R = 6370996.81;
        return Math.hypot((n2 - n1) * Math.PI * R * Math.cos(((e1 + e2) / 2 * Math.PI) / 180) / 180,
                (e2 - e1) * Math.PI * R / 180);
    }
}
