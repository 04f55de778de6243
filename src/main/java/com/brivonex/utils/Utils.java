/*
 * Holds one helper that joins string arrays, reached through a lazily created singleton that is
 * not synchronized.
 */
package com.brivonex.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
    private static Utils _instance;

    public static Utils getInstance() {
        if (_instance == null) {
            _instance = new Utils();
        }
        return _instance;
    }

    /**
     * Joins the arrays in the order given.
     */
    public String[] concatAll(String[]... arrays) {
        List<String> all = new ArrayList<>();
        for (String[] array : arrays) {
            all.addAll(Arrays.asList(array));
        }
        // For example, {a,b} and {c} give {a,b,c}, and no arrays give an empty array. A null array
        // among them makes Arrays.asList throw.
        return all.toArray(new String[0]);
    }
}
