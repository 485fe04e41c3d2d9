/*
 * Reads a controller configuration XML document into a ConfigData7220N. parse walks the
 * pull-parser events once. It copies the Version, ConName and IFWriteContrPassword texts into the
 * result, and a local type code records which Config_ block is open. Inside a block, each element
 * whose name is in ConfigData7220N.getKeys() has its Value attribute turned into an Integer by
 * parseInt. That value is inserted into the block's list at the key's position. The layout
 * accepted is the one ConfigXmlSerializer7220N writes, so serialized entries come back at their
 * original positions.
 */
package com.garlador.igmp6ble.hgm7220n;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXmlPaser7220N {
    /**
     * Builds a new ConfigData7220N on each call and returns it, so null is never returned. Any
     * exception from the parser or from a list insert is rethrown wrapped in a RuntimeException.
     * The method does not close inputStream; the caller still owns it.
     */
    public static ConfigData7220N parse(InputStream inputStream) {
        ConfigData7220N configData = new ConfigData7220N();
        // Code of the Config_ block currently open, equal to the number in its tag name, and -1
        // while no block is open. Key elements met while it is -1 match no branch below and are
        // skipped. For example, <Config_1776> sets 1776, its key elements go to config1776, and
        // </Config_1776> sets -1 again.
        int type = -1;
        // Fetched once so every lookup below uses the same list. An element's position in it is
        // its index in the block list, e.g. the key at position 3 goes to index 3.
        List<String> keys = ConfigData7220N.getKeys();
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            // Forces UTF-8 decoding rather than detecting it, which matches the UTF-8 the
            // serializer writes.
            pullParser.setInput(inputStream, "UTF-8");
            // The first event is START_DOCUMENT. The loop reads the next event only at its bottom,
            // so each event, this one included, passes through the switch once.
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Names are tested in this order, so a name equal to a field or block tag
                        // is handled by that branch and never reaches the key check further down.
                        // Info and Config match but change nothing; their children arrive as their
                        // own START_TAG events.
                        if ("Info".equals(pullParser.getName())) {

                        } else if ("Version".equals(pullParser.getName())) {
                            // nextText() reads the element's text and leaves the parser on its
                            // END_TAG. The next() at the bottom of the loop then steps past that
                            // end tag, so the END_TAG case never sees Version, ConName or
                            // IFWriteContrPassword. An empty element yields an empty string.
                            configData.version = pullParser.nextText();
                        } else if ("ConName".equals(pullParser.getName())) {
                            configData.conName = pullParser.nextText();
                        } else if ("IFWriteContrPassword".equals(pullParser.getName())) {
                            configData.ifWriteContrPassword = pullParser.nextText();
                        } else if ("Config".equals(pullParser.getName())) {

                        } else if ("Config_1000".equals(pullParser.getName())) {
                            // Only sets the block code; the block's children arrive as later
                            // events and are routed by it. A block opened before the previous one
                            // closes replaces the code.
                            type = 1000;
                        } else if ("Config_1100".equals(pullParser.getName())) {
                            type = 1100;
                        } else if ("Config_1200".equals(pullParser.getName())) {
                            type = 1200;
                        } else if ("Config_1300".equals(pullParser.getName())) {
                            type = 1300;
                        } else if ("Config_1400".equals(pullParser.getName())) {
                            type = 1400;
                        } else if ("Config_1500".equals(pullParser.getName())) {
                            type = 1500;
                        } else if ("Config_1600".equals(pullParser.getName())) {
                            type = 1600;
                        } else if ("Config_1700".equals(pullParser.getName())) {
                            type = 1700;
                        } else if ("Config_1776".equals(pullParser.getName())) {
                            type = 1776;
                        } else if ("Config_1900".equals(pullParser.getName())) {
                            type = 1900;
                        } else if ("Config_1993".equals(pullParser.getName())) {
                            type = 1993;
                        } else if ("Config_2000".equals(pullParser.getName())) {
                            type = 2000;
                        } else if ("Config_2093".equals(pullParser.getName())) {
                            type = 2093;
                        } else if ("Config_2186".equals(pullParser.getName())) {
                            type = 2186;
                        } else if ("Config_2500".equals(pullParser.getName())) {
                            type = 2500;
                        } else if ("Config_2593".equals(pullParser.getName())) {
                            type = 2593;
                        } else if ("Config_3000".equals(pullParser.getName())) {
                            type = 3000;
                        } else if ("Config_4000".equals(pullParser.getName())) {
                            type = 4000;
                        } else if ("Config_4100".equals(pullParser.getName())) {
                            type = 4100;
                        } else if ("Config_4200".equals(pullParser.getName())) {
                            type = 4200;
                        } else if ("Config_4500".equals(pullParser.getName())) {
                            type = 4500;
                        } else if ("Config_4600".equals(pullParser.getName())) {
                            type = 4600;
                        } else if ("Config_4700".equals(pullParser.getName())) {
                            type = 4700;
                        } else if (keys.contains(pullParser.getName())) {
                            if(1000 == type){
                                // List.add(index, value) inserts rather than appends. The entry
                                // lands at the key's position in getKeys(), and later entries
                                // shift right. The index must be at most the list's current size.
                                // With an empty list, a first element whose key sits at index 2
                                // throws IndexOutOfBoundsException, which ends the parse and
                                // reaches the caller. Elements written in key order, as the
                                // serializer writes them, always hit index == size and simply
                                // append.
                                configData.config1000.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1100 == type){
                                // Duplicates are inserted, not replaced. If the key at position 0
                                // appears twice in Config_1100, the second value goes in at index
                                // 0 and the first moves to index 1, so the list grows by one for
                                // each element.
                                configData.config1100.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1200 == type){
                                configData.config1200.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1300 == type){
                                configData.config1300.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1400 == type){
                                configData.config1400.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1500 == type){
                                configData.config1500.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1600 == type){
                                configData.config1600.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1700 == type){
                                configData.config1700.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1776 == type){
                                configData.config1776.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1900 == type){
                                configData.config1900.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(1993 == type){
                                configData.config1993.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(2000 == type){
                                configData.config2000.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(2093 == type){
                                configData.config2093.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(2186 == type){
                                configData.config2186.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(2500 == type){
                                configData.config2500.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(2593 == type){
                                configData.config2593.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(3000 == type){
                                configData.config3000.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4000 == type){
                                configData.config4000.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4100 == type){
                                configData.config4100.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4200 == type){
                                configData.config4200.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4500 == type){
                                configData.config4500.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4600 == type){
                                configData.config4600.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }else if(4700 == type){
                                configData.config4700.add(keys.indexOf(pullParser.getName()), parseInt(pullParser.getAttributeValue(null
                                        , "Value")));
                            }
                        }
                        break;
                    // Closing any Config_ block returns the code to -1, so key elements between
                    // blocks are ignored until the next block opens.
                    case XmlPullParser.END_TAG:
                        if ("Info".equals(pullParser.getName())) {

                        } else if ("Version".equals(pullParser.getName())) {

                        } else if ("ConName".equals(pullParser.getName())) {

                        } else if ("IFWriteContrPassword".equals(pullParser.getName())) {

                        } else if ("Config".equals(pullParser.getName())) {

                        } else if ("Config_1000".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1100".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1200".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1300".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1400".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1500".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1600".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1700".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1776".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1900".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_1993".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_2000".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_2093".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_2186".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_2500".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_2593".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_3000".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4000".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4100".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4200".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4500".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4600".equals(pullParser.getName())) {
                            type = -1;
                        } else if ("Config_4700".equals(pullParser.getName())) {
                            type = -1;
                        }
                        break;
                    // TEXT events, including the line breaks the serializer writes between
                    // elements, fall here and are ignored.
                    default:
                        break;
                }
                // Advances one event. next() does not report comments or processing instructions,
                // and getEventType() then gives the event it stopped on. Reaching END_DOCUMENT
                // ends the loop.
                pullParser.next();
                eventType = pullParser.getEventType();
            }
        } catch (Exception e) {
            // A malformed document or an out-of-range insert stops parsing here and reaches the
            // caller.
            throw new RuntimeException(e);
        }
        // Tags that never appeared leave their fields as constructed, so an input without Config_
        // blocks adds nothing to any list.
        return configData;
    }
    /**
     * Converts decimal attribute text to an Integer and returns 0 when it cannot: null, empty,
     * non-numeric or out-of-int-range text all give 0. For example, "42" gives 42 and "-7" gives
     * -7. "3.5" and "null" give 0, and "2147483648" gives 0 because it exceeds Integer.MAX_VALUE.
     * A stored 0 therefore looks the same as an unreadable value.
     */
    public static Integer parseInt(String text) {
        Integer value = 0;
        try {
            // Integer.parseInt accepts only an optional leading sign followed by decimal digits;
            // surrounding spaces make it fail, so " 5" also gives 0.
            value = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return value;
    }
}
