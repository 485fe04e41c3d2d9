/*
 * Writes a ConfigData4000lt as the XML that ConfigXmlPaser4000lt reads: a Controller root holding
 * Info with the three text fields, and Config with one section per list. The Writer overload
 * builds the whole document and flushes it; the File overload opens the file as UTF-8, calls the
 * Writer overload and closes the file.
 */
package com.garlador.igmp6ble.hgm4100lt;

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
 * 参数配置类XML格式化
 */
public class ConfigXmlSerializer4000lt {
    public static void serialize(ConfigData4000lt data, Writer writer) throws XmlPullParserException, IllegalArgumentException, IllegalStateException ,IOException {
        List<Integer> config1000 = data.config1000;
        List<Integer> config1101 = data.config1101;
        List<Integer> config2000 = data.config2000;
        String nameSpace = null;
        // Element names come from this list by index, so index 0 of each section is written as
        // N0001 and index 99 as N0100; a section with more than 100 values makes key.get throw.
        List<String> key = ConfigData4000lt.getKeys();
        XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
        serializer.setOutput(writer);

        serializer.startDocument("utf-8", true);
        // The "\r\n" text nodes only put line breaks between elements; the parser ignores them
        // because it acts only on start and end tags.
        serializer.text("\r\n");

        serializer.startTag(nameSpace, "Controller");
        serializer.text("\r\n");

        serializer.startTag(nameSpace, "Info");
        serializer.text("\r\n");

        serializer.startTag(nameSpace, "Version");
        serializer.text(data.version);
        serializer.endTag(nameSpace, "Version");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "ConName");
        serializer.text(data.conName);
        serializer.endTag(nameSpace, "ConName");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "IFWriteContrPassword");
        serializer.text(data.ifWriteContrPassword);
        serializer.endTag(nameSpace, "IFWriteContrPassword");

        serializer.text("\r\n");
        serializer.endTag(nameSpace, "Info");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "Config");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "Config_1000");
        serializer.text("\r\n");
        // Elements are written in index order from N0001, which is the order the parser's indexed
        // add requires.
        for (int i = 0; i < config1000.size(); i++) {
            serializer.startTag(nameSpace, key.get(i));
            serializer.attribute(nameSpace, "Value", config1000.get(i) + "");
            serializer.endTag(nameSpace, key.get(i));
            serializer.text("\r\n");
        }
        serializer.endTag(nameSpace, "Config_1000");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "Config_1101");
        serializer.text("\r\n");
        for (int i = 0; i < config1101.size(); i++) {
            serializer.startTag(nameSpace, key.get(i));
            serializer.attribute(nameSpace, "Value", config1101.get(i) + "");
            serializer.endTag(nameSpace, key.get(i));
            serializer.text("\r\n");
        }
        serializer.endTag(nameSpace, "Config_1101");

        serializer.text("\r\n");
        serializer.startTag(nameSpace, "Config_2000");
        serializer.text("\r\n");
        for (int i = 0; i < config2000.size(); i++) {
            serializer.startTag(nameSpace, key.get(i));
            serializer.attribute(nameSpace, "Value", config2000.get(i) + "");
            serializer.endTag(nameSpace, key.get(i));
            serializer.text("\r\n");
        }
        serializer.endTag(nameSpace, "Config_2000");

        serializer.text("\r\n");
        serializer.endTag(nameSpace, "Config");
        serializer.text("\r\n");
        serializer.endTag(nameSpace, "Controller");
        serializer.endDocument();
        // Flushes so that buffered output reaches the writer; this overload does not close the
        // writer.
        serializer.flush();
    }

    /** 写入xml文件 */
    public static void serialize(ConfigData4000lt data, File file) throws XmlPullParserException,IllegalArgumentException, IllegalStateException , IOException {
        // The writer's encoding matches the utf-8 declared by startDocument.
        Writer fileWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        serialize(data, fileWriter);
        fileWriter.close();
    }
}
