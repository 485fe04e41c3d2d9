package com.garlador.igmp6ble.utils.openfile;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the rows of the file dialogs by their "name" entry.
 */
public class SortByName implements Comparator<Map<String, Object>> {
    @Override
    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
        String n1 = (String) o1.get("name");
        String n2 = (String) o2.get("name");
        return n1.compareTo(n2);
    }
}
