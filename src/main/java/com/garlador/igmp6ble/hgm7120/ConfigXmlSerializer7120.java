/*
 * Writes a ConfigData7120N out as the XML layout the parser reads. The root is a Controller
 * element. It holds an Info block with the three text fields, then a Config block with one
 * Config_NNNN element for each of twenty-one table lists, written in a fixed order. Each table
 * entry becomes an element named after the key at its index in ConfigData7120N.getKeys(), with its
 * number in a Value attribute. Reading the file back therefore puts each value at the index it
 * came from, as long as every key appears once in that list. The Writer overload does the writing
 * and leaves the writer open; the File overload opens a UTF-8 writer on the file, delegates and
 * closes it.
 */
package com.garlador.igmp6ble.hgm7120;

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
 * Holds no state. The tag names written here must match the ones ConfigXmlPaser7120 compares
 * against, because on reading, a table or key whose name does not match is skipped.
 */
public class ConfigXmlSerializer7120 {




	/**
	 * The caller owns writer: it is flushed at the end but not closed. A table list may hold at
	 * most as many entries as the key list, since entry i is named keys.get(i); a longer list
	 * throws IndexOutOfBoundsException partway and leaves an unfinished document in the writer. A
	 * null entry is written as the text null, which parseInt reads back as 0.
	 */
	public static void serialize(ConfigData7120N configData7120N, Writer writer)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {

		// These locals refer to the same lists held by configData7120N; they only shorten the
		// loops below.
		List<Integer> config1000 = configData7120N.config1000;
		List<Integer> config1100 = configData7120N.config1100;
		List<Integer> config1200 = configData7120N.config1200;
		List<Integer> config1300 = configData7120N.config1300;
		List<Integer> config1400 = configData7120N.config1400;
		List<Integer> config1500 = configData7120N.config1500;
		List<Integer> config1600 = configData7120N.config1600;
		List<Integer> config1900 = configData7120N.config1900;
		List<Integer> config1993 = configData7120N.config1993;
		List<Integer> config2000 = configData7120N.config2000;
		List<Integer> config2093 = configData7120N.config2093;
		List<Integer> config2186 = configData7120N.config2186;
		List<Integer> config2500 = configData7120N.config2500;
		List<Integer> config2593 = configData7120N.config2593;
		List<Integer> config3000 = configData7120N.config3000;
		List<Integer> config4000 = configData7120N.config4000;
		List<Integer> config4100 = configData7120N.config4100;
		List<Integer> config4200 = configData7120N.config4200;
		List<Integer> config4500 = configData7120N.config4500;
		List<Integer> config4600 = configData7120N.config4600;
		List<Integer> config4700 = configData7120N.config4700;
		// Must be the same list, in the same order, that the parser uses, because element names
		// are picked by position.
		List<String> keys = ConfigData7120N.getKeys();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = factory.newSerializer();
		xmlSerializer.setOutput(writer);
		// The encoding string only goes into the XML declaration; the actual bytes depend on the
		// Writer's charset, which the File overload sets to UTF-8 to match. Passing true marks the
		// document standalone.
		xmlSerializer.startDocument("utf-8", true);
		// These line breaks are written as text nodes; the parser meets them as TEXT events and
		// ignores them.
		xmlSerializer.text("\r\n");//换行
		xmlSerializer.startTag(null, "Controller");//没有命名空间，所以为空
		xmlSerializer.text("\r\n");//换行

		// Info has no attributes; only its three child elements carry data.
		xmlSerializer.startTag(null, "Info");
		xmlSerializer.text("\r\n");//换行

		xmlSerializer.startTag(null, "Version");
		// text escapes markup characters such as < and & in the field value, and nextText on the
		// parser side turns them back.
		xmlSerializer.text(configData7120N.version);
		xmlSerializer.endTag(null, "Version");
		xmlSerializer.text("\r\n");//换行

		xmlSerializer.startTag(null, "ConName");
		xmlSerializer.text(configData7120N.conName);
		xmlSerializer.endTag(null, "ConName");
		xmlSerializer.text("\r\n");//换行

		xmlSerializer.startTag(null, "IFWriteContrPassword");
		xmlSerializer.text(configData7120N.ifWriteContrPassword);
		xmlSerializer.endTag(null, "IFWriteContrPassword");
		xmlSerializer.text("\r\n");//换行

		xmlSerializer.endTag(null, "Info");
		xmlSerializer.text("\r\n");//换行

		// Tables sit side by side at the same depth inside Config. The parser goes only by their
		// names, so the fixed order here keeps output stable but is not needed for reading.
		xmlSerializer.startTag(null, "Config");
		xmlSerializer.text("\r\n");//换行

		// 1000

		xmlSerializer.startTag(null, "Config_1000");
		xmlSerializer.text("\r\n");//换行

		// Example: a list [5, 0, 12] with keys k0, k1, k2 writes k0 with Value 5, k1 with Value 0
		// and k2 with Value 12, each followed by a line break. An empty list still writes the open
		// and close tags, which read back as an empty list.
		for (int i = 0; i < config1000.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			// attribute must follow startTag before any content is written into the element, or
			// the serializer throws IllegalStateException; the + "" turns the Integer into its
			// decimal text.
			xmlSerializer.attribute(null, "Value", config1000.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1000");
		xmlSerializer.text("\r\n");//换行

		// 1100

		xmlSerializer.startTag(null, "Config_1100");
		xmlSerializer.text("\r\n");//换行

		// Like Config_1000, every table uses the one key list, so entry i of any table is stored
		// under the same element name.
		for (int i = 0; i < config1100.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1100.get(i) + "");

			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1100");

		xmlSerializer.text("\r\n");//换行

		// 1200

		xmlSerializer.startTag(null, "Config_1200");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1200.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1200.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1200");
		xmlSerializer.text("\r\n");//换行

		// 1300

		xmlSerializer.startTag(null, "Config_1300");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1300.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1300.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1300");
		xmlSerializer.text("\r\n");//换行


		// 1400

		xmlSerializer.startTag(null, "Config_1400");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1400.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1400.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1400");
		xmlSerializer.text("\r\n");//换行


		// 1500

		xmlSerializer.startTag(null, "Config_1500");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1500.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1500.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1500");
		xmlSerializer.text("\r\n");//换行


		// 1600

		xmlSerializer.startTag(null, "Config_1600");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1600.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1600.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1600");
		xmlSerializer.text("\r\n");//换行


		// 1900

		xmlSerializer.startTag(null, "Config_1900");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1900.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1900.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1900");
		xmlSerializer.text("\r\n");//换行


		// 1993

		xmlSerializer.startTag(null, "Config_1993");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config1993.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config1993.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_1993");
		xmlSerializer.text("\r\n");//换行


		// 2000
		xmlSerializer.startTag(null, "Config_2000");
		xmlSerializer.text("\r\n");//换行

		// A list shorter than the key list writes only its first entries; the remaining keys are
		// absent from this table and the parsed list comes back just as short.
		for (int i = 0; i < config2000.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config2000.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_2000");
		xmlSerializer.text("\r\n");//换行


		// 2093
		xmlSerializer.startTag(null, "Config_2093");
		xmlSerializer.text("\r\n");//换行

		for (int i = 0; i < config2093.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config2093.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_2093");
		xmlSerializer.text("\r\n");//换行


		// 2186

		xmlSerializer.startTag(null, "Config_2186");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config2186.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config2186.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_2186");
		xmlSerializer.text("\r\n");//换行


		// 2500

		xmlSerializer.startTag(null, "Config_2500");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config2500.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config2500.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_2500");
		xmlSerializer.text("\r\n");//换行


		// 2593

		xmlSerializer.startTag(null, "Config_2593");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config2593.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config2593.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_2593");
		xmlSerializer.text("\r\n");//换行


		// 3000

		xmlSerializer.startTag(null, "Config_3000");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config3000.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config3000.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_3000");
		xmlSerializer.text("\r\n");//换行


		// 4000

		xmlSerializer.startTag(null, "Config_4000");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config4000.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4000.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4000");
		xmlSerializer.text("\r\n");//换行


		// 4100

		xmlSerializer.startTag(null, "Config_4100");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config4100.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4100.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4100");
		xmlSerializer.text("\r\n");//换行


		// 4200

		xmlSerializer.startTag(null, "Config_4200");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config4200.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4200.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4200");
		xmlSerializer.text("\r\n");//换行


		// 4500

		xmlSerializer.startTag(null, "Config_4500");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config4500.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4500.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4500");
		xmlSerializer.text("\r\n");//换行


		// 4600

		xmlSerializer.startTag(null, "Config_4600");
		xmlSerializer.text("\r\n");//换行


		for (int i = 0; i < config4600.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4600.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4600");
		xmlSerializer.text("\r\n");//换行


		// 4700

		xmlSerializer.startTag(null, "Config_4700");
		xmlSerializer.text("\r\n");//换行


		// Last table; after it Config and then Controller close, in reverse order of opening.
		for (int i = 0; i < config4700.size(); i++) {
			xmlSerializer.startTag(null, keys.get(i));
			xmlSerializer.attribute(null, "Value", config4700.get(i) + "");
			xmlSerializer.endTag(null, keys.get(i));
			xmlSerializer.text("\r\n");//换行

		}
		xmlSerializer.endTag(null, "Config_4700");
		xmlSerializer.text("\r\n");//换行


		// endTag checks the name against the innermost open element and throws
		// IllegalArgumentException on a mismatch, so these closings must mirror the startTag order
		// above.
		xmlSerializer.endTag(null, "Config");
		xmlSerializer.text("\r\n");//换行

		xmlSerializer.endTag(null, "Controller");
		// Completes the document; it does not close the underlying writer.
		xmlSerializer.endDocument();
		// Pushes any output the serializer still buffers into writer, so the caller sees the whole
		// document without having to close the writer.
		xmlSerializer.flush();
	}

	/**
	 * If the Writer overload throws partway, the file keeps whatever was written before the
	 * failure, because opening it already truncated it.
	 */
	public static void serialize(ConfigData7120N configData7120N, File file)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {

		// FileOutputStream creates the file or truncates an existing one before anything is written.
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			serialize(configData7120N, writer);
		} finally {
			// Closing here also flushes the writer's own buffer to the file.
			writer.close();
		}

	}



}
