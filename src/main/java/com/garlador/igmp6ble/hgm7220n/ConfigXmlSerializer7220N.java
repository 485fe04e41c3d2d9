/*
 * Writes a ConfigData7220N as the XML document that ConfigXmlPaser7220N reads back. The Writer
 * overload emits a Controller root holding an Info section with three text fields, then a Config
 * section with one Config_ block per list in a fixed order. Each list entry becomes one element
 * named by the key at the same position in ConfigData7220N.getKeys(), with the number in a Value
 * attribute. CRLF text between elements only lays out the file. The File overload opens a UTF-8
 * writer on the file, delegates to the Writer overload and then closes that writer.
 */
package com.garlador.igmp6ble.hgm7220n;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer7220N {
    /**
     * The caller keeps ownership of writer: it is flushed at the end but not closed. configData
     * and each of its block lists must be non-null, since every list's size() is read.
     */
    public static void serialize(ConfigData7220N configData, Writer writer)
            throws XmlPullParserException,
            IllegalArgumentException, IllegalStateException, IOException {
        // Local aliases of the 23 block lists, one for each Config_ tag below. They refer to the
        // same list objects, so entries are read as they stand when each block is written.
        List<Integer> config1000 = configData.config1000;
        List<Integer> config1100 = configData.config1100;
        List<Integer> config1200 = configData.config1200;
        List<Integer> config1300 = configData.config1300;
        List<Integer> config1400 = configData.config1400;
        List<Integer> config1500 = configData.config1500;
        List<Integer> config1600 = configData.config1600;
        List<Integer> config1700 = configData.config1700;
        List<Integer> config1776 = configData.config1776;
        List<Integer> config1900 = configData.config1900;
        List<Integer> config1993 = configData.config1993;
        List<Integer> config2000 = configData.config2000;
        List<Integer> config2093 = configData.config2093;
        List<Integer> config2186 = configData.config2186;
        List<Integer> config2500 = configData.config2500;
        List<Integer> config2593 = configData.config2593;
        List<Integer> config3000 = configData.config3000;
        List<Integer> config4000 = configData.config4000;
        List<Integer> config4100 = configData.config4100;
        List<Integer> config4200 = configData.config4200;
        List<Integer> config4500 = configData.config4500;
        List<Integer> config4600 = configData.config4600;
        List<Integer> config4700 = configData.config4700;

        // Supplies element names by position. It must hold at least as many names as the longest
        // block list, because keys.get(i) throws IndexOutOfBoundsException once i passes its end.
        // That leaves the document unfinished in the writer.
        List<String> keys = ConfigData7220N.getKeys();
        // A new serializer per call, so calls share no output state; an XmlPullParserException
        // from the factory passes to the caller.
        XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
        serializer.setOutput(writer);
        // Writes the XML declaration with encoding utf-8 and standalone yes. The label is only
        // text and the Writer decides the real bytes, so the caller's Writer must encode UTF-8 for
        // the two to agree; the File overload does.
        serializer.startDocument("utf-8", true);

        // Line-break text nodes like this one only lay out the file. The parser sees them as TEXT
        // events and skips them, so adding or removing them changes no parsed value.
        serializer.text("\r\n");
        serializer.startTag(null, "Controller");
        {
            serializer.text("\r\n");
            serializer.startTag(null, "Info");
            {
                serializer.text("\r\n");

                serializer.startTag(null, "Version");
                // The parser reads this back whole with nextText(), and the serializer escapes XML
                // special characters, so the version text round-trips as written.
                serializer.text(configData.version);
                serializer.endTag(null, "Version");

                serializer.text("\r\n");

                serializer.startTag(null, "ConName");
                // Always the constant HGM7220N, never configData.conName, so whatever conName a
                // parse produced, this text is what gets written.
                serializer.text("HGM7220N");
                serializer.endTag(null, "ConName");

                serializer.text("\r\n");

                serializer.startTag(null, "IFWriteContrPassword");
                // Read back by nextText() in the same way as Version.
                serializer.text(configData.ifWriteContrPassword);
                serializer.endTag(null, "IFWriteContrPassword");

                serializer.text("\r\n");
            }
            serializer.endTag(null, "Info");

            serializer.text("\r\n");
            // Holds every Config_ block. The parser finds blocks by tag name, not by position, so
            // this order fixes only the file's layout.
            serializer.startTag(null, "Config");
            {

                serializer.text("\r\n");
                // Each block's list must be written under its own tag name, because the parser
                // routes children into the list named by the open block.
                serializer.startTag(null, "Config_1000");
                {
                    serializer.text("\r\n");
                    // An empty list still emits the block with just a line break inside, and the
                    // parser then adds nothing to that list. A list of three values emits three
                    // elements named keys.get(0), keys.get(1) and keys.get(2).
                    for (int i = 0; i < config1000.size(); i++) {
                        // The name comes from the position, so the parser's keys.indexOf(name)
                        // returns that same position and inserts the value back at index i.
                        // Because elements go out in this order, every insert on reading lands at
                        // the list's end.
                        serializer.startTag(null, keys.get(i));
                        // Concatenation turns the Integer into decimal text, e.g. 250 becomes
                        // "250". A null entry becomes the text "null", which the parser's parseInt
                        // reads as 0.
                        serializer.attribute(null, "Value", "" + config1000.get(i));
                        // Nothing is written between start and end tag, so the value lives only in
                        // the attribute.
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1000");

                serializer.text("\r\n");
                // Same layout as Config_1000, drawn from config1100. All blocks share the one key
                // list, so position i has the same element name in every block.
                serializer.startTag(null, "Config_1100");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1100.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1100.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1100");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1200");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1200.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1200.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1200");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1300");
                {

                    serializer.text("\r\n");
                    for (int i = 0; i < config1300.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1300.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1300");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1400");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1400.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1400.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1400");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1500");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1500.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1500.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1500");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1600");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1600.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1600.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1600");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1700");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1700.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1700.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1700");

                serializer.text("\r\n");
                // The number in each block name is only a label here. The parser matches it to a
                // type code by comparing tag names, and no arithmetic is done with it.
                serializer.startTag(null, "Config_1776");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1776.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1776.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1776");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1900");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1900.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1900.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1900");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_1993");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config1993.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config1993.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_1993");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_2000");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config2000.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config2000.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_2000");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_2093");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config2093.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config2093.get(i));
                        serializer.endTag(null, keys.get(i));

                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_2093");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_2186");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config2186.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config2186.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_2186");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_2500");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config2500.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config2500.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_2500");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_2593");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config2593.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config2593.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_2593");


                serializer.text("\r\n");
                serializer.startTag(null, "Config_3000");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config3000.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config3000.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_3000");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4000");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4000.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4000.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_4000");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4100");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4100.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4100.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_4100");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4200");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4200.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4200.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_4200");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4500");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4500.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4500.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_4500");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4600");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4600.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4600.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                serializer.endTag(null, "Config_4600");

                serializer.text("\r\n");
                serializer.startTag(null, "Config_4700");
                {
                    serializer.text("\r\n");
                    for (int i = 0; i < config4700.size(); i++) {
                        serializer.startTag(null, keys.get(i));
                        serializer.attribute(null, "Value", "" + config4700.get(i));
                        serializer.endTag(null, keys.get(i));
                        serializer.text("\r\n");
                    }
                }
                // After the last block, one more line break comes before the closing Config tag.
                serializer.endTag(null, "Config_4700");
                serializer.text("\r\n");
            }
            serializer.endTag(null, "Config");
            serializer.text("\r\n");
        }
        serializer.endTag(null, "Controller");
        // endDocument() closes any tags still open; flush() then passes everything buffered on to
        // writer, which this method leaves open.
        serializer.endDocument();
        serializer.flush();
    }

    /**
     * Writes straight to a file; any exception from the Writer overload propagates after the file
     * writer has been closed.
     */
    public static void serialize(ConfigData7220N configData, File destFile)
            throws XmlPullParserException,
            IllegalArgumentException, IllegalStateException, IOException {
        // The stream creates destFile or truncates an existing one before anything is written. A
        // failure during serialization therefore leaves a partial file behind. The text is
        // written in UTF-8, as the document declares.
        Writer writer = new OutputStreamWriter(new FileOutputStream(destFile), "UTF-8");
        try {
            serialize(configData, writer);
        } finally {
            // Closing in finally releases the file handle after success and failure alike. It also
            // flushes the OutputStreamWriter's own buffer, so the last encoded bytes reach the
            // file.
            writer.close();
        }
    }
}
