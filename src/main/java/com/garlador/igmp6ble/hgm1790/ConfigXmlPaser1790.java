/*
 * Builds a ConfigData1790 from an XML stream in one forward pass of an XmlPullParser. Text
 * elements fill the string fields. currLoop records which section element is open, so that each
 * N-numbered element is stored in the list for its section. Closing a section element clears
 * currLoop.
 */
package com.garlador.igmp6ble.hgm1790;

import android.util.Xml;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Xml解析工具类
 *
 */
public class ConfigXmlPaser1790 {
    /**
     * Reads Version, ConName and IFWriteContrPassword as text. Under Config_1000 or Config_1106,
     * elements N0001..N0100 supply their Value attribute, and Config_2000 entries are ignored. Any
     * exception ends parsing and reaches the caller.
     */
    public static ConfigData1790 parse(InputStream is) {
        ConfigData1790 cd = new ConfigData1790();
        // A key's position in this list is the index its value is inserted at.
        List<String> keys = ConfigData1790.getKeys();
        // An empty currLoop means no section is open; N-elements seen then are skipped.
        String currLoop = "";
        XmlPullParser parser = Xml.newPullParser();
        try {
            // The stream is decoded as UTF-8.
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("Info".equals(parser.getName())) {

                        } else if ("Version".equals(parser.getName())) {
                            // nextText consumes the text and leaves the parser on the closing tag,
                            // which the next() at the bottom of the loop steps past.
                            cd.version = parser.nextText();
                        } else if ("ConName".equals(parser.getName())) {
                            cd.conName = parser.nextText();
                        } else if ("IFWriteContrPassword".equals(parser.getName())) {
                            cd.ifWriteContrPassword = parser.nextText();
                        } else if ("Config".equals(parser.getName())) {

                        } else if ("Config_1000".equals(parser.getName())) {
                            currLoop = "Config_1000";
                        } else if ("Config_1106".equals(parser.getName())) {
                            currLoop = "Config_1106";
                        } else if ("Config_2000".equals(parser.getName())) {
                            currLoop = "Config_2000";
                        } else {
                            if (keys.contains(parser.getName())) {
                                if ("Config_1000".equals(currLoop)) {
                                    // add(index, ...) needs the elements in key order with no
                                    // gaps. For example, N0001 then N0002 fill indexes 0 and 1,
                                    // but N0001 followed by N0003 calls add(2) on a list of size
                                    // 1, which throws and ends the parse. A repeated key inserts
                                    // again and shifts later values.
                                    cd.config1000.add(
                                            keys.indexOf(parser.getName()),
                                            parseInt(parser.getAttributeValue(null, "Value"))
                                    );
                                } else if ("Config_1106".equals(currLoop)) {
                                    cd.config1106.add(
                                            keys.indexOf(parser.getName()),
                                            parseInt(parser.getAttributeValue(null, "Value"))
                                    );
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Info".equals(parser.getName())) {

                        } else if ("Version".equals(parser.getName())) {

                        } else if ("ConName".equals(parser.getName())) {

                        } else if ("IFWriteContrPassword".equals(parser.getName())) {

                        } else if ("Config".equals(parser.getName())) {

                        } else if ("Config_1000".equals(parser.getName())) {
                            // Clearing currLoop at each section's end tag stops later N-elements
                            // from being routed into that section.
                            currLoop = "";
                        } else if ("Config_1106".equals(parser.getName())) {
                            currLoop = "";
                        } else if ("Config_2000".equals(parser.getName())) {
                            currLoop = "";
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Wrapping lets the method declare no checked exceptions.
            throw new RuntimeException(e);
        }
        return cd;
    }

    /**
     * Returns 0 for null or non-numeric text; for example, "12a" gives 0 and "318" gives 318.
     */
    public static Integer parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
        }
        return 0;
    }
}
