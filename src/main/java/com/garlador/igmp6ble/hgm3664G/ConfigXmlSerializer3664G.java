/*
 * Writes a configuration as an XML document whose root is Controller, with an Info block of three
 * text fields and a Config block of six register sections. The Writer overload emits the tags
 * through an XmlPullParser serializer and flushes, but it leaves the writer open. The File
 * overload opens a UTF-8 writer on the file, delegates to the Writer overload, and always closes
 * the writer.
 */
package com.garlador.igmp6ble.hgm3664G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer3664G {

	/**
	 * Each list element becomes one empty element carrying a Value attribute. The element's name
	 * is taken from the same getKeys() list at that index in every section, so the nth entry of
	 * any section gets the nth title. The titles list must be at least as long as the longest
	 * section, or titles.get(i) throws IndexOutOfBoundsException. An empty section still writes
	 * its open and close tags.
	 */
	public static void serialize(ConfigData3664G data, Writer writer)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {

		List config1100 = data.config1100;
		List config1200 = data.config1200;
		List config1300 = data.config1300;
		List config1500 = data.config1500;
		List config1860 = data.config1860;
		List config5000 = data.config5000;
		List<String> titles = ConfigData3664G.getKeys();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer serializer = factory.newSerializer();
		serializer.setOutput(writer);
		// The serializer is not asked to indent, so every explicit "\r\n" text node below is what
		// puts each element on its own line in the output.
		serializer.startDocument("utf-8", true);
		serializer.text("\r\n");

		serializer.startTag(null, "Controller");
		serializer.text("\r\n");

		{
			serializer.startTag(null, "Info");
			serializer.text("\r\n");
			{
				serializer.startTag(null, "Version");
				serializer.text(data.version);
				serializer.endTag(null, "Version");
				serializer.text("\r\n");

				serializer.startTag(null, "ConName");
				serializer.text(data.conName);
				serializer.endTag(null, "ConName");
				serializer.text("\r\n");

				serializer.startTag(null, "IFWriteContrPassword");
				serializer.text(data.ifWriteContrPassword);
				serializer.endTag(null, "IFWriteContrPassword");
				serializer.text("\r\n");

			}
			serializer.endTag(null, "Info");
			serializer.text("\r\n");

			serializer.startTag(null, "Config");
			serializer.text("\r\n");
			{
				serializer.startTag(null, "Config_1100");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config1100.size(); i++) {
						serializer.startTag(null, titles.get(i));
						// String concatenation turns each element into text via its toString; a
						// null element is written as the text "null".
						serializer.attribute(null, "Value",
								"" + config1100.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}
				}
				serializer.endTag(null, "Config_1100");
				serializer.text("\r\n");

				serializer.startTag(null, "Config_1200");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config1200.size(); i++) {
						serializer.startTag(null, titles.get(i));
						serializer.attribute(null, "Value",
								"" + config1200.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}

				}
				serializer.endTag(null, "Config_1200");
				serializer.text("\r\n");

				serializer.startTag(null, "Config_1300");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config1300.size(); i++) {
						serializer.startTag(null, titles.get(i));
						serializer.attribute(null, "Value",
								"" + config1300.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}
				}
				serializer.endTag(null, "Config_1300");
				serializer.text("\r\n");

				serializer.startTag(null, "Config_1500");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config1500.size(); i++) {
						serializer.startTag(null, titles.get(i));
						serializer.attribute(null, "Value",
								"" + config1500.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}

				}
				serializer.endTag(null, "Config_1500");
				serializer.text("\r\n");

				serializer.startTag(null, "Config_1860");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config1860.size(); i++) {
						serializer.startTag(null, titles.get(i));
						serializer.attribute(null, "Value",
								"" + config1860.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}

				}
				serializer.endTag(null, "Config_1860");
				serializer.text("\r\n");

				serializer.startTag(null, "Config_5000");
				serializer.text("\r\n");
				{
					for (int i = 0; i < config5000.size(); i++) {
						serializer.startTag(null, titles.get(i));
						serializer.attribute(null, "Value",
								"" + config5000.get(i));
						serializer.endTag(null, titles.get(i));
						serializer.text("\r\n");
					}
				}
				serializer.endTag(null, "Config_5000");
				serializer.text("\r\n");

			}

			serializer.endTag(null, "Config");
			serializer.text("\r\n");

		}

		serializer.endTag(null, "Controller");

		serializer.endDocument();
		// The caller owns the writer, so it is only flushed here, not closed.
		serializer.flush();
	}

	/**
	 * FileOutputStream creates the file or truncates an existing one before anything is written.
	 */
	public static void serialize(ConfigData3664G data, File file)
			throws XmlPullParserException, IllegalArgumentException,
			IllegalStateException, IOException {
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			ConfigXmlSerializer3664G.serialize(data, writer);
		} finally {
			writer.close();
		}
	}

}
