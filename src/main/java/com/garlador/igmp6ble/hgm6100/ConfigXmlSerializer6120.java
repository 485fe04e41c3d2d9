/*
 * Writes a ConfigData6120N as XML in the layout that ConfigXmlPaser6120.parse reads: a Controller
 * root holds Info, with Version, ConName and IFWriteContrPassword as text, and Config, with the
 * Config_1000, Config_1106 and Config_2000 sections. Each section has one element per list entry,
 * named by the getKeys entry at the same index and carrying the number as a Value attribute. The
 * Writer overload does all the writing and leaves the writer open. The File overload opens a UTF-8
 * writer on the file, delegates to it and closes it.
 */
package com.garlador.igmp6ble.hgm6100;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * <br><b>Description</b>:Xml序列化
 */

public class ConfigXmlSerializer6120 {

    /**
     * Entry i of every list is tagged keys.get(i), so a list longer than getKeys throws
     * IndexOutOfBoundsException partway through the output, and a shorter list writes only its own
     * entries.
     */
    public static void serialize(ConfigData6120N configData, Writer writer) throws XmlPullParserException, IllegalArgumentException, IllegalStateException, IOException {

        List<Integer> config1000 = configData.config1000;
        List<Integer> config1106 = configData.config1106;
        List<Integer> config2000 = configData.config2000;

        List<String> keys = ConfigData6120N.getKeys();
        XmlPullParserFactory factory;
        factory = XmlPullParserFactory.newInstance();
        XmlSerializer xmlSerializer = factory.newSerializer();
        xmlSerializer.setOutput(writer);
        // The declared encoding only goes into the header; the writer decides the actual bytes,
        // and the File overload makes them UTF-8 to match.
        xmlSerializer.startDocument("utf-8", true);
        // The CRLF text nodes only break lines for readability, and since the parser handles just
        // start and end tags they do not affect reading the file back.
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Controller");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Info");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Version");
        xmlSerializer.text(configData.version);
        xmlSerializer.endTag(null, "Version");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "ConName");
        xmlSerializer.text(configData.conName);
        xmlSerializer.endTag(null, "ConName");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "IFWriteContrPassword");
        xmlSerializer.text(configData.ifWriteContrPassword);
        xmlSerializer.endTag(null, "IFWriteContrPassword");
        xmlSerializer.text("\r\n");
        xmlSerializer.endTag(null, "Info");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config");
        xmlSerializer.text("\r\n");
        xmlSerializer.startTag(null, "Config_1000"); {
            xmlSerializer.text("\r\n");
            for (int i = 0; i < config1000.size(); i++) {
                xmlSerializer.startTag(null, keys.get(i));
                // The number is turned into text by concatenation, e.g. 1500 becomes Value="1500",
                // which parseInt reads back as 1500.
                xmlSerializer.attribute(null, "Value", config1000.get(i) + "");
                xmlSerializer.endTag(null, keys.get(i));
                xmlSerializer.text("\r\n");
            }
        }
        xmlSerializer.endTag(null, "Config_1000");
        xmlSerializer.text("\r\n");

        xmlSerializer.startTag(null, "Config_1106"); {
            xmlSerializer.text("\r\n");
            for (int i = 0; i < config1106.size(); i++) {
                xmlSerializer.startTag(null, keys.get(i));
                xmlSerializer.attribute(null, "Value", config1106.get(i) + "");
                xmlSerializer.endTag(null, keys.get(i));
                xmlSerializer.text("\r\n");
            }
        }
        xmlSerializer.endTag(null, "Config_1106");
        xmlSerializer.text("\r\n");

        xmlSerializer.startTag(null, "Config_2000"); {
            xmlSerializer.text("\r\n");
            for (int i = 0; i < config2000.size(); i++) {
                xmlSerializer.startTag(null, keys.get(i));
                xmlSerializer.attribute(null, "Value", config2000.get(i) + "");
                xmlSerializer.endTag(null, keys.get(i));
                xmlSerializer.text("\r\n");
            }
        }
        xmlSerializer.endTag(null, "Config_2000");
        xmlSerializer.text("\r\n");

        xmlSerializer.endTag(null, "Config");
        xmlSerializer.text("\r\n");

        xmlSerializer.endTag(null, "Controller");
        xmlSerializer.endDocument();
        // flush pushes buffered output into the writer, and closing the writer stays with the
        // caller.
        xmlSerializer.flush();
    }

    /**
     * FileOutputStream replaces any existing content of the file.
     */
    public static void serialize(ConfigData6120N configData, File file) throws XmlPullParserException, IllegalArgumentException, IllegalStateException, IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            serialize(configData, writer);
        } finally {
            // Closing in finally releases the file even when serialization throws, and closing the
            // OutputStreamWriter also flushes its encoder.
            writer.close();
        }
    }

}
