/*
 * A String-keyed HashMap, so its iteration order follows hashing, not insertion.
 */
package ru.pelraro.mrgservice;

import java.util.HashMap;

public class MRGSMap extends HashMap<String, Object> {
}
