/*
 * Writes a ConfigData1790 as XML: a Controller root with an Info block of three text fields and a
 * Config block holding two lists as Config_1000 and Config_1106. The File overload opens a UTF-8
 * writer and hands it to the Writer overload. That overload builds every element through one
 * XmlSerializer and puts CRLF text between elements so each sits on its own line.
 */
package com.garlador.igmp6ble.hgm1790;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer1790 {

	/**
	 * Both lists take their element names from getKeys() by position, so keys must hold at least
	 * as many entries as the longer list. Entry i of either list becomes an empty element named
	 * keys.get(i), with its value in a Value attribute.
	 */
	public static void serialize(ConfigData1790 configData1790, Writer writer)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {
		List config1000 = configData1790.config1000;
		List config1106 = configData1790.config1106;
		List<String> keys = ConfigData1790.getKeys();

		XmlSerializer serializer = XmlPullParserFactory.newInstance()
				.newSerializer();
		serializer.setOutput(writer);

		serializer.startDocument("utf-8", true);
		serializer.text("\r\n");

		serializer.startTag(null, "Controller");
		serializer.text("\r\n");
		serializer.startTag(null, "Info");
		serializer.text("\r\n");

		serializer.startTag(null, "Version");
		serializer.text(configData1790.version);
		serializer.endTag(null, "Version");
		serializer.text("\r\n");

		serializer.startTag(null, "ConName");
		serializer.text(configData1790.conName);
		serializer.endTag(null, "ConName");
		serializer.text("\r\n");

		serializer.startTag(null, "IFWriteCon" + "trPassword");
		serializer.text(configData1790.ifWriteContrPassword);
		serializer.endTag(null, "IFWriteCon" + "trPassword");
		serializer.text("\r\n");
		serializer.endTag(null, "Info");
		serializer.text("\r\n");

		serializer.startTag(null, "Config");
		serializer.text("\r\n");
		//配置1000
		serializer.startTag(null, "Config_1000");
		serializer.text("\r\n");
		for (int i = 0; i < config1000.size(); i++) {
			serializer.startTag(null, keys.get(i));
			// String concatenation turns each entry into text, so a null entry is written as the
			// word null.
			serializer.attribute(null, "Value", "" + config1000.get(i));
			serializer.endTag(null, keys.get(i));
			serializer.text("\r\n");
		}
		serializer.endTag(null, "Config_1000");
		serializer.text("\r\n");
		//配置1106
		serializer.startTag(null, "Config_1106");
		serializer.text("\r\n");
		for (int i = 0; i < config1106.size(); i++) {
			serializer.startTag(null, keys.get(i));
			serializer.attribute(null, "Value", "" + config1106.get(i));
			serializer.endTag(null, keys.get(i));
			serializer.text("\r\n");
		}
		serializer.endTag(null, "Config_1106");
		serializer.text("\r\n");
		serializer.endTag(null, "Config");
		serializer.text("\r\n");
		serializer.endTag(null, "Controller");
		serializer.endDocument();
		// flush pushes buffered output into the writer; the writer itself is left open for the
		// caller to close.
		serializer.flush();
	}

	public static void serialize(ConfigData1790 configData1790, File file)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {
		// The prolog declares utf-8, so the stream is opened with the same charset; the finally
		// block closes the file even when serialization throws.
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			serialize(configData1790, writer);
		} finally {
			writer.close();
		}
	}

}
