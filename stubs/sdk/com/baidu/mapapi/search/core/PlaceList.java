// Stand-in helper for the Baidu search SDK stand-ins (no class of the real SDK): the small place
// list PoiSearch, SuggestionSearch and GeoCoder answer from, read from baidu-places.txt on the
// class path (kept in stubs/sdk/). Lines: name|address|city|latitude|longitude; '#' starts a comment.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {

    private static final String FILE = "/baidu-places.txt";
    private static List<String[]> places;

    private PlaceList() {
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            InputStream in = PlaceList.class.getResourceAsStream(FILE);
            if (in == null) {
                throw new IllegalStateException(FILE + " is not on the class path");
            }
            List<String[]> list = new ArrayList<String[]>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() > 0 && !line.startsWith("#")) {
                        list.add(line.split("\\|"));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + FILE, e);
            }
            places = list;
        }
        return places;
    }

    private static PoiInfo toPoi(String[] p) {
        PoiInfo info = new PoiInfo();
        info.name = p[0];
        info.address = p[1];
        info.city = p[2];
        info.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
        return info;
    }

    /** "北京" and "北京市" are one city; an empty city matches every place. */
    private static boolean sameCity(String placeCity, String city) {
        return city == null || city.length() == 0 || placeCity.contains(city) || city.contains(placeCity);
    }

    /** Places in the city whose name or address holds the keyword, at most max of them. */
    public static List<PoiInfo> search(String city, String keyword, int max) {
        List<PoiInfo> result = new ArrayList<PoiInfo>();
        if (keyword == null || keyword.trim().length() == 0) {
            return result;
        }
        String key = keyword.trim();
        for (String[] p : places()) {
            if (result.size() >= max) {
                break;
            }
            if (sameCity(p[2], city) && (p[0].contains(key) || p[1].contains(key))) {
                result.add(toPoi(p));
            }
        }
        return result;
    }

    /** Places whose name holds the keyword, those in the given city first. */
    public static List<PoiInfo> suggest(String city, String keyword) {
        List<PoiInfo> inCity = new ArrayList<PoiInfo>();
        List<PoiInfo> elsewhere = new ArrayList<PoiInfo>();
        if (keyword == null || keyword.trim().length() == 0) {
            return inCity;
        }
        String key = keyword.trim();
        for (String[] p : places()) {
            if (p[0].contains(key)) {
                (sameCity(p[2], city) ? inCity : elsewhere).add(toPoi(p));
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(final LatLng point, double radiusMetres) {
        List<PoiInfo> result = new ArrayList<PoiInfo>();
        for (String[] p : places()) {
            PoiInfo info = toPoi(p);
            if (DistanceUtil.getDistance(point, info.location) <= radiusMetres) {
                result.add(info);
            }
        }
        Collections.sort(result, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location),
                        DistanceUtil.getDistance(point, b.location));
            }
        });
        return result;
    }
}
