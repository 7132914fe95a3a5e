/*
 * Holds a country code read from a parsed server reply; toString gives the code itself.
 */
package ru.pelraro.mrgservice.data;

import ru.pelraro.mrgservice.MRGSMap;

public class Country {
    private final String code;

    private Country(String code) {
        this.code = code;
    }

    /** The country that the map's "country" member names. */
    public static Country fromMap(MRGSMap map) {
        // String.valueOf turns a missing member into the text "null", so code is never null.
        return new Country(String.valueOf(map.get("country")));
    }

    @Override
    public String toString() {
        return code;
    }
}
