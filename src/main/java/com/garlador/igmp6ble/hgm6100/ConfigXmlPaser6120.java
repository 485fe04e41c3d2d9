/*
 * Parses a controller config XML stream with a pull parser into a new ConfigData6120N. The
 * version, conName and ifWriteContrPassword fields come from element text, and numbers come from
 * the Value attribute of each element named in ConfigData6120N.getKeys. A local flag records which
 * of the Config_1000, Config_1106 or Config_2000 sections is open, so START_TAG picks the target
 * list and the section's END_TAG clears it. Key elements outside a section and elements with
 * unknown names are skipped, and text between tags is ignored; ConfigXmlSerializer6120 writes the
 * same layout.
 */
package com.garlador.igmp6ble.hgm6100;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * <br><b>Description</b>:Xml解析器
 */

public class ConfigXmlPaser6120 {

    /**
     * Reads a config XML into a new ConfigData6120N and never returns null. Any exception ends
     * parsing and reaches the caller.
     */
    public static ConfigData6120N parse(InputStream inputStream) {

        ConfigData6120N configData = new ConfigData6120N();
        List<String> keys = ConfigData6120N.getKeys();
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            // -1 means no section is open, while 1000, 1106 and 2000 route key values to
            // config1000, config1106 and config2000.
            int flag = -1;
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: {
                        break;
                    }
                    case XmlPullParser.START_TAG: {
                        // Info and Config are only wrappers and need no action. nextText reads the
                        // element's text and leaves the parser on its end tag, so the following
                        // next() moves past it.
                        if (!"Info".equals(parser.getName())) {
                            if ("Version".equals(parser.getName())) {
                                configData.version = parser.nextText();
                            } else if ("ConName".equals(parser.getName())) {
                                configData.conName = parser.nextText();
                            }else if ("IFWriteContrPassword".equals(parser.getName())) {
                                configData.ifWriteContrPassword = parser.nextText();
                            } else if (!"Config".equals(parser.getName())) {
                                if ("Config_1000".equals(parser.getName())) {
                                    flag = 1000;
                                } else if ("Config_1106".equals(parser.getName())) {
                                    flag = 1106;
                                } else if ("Config_2000".equals(parser.getName())) {
                                    flag = 2000;
                                } else if (keys.contains(parser.getName())) {
                                    if (1000 == flag) {
                                        // add(index, value) inserts at the key's position in
                                        // getKeys, and under the List contract that position may
                                        // not exceed the list's current size, so keys are expected
                                        // in getKeys order; a violation throws and ends parsing
                                        // through the catch below. A missing or non-numeric Value
                                        // becomes 0 through parseInt.
                                        configData.config1000.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null, "Value")));
                                    } else if (1106 == flag) {
                                        configData.config1106.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null, "Value")));
                                    } else if (2000 == flag) {
                                        configData.config2000.add(keys.indexOf(parser.getName()), parseInt(parser.getAttributeValue(null, "Value")));
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case XmlPullParser.END_TAG: {
                        // Only a section's closing tag resets flag, so a key element between
                        // </Config_1000> and the next section's start tag is dropped.
                        if (!"Info".equals(parser.getName())) {
                            if ("Version".equals(parser.getName())) {
                            } else if ("ConName".equals(parser.getName())) {
                            } else if ("IFWriteContrPassword".equals(parser.getName())) {
                            } else if (!"Config".equals(parser.getName())) {
                                if ("Config_1000".equals(parser.getName())) {
                                    flag = -1;
                                } else if ("Config_1106".equals(parser.getName())) {
                                    flag = -1;
                                } else if ("Config_2000".equals(parser.getName())) {
                                    flag = -1;
                                }
                            }
                        }
                        break;
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return configData;
    }

    /**
     * Returns 0 instead of throwing when value is null or not a decimal int, e.g. "42" gives 42
     * while "4.2" or "abc" give 0.
     */
    public static Integer parseInt(String value) {
        Integer result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

}
