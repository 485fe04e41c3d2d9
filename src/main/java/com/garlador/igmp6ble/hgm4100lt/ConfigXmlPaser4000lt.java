/*
 * Reads a parameter XML document into a new ConfigData4000lt using a pull parser. Version, ConName
 * and IFWriteContrPassword fill the text fields. typeKey records which Config_ section is open, so
 * each N-element inside it is added to the matching list, and the section's closing tag resets it.
 * The element layout matches what ConfigXmlSerializer4000lt writes.
 */
package com.garlador.igmp6ble.hgm4100lt;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 参数解析类
 */
public class ConfigXmlPaser4000lt {

    /**
     * 解析xml配置文件
     */
    public static ConfigData4000lt parse(InputStream in) {
        // Any parse error ends parsing and reaches the caller.
        ConfigData4000lt data = new ConfigData4000lt();
        // -1 means no section is open, so N-elements outside Config_1000, Config_1101 or
        // Config_2000 are ignored.
        int typeKey = -1;
        List<String> configKeys = ConfigData4000lt.getKeys();
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("Info".equals(parser.getName())) {
                        } else if ("Version".equals(parser.getName())) {
                            // nextText reads the element's text and moves to its end tag, so the
                            // END_TAG case sees the name on the next event.
                            data.version = parser.nextText();
                        } else if ("ConName".equals(parser.getName())) {
                            data.conName = parser.nextText();
                        } else if ("IFWriteContrPassword".equals(parser.getName())) {
                            data.ifWriteContrPassword = parser.nextText();
                        } else if ("Config".equals(parser.getName())) {

                        } else if ("Config_1000".equals(parser.getName())) {
                            typeKey = 1000;
                        } else if ("Config_1101".equals(parser.getName())) {
                            typeKey = 1101;
                        } else if ("Config_2000".equals(parser.getName())) {
                            typeKey = 2000;
                        } else if (configKeys.contains(parser.getName())) {
                            // The value is inserted at the element's position in the key list:
                            // N0001 at 0, N0002 at 1. List.add(index, value) needs an index no
                            // greater than the current size, so elements must come in order from
                            // N0001; a gap makes add throw, which ends parsing.
                            if (1000 == typeKey)
                                data.config1000.add(configKeys.indexOf(parser.getName()),
                                        parseInt(parser.getAttributeValue(null, "Value")));
                            else if (1101 == typeKey)
                                data.config1101.add(configKeys.indexOf(parser.getName()),
                                        parseInt(parser.getAttributeValue(null, "Value")));
                            else if (2000 == typeKey)
                                data.config2000.add(configKeys.indexOf(parser.getName()),
                                        parseInt(parser.getAttributeValue(null, "Value")));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Info".equals(parser.getName())) {
                        } else if ("Version".equals(parser.getName())) {
                        } else if ("ConName".equals(parser.getName())) {
                        } else if ("IFWriteContrPassword".equals(parser.getName())) {
                        } else if ("Config".equals(parser.getName())) {
                        } else if ("Config_1000".equals(parser.getName()) ||
                                "Config_1101".equals(parser.getName()) ||
                                "Config_2000".equals(parser.getName())) {
                            typeKey = -1;
                        }
                        break;
                }
                eventType = parser.next(); // 继续取下一个事件

            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return data;
    }

    /**
     * Returns 0 for a missing attribute (null) or for any text that is not a decimal integer, such
     * as "12a".
     */
    public static Integer parseInt(String value) {
        Integer i = 0;
        try {
            i = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return i;
    }

}
