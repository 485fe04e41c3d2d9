/*
 * Writes a ConfigData4000 as XML in the layout ConfigXmlPaser4000 reads: a Controller root holding
 * Info with the three string fields and Config with one section per list. Each list entry becomes
 * an element named by its index in getKeys with its number in a Value attribute, and a CRLF text
 * node before each tag puts one element per line. The File overload opens a UTF-8 writer and hands
 * it to the Writer overload.
 */
package com.garlador.igmp6ble.hgm4000;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXmlSerializer4000{
	
	/**
	 * The writer is flushed but not closed; the caller keeps ownership of it.
	 */
	public static void serialize(ConfigData4000 data, Writer osw) throws XmlPullParserException, IllegalArgumentException, IllegalStateException, IOException  {
		List<Integer> config1000 = data.config1000;
		List<Integer> config1101 = data.config1101;
		List<Integer> config2000 = data.config2000;
		List<String> keys = ConfigData4000.getKeys();
		
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer serializer = factory.newSerializer();
		serializer.setOutput(osw);
		// Declares UTF-8 and standalone="yes" in the XML declaration.
		serializer.startDocument("utf-8", true);
		// 根节点，命名空间为null
		serializer.text("\r\n");
		serializer.startTag(null, "Controller");
		{
			serializer.text("\r\n");
			serializer.startTag(null, "Info");
			{
				
				serializer.text("\r\n");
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
			}
			serializer.text("\r\n");
			serializer.endTag(null, "Info");
			
			serializer.text("\r\n");
			serializer.startTag(null, "Config");
			{
				serializer.text("\r\n");
				serializer.startTag(null, "Config_1000");
				{
					for(int i = 0; i < config1000.size(); i++){
						serializer.text("\r\n");
						// keys has 100 names, so a list with more than 100 entries throws
						// IndexOutOfBoundsException here.
						serializer.startTag(null, keys.get(i));
						serializer.attribute(null, "Value", config1000.get(i) + "");
						serializer.endTag(null, keys.get(i));
					}
				}
				serializer.text("\r\n");
				serializer.endTag(null, "Config_1000");
				
				serializer.text("\r\n");
				serializer.startTag(null, "Config_1101");
				{
					for(int i = 0; i < config1101.size(); i++){
						serializer.text("\r\n");
						serializer.startTag(null, keys.get(i));
						serializer.attribute(null, "Value", config1101.get(i) + "");
						serializer.endTag(null, keys.get(i));
					}
				}
				serializer.text("\r\n");
				serializer.endTag(null, "Config_1101");
				
				serializer.text("\r\n");
				serializer.startTag(null, "Config_2000");
				{
					for(int i = 0; i < config2000.size(); i++){
						serializer.text("\r\n");
						serializer.startTag(null, keys.get(i));
						serializer.attribute(null, "Value", config2000.get(i) + "");
						serializer.endTag(null, keys.get(i));
					}
				}
				serializer.text("\r\n");
				serializer.endTag(null, "Config_2000");
			}
			serializer.text("\r\n");
			serializer.endTag(null, "Config");
			
		}
		serializer.text("\r\n");
		serializer.endTag(null, "Controller");
		
		// The flush that follows is needed because this overload never closes osw; without it
		// output could stay buffered.
		serializer.endDocument();
		// 将xml数据写入writer
		serializer.flush();
	}
		
	/**
	 * The writer wraps a FileOutputStream, so a missing parent directory or no write permission
	 * fails with an IOException before any XML is produced.
	 */
	public static void serialize(ConfigData4000 data, File file) throws XmlPullParserException, IllegalArgumentException, IllegalStateException,
	IOException{
		// Any existing file is overwritten. The writer is closed once serialization ends.
		Writer fos = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"); 
		try {
			serialize(data,fos);	
		} finally {
			fos.close();
		}
	}
}
