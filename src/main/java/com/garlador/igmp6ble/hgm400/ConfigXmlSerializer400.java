/*
 * Writes a ConfigData400 as an XML document rooted at Controller. An Info block holds three text
 * fields, and a Config block holds three sections, one per list. Each list element becomes an
 * empty element whose tag is the key at the same index from ConfigData400.getKeys() and whose
 * Value attribute is the element's string form. The Writer overload streams the XML and leaves the
 * writer open, while the File overload wraps a UTF-8 file writer around it and closes that writer
 * afterwards.
 */
package com.garlador.igmp6ble.hgm400;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer400 {
	/**
	 * The same key list names the entries in all three sections, so it must be at least as long as
	 * the longest list. Otherwise List.get throws IndexOutOfBoundsException partway through, after
	 * part of the document has been written.
	 */
	public static void serialize(ConfigData400 configData, Writer writer)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {
		List config1000 = configData.config1000;
		List config1101 = configData.config1101;
		List config2000 = configData.config2000;
		List<String> keys = ConfigData400.getKeys();
		XmlPullParserFactory XmlPullParserFactory_instance = XmlPullParserFactory.newInstance();
		XmlSerializer serializer = XmlPullParserFactory_instance.newSerializer();
		serializer.setOutput(writer);
		// Writes the XML declaration with encoding utf-8 and standalone set to yes. The CRLF text
		// after each tag puts every element on its own line.
		serializer.startDocument("utf-8", true);
		serializer.text("\r\n");
		serializer.startTag(null, "Controller");
		serializer.text("\r\n");
		{
			serializer.startTag(null, "Info");
			serializer.text("\r\n");
			serializer.startTag(null, "Version");
			serializer.text(configData.version);
			serializer.endTag(null, "Version");
			serializer.text("\r\n");
			serializer.startTag(null, "ConName");
			serializer.text(configData.conName);
			serializer.endTag(null, "ConName");
			serializer.text("\r\n");
			serializer.startTag(null, "IFWriteContrPassword");
			serializer.text(configData.ifWriteContrPassword);
			serializer.endTag(null, "IFWriteContrPassword");
			serializer.text("\r\n");
			serializer.endTag(null, "Info");
		}
		serializer.text("\r\n");
		serializer.startTag(null, "Config");
		serializer.text("\r\n");
		{
			serializer.startTag(null, "Config_1000");
			serializer.text("\r\n");
			for (int i = 0; i < config1000.size(); i++) {
				serializer.startTag(null, keys.get(i));
				// String concatenation gives each element's text form, so a null element is
				// written as "null".
				serializer.attribute(null, "Value", "" + config1000.get(i));
				serializer.endTag(null, keys.get(i));
				serializer.text("\r\n");
			}
			serializer.endTag(null, "Config_1000");
			serializer.text("\r\n");
			serializer.startTag(null, "Config_1101");
			serializer.text("\r\n");
			for (int i = 0; i < config1101.size(); i++) {
				serializer.startTag(null, keys.get(i));
				serializer.attribute(null, "Value", "" + config1101.get(i));
				serializer.endTag(null, keys.get(i));
				serializer.text("\r\n");
			}
			serializer.endTag(null, "Config_1101");
			serializer.text("\r\n");
			serializer.startTag(null, "Config_2000");
			serializer.text("\r\n");
			for (int i = 0; i < config2000.size(); i++) {
				serializer.startTag(null, keys.get(i));
				serializer.attribute(null, "Value", "" + config2000.get(i));
				serializer.endTag(null, keys.get(i));
				serializer.text("\r\n");
			}
			serializer.endTag(null, "Config_2000");
			serializer.text("\r\n");
		}
		serializer.endTag(null, "Config");
		serializer.text("\r\n");
		serializer.endTag(null, "Controller");
		// flush pushes buffered output into the writer but does not close it; closing is left to
		// the caller.
		serializer.endDocument();
		serializer.flush();
	}

	/**
	 * Opens the file with FileOutputStream (text in UTF-8), which replaces any existing content, and closes it after
	 * writing.
	 */
	public static void serialize(ConfigData400 configure, File fileName)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {
		// Encodes in UTF-8 so the bytes match the encoding named in the XML declaration.
		Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
		try {
			serialize(configure, writer);
		} finally {
			writer.close();
		}
	}
}
