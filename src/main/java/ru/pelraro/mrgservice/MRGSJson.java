package ru.pelraro.mrgservice;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class MRGSJson {
    /** The members of the JSON object in text, or null when the text holds none. */
    public static MRGSMap mapWithString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            MRGSMap map = new MRGSMap();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
